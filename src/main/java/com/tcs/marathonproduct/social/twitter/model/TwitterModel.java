/*
 * Loads a list of tweets for a marathon and language and hands it to a view that shows either the
 * tweets or an error text. When online, the list is fetched asynchronously from a feeds endpoint.
 * A non-empty result is shown and then stored as JSON in local storage. When offline, the stored
 * JSON for that language is parsed and shown instead. The network, cache and error paths all
 * report through the one view reference, which is null-checked before each call.
 */
package com.tcs.marathonproduct.social.twitter.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import app.base.android.common.helper.util.StorageUtils;
import app.resources.StringIds;
import app.network.retrofit.RetrofitClient;
import app.settings.store.AppConfig;
import app.settings.store.SessionPrefs;
import app.social.twitter.view.TwitterView;

import com.tcs.marathonproduct.social.twitter.beans.TwitterResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class TwitterModel implements ITwitterModel {

    public TwitterView mPresenter;
    public Context mContext;

    public TwitterModel(TwitterView mPresenter) {
        this.mPresenter = mPresenter;
        this.mContext = mPresenter.getActivityContext();
    }

    /**
     * Online always goes to the network, even when a cached copy exists. Offline uses the cache
     * only if a string is stored under the language key, and otherwise shows the no-connectivity
     * text. Any exception thrown here is caught and dropped, so the view gets nothing.
     */
    @Override
    public void getData(String marathon_name, String selectedLanguage) {
        try {
            if (StorageUtils.isNetworkAvailable(mContext)) {
                fetchDataFromNetwork(marathon_name, selectedLanguage);
            } else {
                // The key is built from the language alone, so one cached feed is kept per
                // language whatever the marathon name.
                String data = StorageUtils.getString(mContext, SessionPrefs.joinWithUnderscore("TWITTER_DATA", selectedLanguage));
                if (data != null) {
                    fetchDataFromCache(marathon_name, selectedLanguage);
                } else if (mPresenter != null) {
                    mPresenter.showError(mContext.getResources().getString(StringIds.error_no_internet_connectivity));
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void fetchDataFromNetwork(String marathonName, String lang) {
        TwitterService networkService = RetrofitClient.createRetrofit(AppConfig.resourceBaseUrl).create(TwitterService.class);
        // enqueue returns at once and the results arrive later in the callbacks. For marathon M
        // and language L the request is getFeeds?type=twitter&marathonName=M&lang=L under the
        // resource base URL.
        networkService.getTwitterFeeds(marathonName, lang).enqueue(new Callback<ArrayList<TwitterResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<TwitterResponse>> call, Response<ArrayList<TwitterResponse>> responseMsg) {
                if (responseMsg.isSuccessful()) {
                    ArrayList<TwitterResponse> twitterItem = responseMsg.body();
                    try {
                        // A null or empty body counts as no data; only a non-empty list is shown
                        // and cached.
                        if (twitterItem != null && twitterItem.size() > 0) {
                            if (mPresenter != null) {
                                mPresenter.showTweets(twitterItem);
                            }
                            // Showing before caching lets the view update even if serialising
                            // fails, since cacheData catches its own errors.
                            cacheData(twitterItem, lang);
                        } else if (mPresenter != null) {
                            mPresenter.showError(mContext.getResources().getString(StringIds.no_data_found));
                        }
                    } catch (Exception e) {
                        e.getMessage();
                        if (mPresenter != null) {
                            mPresenter.showError(mContext.getResources().getString(StringIds.no_data_found));
                        }
                    }
                } else {
                    if (mPresenter == null) {
                        return;
                    }
                    mPresenter.showError(responseMsg.message());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<TwitterResponse>> call, Throwable t) {
                if (mPresenter != null) {
                    mPresenter.showError(mContext.getResources().getString(StringIds.no_data_found));
                }
            }
        });
    }

    /**
     * Serialises the list with Gson and stores it under the same language key that getData and
     * fetchDataFromCache read, replacing the previous copy.
     */
    public void cacheData(ArrayList<TwitterResponse> twitterItem, String selected_language) {
        try {
            Gson gson = new Gson();
            String data = gson.toJson(twitterItem);
            StorageUtils.putString(mContext, SessionPrefs.joinWithUnderscore("TWITTER_DATA", selected_language), data);
        } catch (Exception e) {
            e.getMessage();

        }

    }

    /**
     * Parses the stored JSON back into a list, or falls back to the network when nothing is
     * stored. Malformed JSON is caught and ignored, so the view is left unchanged.
     */
    public void fetchDataFromCache(String marathon_name, String selected_language) {
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type at runtime, which
            // ArrayList.class alone would lose to erasure.
            Type listType = new TypeToken<ArrayList<TwitterResponse>>() {
            }.getType();
            String data = StorageUtils.getString(mContext,
                    SessionPrefs.joinWithUnderscore("TWITTER_DATA", selected_language));
            if (data != null) {
                ArrayList<TwitterResponse> twitterItem = gson.fromJson(data, listType);
                if (mPresenter != null && twitterItem != null) {
                    mPresenter.showTweets(twitterItem);
                }

            } else
                fetchDataFromNetwork(marathon_name, selected_language);

        } catch (JsonSyntaxException e) {
            e.getMessage();

        }

    }

    public interface TwitterService {
        @GET("getFeeds?type=twitter")
        Call<ArrayList<TwitterResponse>> getTwitterFeeds(
                @Query("marathonName") String marathonName,
                @Query("lang") String selectedLang
        );
    }
}
