/*
 * Model contract for loading expo data by marathon, module and language.
 */
package com.tcs.marathonproduct.expo_cms.model;

import app.mvp.base.BasePresenter;

public interface ICmsExpoModel extends BasePresenter {

    void getExpoData(String marathonName, String moduleName, String lang);
}
