/*
 * Loads an event's records and hands them to a RecordsView, choosing between a JSON copy kept
 * through StorageUtils and a POST to the PreviousResults endpoint parsed as Records. Unlike the
 * past results model, the cache is a single entry under "result_records_data_key", the
 * SessionPrefs version key is "past_record" and the request language is always "en". A network
 * reply is stored by cacheRecordsData before showRecords is called, and every failure reaches the
 * view as the no_data_found string.
 */
package com.tcs.marathonproduct.results.records.model;

import android.content.Context;

import app.resources.StringIds;
import app.network.retrofit.RetrofitClient;
import app.settings.store.AppConfig;
import app.settings.store.SessionPrefs;
import app.results.records.view.RecordsView;

import app.base.android.common.helper.util.StorageUtils;

import com.google.gson.Gson;
import com.tcs.marathonproduct.results.past.beans.PastResultsParamsBody;
import com.tcs.marathonproduct.results.records.beans.Records;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class ResultsRecordsModel implements IResultsRecordsModel {

    public RecordsView mPresenter;

    public Context mContext;

    /**
     * The context comes from the presenter, so a null presenter throws here.
     */
    public ResultsRecordsModel(RecordsView presenter) {
        mPresenter = presenter;
        mContext = presenter.getActivityContext();
    }

    public Context getAppContext() {
        return null;
    }

    @Override
    public void getRecords(String eventId) {
        // The cache is read only when hasUpdate is true for "past_record" and a cached string
        // exists. Otherwise the request goes to the network, or returns with no view call when
        // offline, so being offline with the flag clear shows nothing even if records are cached.
        if (SessionPrefs.hasUpdate(mContext, "past_record")) {
            if (StorageUtils.getString(mContext, "result_records_data_key") != null) {
                fetchRecordsDataFromCache(eventId);
                return;
            }
            if (!StorageUtils.isNetworkAvailable(mContext)) return;
        } else {
            if (!StorageUtils.isNetworkAvailable(mContext)) return;
        }
        System.out.println("@@Inside fetchFromNetwork");
        fetchRecordsDataFromNetwork(eventId);
    }

    @Override
    public void onDestroy(boolean b) {

    }

    /**
     * Parses the stored JSON into Records and shows it; if nothing is stored, it falls back to the
     * network when online.
     */
    private void fetchRecordsDataFromCache(String eventId) {
        if (StorageUtils.getString(mContext, "result_records_data_key") != null) {
            Gson gson = new Gson();
            String recordsObj = StorageUtils.getString(mContext, "result_records_data_key");
            if (recordsObj != null) {
                Records pastRecordsResponse = gson.fromJson(recordsObj, Records.class);
                if (mPresenter != null)
                    mPresenter.showRecords(pastRecordsResponse);
            }
        } else if (StorageUtils.isNetworkAvailable(mContext)) {
            fetchRecordsDataFromNetwork(eventId);
        }


    }

    private void fetchRecordsDataFromNetwork(String eventId) {
        Retrofit retrofit = RetrofitClient.createRetrofit(AppConfig.commonWebUrl);
        ResultsRecordsService resultsRecordsService = retrofit.create(ResultsRecordsService.class);
        // The body reuses the past results parameter type, with a fixed "en" language.
        PastResultsParamsBody pastResultsParamsBody = new PastResultsParamsBody("en", AppConfig.tokenKey, eventId);
        Call<Records> call = resultsRecordsService.getRecords(pastResultsParamsBody);
        call.enqueue(new Callback<Records>() {
            @Override
            public void onResponse(Call<Records> call, Response<Records> response) {
                try {
                    if (response.isSuccessful()) {
                        // Caching runs before the presenter check, so a successful reply is stored
                        // even with no view attached.
                        cacheRecordsData(response.body());
                        if (mPresenter != null)
                            mPresenter.showRecords(response.body());
                    } else {
                        // HTTP errors, exceptions and transport failures all show the same
                        // no_data_found message.
                        if (mPresenter != null)
                            mPresenter.showError(mContext.getResources().getString(StringIds.no_data_found));
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                    if (mPresenter != null)
                        mPresenter.showError(mContext.getResources().getString(StringIds.no_data_found));
                }
            }

            @Override
            public void onFailure(Call<Records> call, Throwable t) {
                if (mPresenter != null)
                    mPresenter.showError(mContext.getResources().getString(StringIds.no_data_found));
            }
        });
    }

    /**
     * Stores the JSON and then promotes the "past_record" version. Exceptions are caught here, so
     * a storage failure does not stop onResponse from showing the reply.
     */
    private void cacheRecordsData(Records pastRecordsResponse) {
        try {
            Gson gson = new Gson();
            String pastRecordsJson = gson.toJson(pastRecordsResponse);
            StorageUtils.putString(mContext, "result_records_data_key", pastRecordsJson);
            SessionPrefs.promoteVersion(mContext, "past_record");
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Uses the same PreviousResults POST as the past results service, but parses the reply as
     * Records.
     */
    public interface ResultsRecordsService {
        @POST("PreviousResults")
        Call<Records> getRecords(@Body PastResultsParamsBody pastResultsParamsBody);

    }

}
