/*
 * Passes timing-certificate results and messages from the model to the certificate screen, and
 * supplies contexts from that screen. The constructor stores the view and creates a model that
 * receives this presenter, so the model can call back showCertificate or showMessage. Every
 * forward goes through getView and then casts the view to CertificateFragment.
 */
package app.certificate.presenter;

import android.content.Context;

import app.certificate.view.TimingCertificateView;

import com.tcs.marathonproduct.timing_certificate.beans.TimingCertificateResponse;
import com.tcs.marathonproduct.timing_certificate.model.ITimingCertificateModel;
import com.tcs.marathonproduct.timing_certificate.model.TimingCertificateModel;

import app.certificate.CertificateFragment;

public class TimingCertificatePresenterImpl implements TimingCertificatePresenter {

    /**
     * Strong reference to the screen; it must be a CertificateFragment because the forwarding
     * methods cast it to one.
     */
    public TimingCertificateView view;
    public ITimingCertificateModel model;

    public void showMessage(String msg) {
        if (getView() != null) {
            ((CertificateFragment) getView()).showError(msg);
        }
    }

    public TimingCertificatePresenterImpl(TimingCertificateView certificateView) {
        this.view = certificateView;
        this.model = new TimingCertificateModel(this);
    }

    /**
     * Throws NullPointerException rather than returning null when no view was given.
     */
    public final TimingCertificateView getView() throws NullPointerException {
        if (view == null) {
            throw new NullPointerException("View unavailable");
        }
        return view;
    }

    /**
     * A null response is dropped without notifying the view.
     */
    public void showCertificate(TimingCertificateResponse response) {
        if (response != null) {
            if (getView() != null) {
                ((CertificateFragment) getView()).handleCertificateResponse(response);
            }
        }
    }

    @Override
    public Context getActivityContext() {
        return getView() != null ? getView().getActivityContext() : null;
    }




    @Override
    public Context getAppContext() {
        return getView() != null ? getView().getAppContext() : null;
    }



}
