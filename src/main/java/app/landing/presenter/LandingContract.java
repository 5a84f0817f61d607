/*
 * Extends BaseView with onDestroy, which takes whether the destroy comes from a configuration
 * change.
 */
package app.landing.presenter;

import app.mvp.base.BaseView;

public interface LandingContract extends BaseView{

    void onDestroy(boolean isChangingConfig);
}
