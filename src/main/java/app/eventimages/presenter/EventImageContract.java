/*
 * Declares an interface that only inherits BaseView; EventImagePresenter implements it.
 */
package app.eventimages.presenter;

import app.mvp.base.BaseView;

public interface EventImageContract extends BaseView {

}
