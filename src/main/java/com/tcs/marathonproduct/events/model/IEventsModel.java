/*
 * Model contract: load the events for a marathon, module and language.
 */
package com.tcs.marathonproduct.events.model;

import app.mvp.base.BasePresenter;

public interface IEventsModel extends BasePresenter {
    void getEventsData(String marathonName,String moduleName,String Language);
}
