/*
 * Empty presenter type for the Facebook screen, implemented by FacebookPresenterImpl.
 */
package app.social.facebook.presenter;

public interface FacebookPresenter {


}
