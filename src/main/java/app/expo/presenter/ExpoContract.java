/*
 * Declares an interface that only inherits BaseView; ExpoPresenter implements it.
 */
package app.expo.presenter;

import app.mvp.base.BaseView;

public interface ExpoContract extends BaseView{

}
