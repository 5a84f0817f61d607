/*
 * Loads the Instagram feed from locally stored JSON or from the server, and hands the result or an
 * error string to an InstagramView. fetchInstagramData picks the source, fetchDataFromCache parses
 * the stored JSON with Gson, and fetchDataFromNetwork makes an asynchronous Retrofit call whose
 * body cacheData stores before it is shown. Every path uses the context taken at construction and
 * the storage key INSTAGRAM_DATA.
 */
package com.tcs.marathonproduct.social.instagram.model;

import android.content.Context;

import app.base.android.common.helper.util.StorageUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.resources.StringIds;
import app.network.retrofit.RetrofitClient;
import app.settings.store.AppConfig;
import app.settings.store.SessionPrefs;
import app.social.instagram.view.InstagramView;
import com.tcs.marathonproduct.social.instagram.beans.InstagramResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class SocialInstagramModel implements ISocialInstagramModel {

    public Context mContext;


    /**
     * Holds the last non-null body from the server; it is set inside the network callback before
     * being cached and shown.
     */
    public InstagramResponse main;


    /**
     * Takes the view's activity context once; every later storage read, network check and string
     * lookup uses it.
     */
    public SocialInstagramModel(InstagramView listener) {
        mContext = listener.getActivityContext();

    }

    /**
     * Retrofit turns this into a GET on getFeeds with type=instagram fixed and marathonName added
     * as a query parameter.
     */
    public interface InstagramService {
        @GET("getFeeds?type=instagram")
        Call<InstagramResponse> getInstagramFeeds(@Query("marathonName") String marathonName);
    }


    @Override
    public void fetchInstagramData(String resId, final InstagramView listener) {
        try {
            // When hasUpdate is true and nothing is stored, go to the network or show an error.
            // When it is true and JSON exists, fall through to the cache. When it is false, prefer
            // the network and use the cache only while offline.
            if (SessionPrefs.hasUpdate(mContext, "INSTAGRAM_DATA")) {
                // cached JSON for the feed, null if nothing was stored
                String data = StorageUtils.getString(mContext, "INSTAGRAM_DATA");
                if (data == null) {
                    // network availability check
                    if (StorageUtils.isNetworkAvailable(mContext)) {
                        System.out.println("@@Inside fetchFromNetwork");
                        fetchDataFromNetwork(resId, listener);
                    } else {
                        listener.showError(getAppContext().getResources().getString(StringIds.no_data_found));
                    }
                    return;
                }
            } else {
                if (StorageUtils.isNetworkAvailable(mContext)) {
                    fetchDataFromNetwork(resId, listener);
                    return;
                }
            }
            // Reached with stored JSON present or with no network; fetchDataFromCache repeats the
            // null and network checks for the second case.
            fetchDataFromCache(resId, listener);
        } catch (Exception e) {
            e.getMessage();
        }
    }


    private void fetchDataFromCache(String resId, final InstagramView listener) {
        try {
            String resString = StorageUtils.getString(mContext, "INSTAGRAM_DATA");
            if (resString != null) {
                Gson gSon = new Gson();
                // Gson rebuilds status and feeds from the JSON that cacheData wrote.
                listener.showInstagramResponse(gSon.fromJson(resString, InstagramResponse.class));
            } else if (StorageUtils.isNetworkAvailable(mContext)) {
                fetchDataFromNetwork(resId, listener);
            } else {
                listener.showError(getAppContext().getResources().getString(StringIds.no_data_found));
            }
        } catch (JsonSyntaxException e) {
            e.getMessage();
        }
    }

    private void fetchDataFromNetwork(String resId, final InstagramView listener) {
        Retrofit ret = RetrofitClient.createRetrofit(AppConfig.resourceBaseUrl);
        InstagramService serviceApi = ret.create(InstagramService.class);

        // The configured token key is sent as the marathonName query value.
        String marathonName = AppConfig.tokenKey;

        Call<InstagramResponse> feedCall = serviceApi.getInstagramFeeds(marathonName);
        feedCall.enqueue(new Callback<InstagramResponse>() {

            @Override
            public void onFailure(Call<InstagramResponse> call, Throwable t) {
                listener.showError(getAppContext().getResources().getString(StringIds.no_data_found));

            }


            @Override
            public void onResponse(Call<InstagramResponse> call, Response<InstagramResponse> response) {
                if (response.isSuccessful()) {

                    try {
                        main = response.body();
                        // A successful reply with an empty body stops here without calling the
                        // listener.
                        if (main == null) {
                            return;
                        } else {
                            // Caching first keeps the stored copy equal to what the view receives;
                            // cacheData swallows its own errors, so the catch below only sees
                            // exceptions from the view callback.
                            cacheData(main);
                            listener.showInstagramResponse(main);

                        }
                    } catch (Exception e) {
                        listener.showError(getAppContext().getResources().getString(StringIds.no_data_found));
                    }
                } else {
                    // Non-2xx replies show the HTTP reason text instead of the string resource.
                    listener.showError(response.message());
                }
            }
        });
    }

    private void cacheData(InstagramResponse main) {
        try {
            Gson gSon = new Gson();
            String jSon = gSon.toJson(main);
            // store the JSON, then mark the cached entry as current
            StorageUtils.putString(mContext, "INSTAGRAM_DATA", jSon);
            SessionPrefs.promoteVersion(mContext, "INSTAGRAM_DATA");
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    public Context getAppContext() {
        return mContext;
    }

    @Override
    public void onDestroy(boolean fromRotation) {
    }
}
