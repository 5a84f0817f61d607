/*
 * Requests timing certificates for a marathon name and bib from a POST endpoint and reports the
 * outcome to a presenter. getCertificateData checks connectivity and then enqueues the request.
 * The callback either passes the whole response to showCertificate or shows a message. The
 * presenter reference is shared by every callback and cleared by onDestroy, after which late
 * replies are dropped.
 */
package com.tcs.marathonproduct.timing_certificate.model;

import android.content.Context;

import app.base.android.common.helper.util.StorageUtils;
import app.resources.StringIds;
import app.network.retrofit.RetrofitClient;
import app.settings.store.AppConfig;
import app.certificate.presenter.TimingCertificatePresenter;
import app.certificate.presenter.TimingCertificatePresenterImpl;

import com.tcs.marathonproduct.timing_certificate.beans.TimingCertificateResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class TimingCertificateModel implements ITimingCertificateModel {

    /**
     * Declared as the interface but cast to TimingCertificatePresenterImpl before every UI call,
     * so the instance passed in must be that class.
     */
    public TimingCertificatePresenter mPresenter;
    /**
     * Taken once from the presenter and kept even after onDestroy clears the presenter.
     */
    public Context mContext;

    public TimingCertificateModel(TimingCertificatePresenter mPresenter) {
        this.mPresenter = mPresenter;
        mContext = mPresenter.getActivityContext();
    }





    @Override
    public void getCertificateData(String marathonName, String bib) {
        // Offline requests are never queued; the user only sees the no-connectivity text.
        if (StorageUtils.isNetworkAvailable(mContext)) {
            fetchCertificateDataFromNetwork(marathonName, bib);
        } else if (mPresenter != null) {
            ((TimingCertificatePresenterImpl) mPresenter).showMessage(mContext.getResources().getString(StringIds.error_no_internet_connectivity));
        }
    }

    /**
     * Returns null once onDestroy(true) has run.
     */
    public Context getAppContext() {
        if (mPresenter != null)
            return mPresenter.getAppContext();
        return null;
    }

    /**
     * Only a destroyed view clears the presenter; false leaves it in place.
     */
    @Override
    public void onDestroy(boolean isViewDestroyed) {
        if (isViewDestroyed) {
            mPresenter = null;
        }
    }



    private void fetchCertificateDataFromNetwork(String marathonName, String bib) {
        // A new client is built on each call against the common asset base URL, and the body
        // object is posted to getCertificate.
        TimingCertificationService networkService = RetrofitClient.createRetrofit(AppConfig.commonAssetUrl).create(TimingCertificationService.class);
        networkService.getCertificates(new CertificatesPOSTJson(marathonName, bib)).enqueue(new Callback<TimingCertificateResponse>() {
            @Override
            public void onResponse(Call<TimingCertificateResponse> call, Response<TimingCertificateResponse> responseMsg) {
                if (responseMsg != null) {
                    if (responseMsg.isSuccessful()) {
                        TimingCertificateResponse timingCertificateResponse = responseMsg.body();
                        if (timingCertificateResponse == null) {
                            if (mPresenter != null)
                                ((TimingCertificatePresenterImpl) mPresenter).showMessage(mContext.getResources().getString(StringIds.no_data_found));
                        } else if (timingCertificateResponse.getStatus().getCode().equals("0")) {
                            if (mPresenter != null)
                                ((TimingCertificatePresenterImpl) mPresenter).showCertificate(timingCertificateResponse);
                        } else {
                            if (mPresenter != null)
                                ((TimingCertificatePresenterImpl) mPresenter).showMessage(timingCertificateResponse.getStatus().getMessage());
                        }
                    } else {
                        // A non-2xx reply shows the HTTP status message as is.
                        if (mPresenter != null)
                            ((TimingCertificatePresenterImpl) mPresenter).showMessage(responseMsg.message());
                    }
                } else {
                    ((TimingCertificatePresenterImpl) mPresenter).showMessage(mContext.getResources().getString(StringIds.no_data_found));
                }
            }


            // Transport failures show the generic no-data text.
            @Override
            public void onFailure(Call<TimingCertificateResponse> call, Throwable t) {
                if (mPresenter != null)
                    ((TimingCertificatePresenterImpl) mPresenter).showMessage(mContext.getResources().getString(StringIds.no_data_found));
            }
        });
    }

    public interface TimingCertificationService {
        @POST("getCertificate")
        Call<TimingCertificateResponse> getCertificates(
                @Body CertificatesPOSTJson certificatesPOSTJson
        );
    }
}
