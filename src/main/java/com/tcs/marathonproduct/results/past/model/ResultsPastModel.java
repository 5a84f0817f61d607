/*
 * Loads past results for an event and language and hands them to a PastResultsView, choosing
 * between a JSON copy kept through StorageUtils and a POST to the PreviousResults endpoint.
 * getPastResults picks the source from SessionPrefs.hasUpdate, network availability and whether a
 * cached string exists. The network path stores a non-empty reply with cachePastResults and then
 * calls showPastResults, or calls showError on every failure branch. The cached string and the
 * SessionPrefs version share one key, "past_result" joined with the language, so each language is
 * cached separately.
 */
package com.tcs.marathonproduct.results.past.model;

import android.content.Context;

import app.resources.StringIds;
import app.network.retrofit.RetrofitClient;
import app.settings.store.AppConfig;
import app.settings.store.SessionPrefs;
import app.results.past.view.PastResultsView;

import app.base.android.common.helper.util.StorageUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tcs.marathonproduct.results.past.beans.PastResultsParamsBody;
import com.tcs.marathonproduct.results.past.beans.PastResultsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class ResultsPastModel implements IResultsPastModel {

    /**
     * Receives showPastResults and showError; every call site checks it for null first.
     */
    public PastResultsView mPresenter;

    public Context mContext;

    /**
     * The context is taken from the presenter, so a null presenter throws here; this context later
     * reads storage, network state and string resources.
     */
    public ResultsPastModel(PastResultsView presenter) {
        mPresenter = presenter;
        mContext = presenter.getActivityContext();
    }

    @Override
    public void getPastResults(String selectedEventId, String selectedLang) {

        // If hasUpdate is true and no string is cached, fetch from the network, or return with no
        // view call when offline. If hasUpdate is true and a string is cached, read the cache. If
        // hasUpdate is false, fetch from the network when online and read the cache only when
        // offline. For example, offline with hasUpdate false and a cached "en" entry shows the
        // cached results.
        if (SessionPrefs.hasUpdate(mContext,
                SessionPrefs.joinWithUnderscore("past_result",
                        selectedLang))) {
            if (StorageUtils.getString(mContext,
                    SessionPrefs.joinWithUnderscore("past_result",
                            selectedLang)) == null) {
                if (!StorageUtils.isNetworkAvailable(mContext)) return;
                System.out.println("@@Inside fetchFromNetwork");
                fetchPastResultsFromNetwork(selectedEventId, selectedLang);
                return;
            }
        } else if (StorageUtils.isNetworkAvailable(mContext)) {
            fetchPastResultsFromNetwork(selectedEventId, selectedLang);
            return;
        }
        // Reached when the update flag is set and a cache exists, or when the flag is clear and
        // there is no network.
        fetchPastResultsFromCache(selectedEventId, selectedLang);


    }

    public Context getAppContext() {
        return null;
    }

    @Override
    public void onDestroy(boolean b) {

    }

    /**
     * Parses the stored JSON into a PastResultsResponse and shows it. If nothing is stored, it
     * falls back to the network when online; otherwise it returns with no view call.
     */
    private void fetchPastResultsFromCache(String eventId, String selectedLang) {
        try {
            String pastResultsObj = StorageUtils.getString(mContext, SessionPrefs.joinWithUnderscore("past_result", selectedLang));

            if (pastResultsObj != null) {
                Gson gson = new Gson();
                PastResultsResponse pastResultsResponse = gson.fromJson(pastResultsObj, PastResultsResponse.class);
                if (mPresenter != null)
                    mPresenter.showPastResults(pastResultsResponse);
            } else if (StorageUtils.isNetworkAvailable(mContext))
                fetchPastResultsFromNetwork(eventId, selectedLang);

        } catch (JsonSyntaxException ex) {
            ex.getMessage();
        }

    }

    /**
     * Sends the language, the configured token key and the event id in the body. The reply arrives
     * asynchronously through the callback, so the caller returns before any view call.
     */
    private void fetchPastResultsFromNetwork(String eventId, final String selectedLanguage) {
        Retrofit retrofit = RetrofitClient.createRetrofit(AppConfig.commonWebUrl);
        PastResultsServices pastResultsServices = retrofit.create(PastResultsServices.class);
        final PastResultsParamsBody pastResultsParamsBody = new PastResultsParamsBody(selectedLanguage, AppConfig.tokenKey,
                eventId);
        Call<PastResultsResponse> call =
                pastResultsServices.getPastResults(pastResultsParamsBody);
        call.enqueue(new Callback<PastResultsResponse>() {
            @Override
            public void onResponse(Call<PastResultsResponse> call,
                                   Response<PastResultsResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // A null body throws here and is reported as server_error by the catch
                        // below. An empty array is reported as no_data_found and is not cached.
                        if (response.body().getPastResultsArray().size() > 0) {
                            PastResultsResponse mPastResultsResponse = response.body();
                            if (mPresenter != null) {
                                // Caching comes before display and happens only while a presenter
                                // is attached, so a reply arriving with no presenter is not
                                // stored.
                                cachePastResults(mPastResultsResponse, selectedLanguage);
                                mPresenter.showPastResults(mPastResultsResponse);
                            }
                        } else {
                            if (mPresenter == null) return;
                            mPresenter.showError(mContext.getResources().getString(StringIds.no_data_found));
                        }
                    } else {
                        if (mPresenter == null) return;
                        // HTTP error replies pass the response's status message straight to the
                        // view.
                        mPresenter.showError(response.message());
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                    if (mPresenter != null)
                        mPresenter.showError(mContext.getResources().getString(StringIds.server_error));
                }
            }

            @Override
            public void onFailure(Call<PastResultsResponse> call, Throwable t) {
                // Retrofit routes transport errors and body conversion errors here, and the view
                // shows the throwable's message.
                if (mPresenter != null)
                    mPresenter.showError(t.getMessage());
            }
        });
    }

    /**
     * Stores the reply as JSON and then calls promoteVersion on the same key that getPastResults
     * passes to hasUpdate.
     */
    private void cachePastResults(PastResultsResponse
            pastResultsResponse, String selectedLanguage) {
        Gson gson = new Gson();

        String pastResultsJson = gson.toJson(pastResultsResponse);
        StorageUtils.putString(mContext, SessionPrefs.joinWithUnderscore("past_result", selectedLanguage), pastResultsJson);
        SessionPrefs.promoteVersion(mContext, SessionPrefs.joinWithUnderscore("past_result", selectedLanguage));
    }

    /**
     * Retrofit interface for the PreviousResults POST; an implementation is created from a fresh
     * Retrofit instance on each request.
     */
    public interface PastResultsServices {
        @POST("PreviousResults")
        Call<PastResultsResponse> getPastResults(@Body PastResultsParamsBody pastResultsParamsBody);

    }

}
