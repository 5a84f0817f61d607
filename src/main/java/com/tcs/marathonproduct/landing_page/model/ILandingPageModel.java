/*
 * Declares the four landing-page network requests a model performs; extending BasePresenter also
 * brings in onDestroy, which LandingPageModel overrides.
 */
package com.tcs.marathonproduct.landing_page.model;

import app.mvp.base.BasePresenter;

import com.tcs.marathonproduct.landing_page.beans.TimerRequestBody;

public interface ILandingPageModel extends BasePresenter {

    void getToken(String name);

    void getTimer(TimerRequestBody timerRequestBody);

    void getMasterData(String name);

    void downloadCount(String name);
}
