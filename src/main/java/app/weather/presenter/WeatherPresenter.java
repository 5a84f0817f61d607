/*
 * Weather presenter type declaring nothing beyond BaseView's members.
 */
package app.weather.presenter;

import app.mvp.base.BaseView;

public interface WeatherPresenter extends BaseView {

}
