/*
 * Presenter type with no members of its own beyond those of BaseView.
 */
package app.certificate.presenter;

import app.mvp.base.BaseView;

public interface TimingCertificatePresenter extends BaseView  {

}
