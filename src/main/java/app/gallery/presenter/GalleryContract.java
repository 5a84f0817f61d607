/*
 * Declares an interface that only inherits BaseView; GalleryPresenter implements it.
 */
package app.gallery.presenter;

import app.mvp.base.BaseView;

public interface GalleryContract extends BaseView{

}
