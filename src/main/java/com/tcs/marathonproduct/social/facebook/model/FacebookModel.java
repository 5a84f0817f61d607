/*
 * Loads the social feed for a marathon and language and passes it to the presenter. getData calls
 * the HTTP endpoint through Retrofit when the network is up; otherwise it reads a JSON copy stored
 * under a key joined from "FB_DATA" and the token key. The network path shows a non-empty reply
 * first and then saves it with Gson under that same key. Errors and empty states reach the
 * presenter as message strings.
 */
package com.tcs.marathonproduct.social.facebook.model;

import android.content.Context;

import app.base.android.common.helper.util.StorageUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.resources.StringIds;
import app.network.retrofit.RetrofitClient;
import app.settings.store.AppConfig;
import app.settings.store.SessionPrefs;
import app.social.facebook.presenter.FacebookPresenter;
import app.social.facebook.presenter.FacebookPresenterImpl;

import com.tcs.marathonproduct.social.facebook.beans.FacebookResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The class {@link FacebookModel } is intended to fetch
 * the facebook related data to show on interface.
 */
public class FacebookModel implements IFacebookModel {

    public FacebookPresenter mPresenter;
    public Context mContext;

    /**
     *
     * @param facebookPresenter is the instance for sending responses to presenter.
     */
    public FacebookModel(FacebookPresenter facebookPresenter){
        mPresenter=facebookPresenter;
        // The cast requires a FacebookPresenterImpl, and a null presenter makes this call throw
        // NullPointerException.
        mContext=((FacebookPresenterImpl)mPresenter).getActivityContext();

    }

    /**
     *
     * @param marathonName is the selected marathon.
     * @param selectedLanguage is the language selected.
     */
    @Override
    public void getData(String marathonName, String selectedLanguage) {
        try {
            if (StorageUtils.isNetworkAvailable(mContext)) {
                fetchDataFromNetwork(marathonName, selectedLanguage);
            } else {
                // The cache is read here only to choose the branch; fetchDataFromCache reads it
                // again itself.
                String facebook_cache = StorageUtils.getString(mContext, SessionPrefs.joinWithUnderscore("FB_DATA", AppConfig.tokenKey));
                if (facebook_cache != null) {
                    fetchDataFromCache(marathonName, selectedLanguage);
                } else {
                    if (mPresenter == null) return;
                    ((FacebookPresenterImpl) mPresenter).showFacebookMessage(mContext.getResources().getString(StringIds.error_no_internet_connectivity));
                }
            }
        }catch (Exception e){
            e.getMessage();
        }
    }

    /**
     *
     * @param response is the model class to convert from json format
     *                  to a readable object format.
     * @param selectedLanguage is not used.
     */
    public void cacheData(FacebookResponse response,String selectedLanguage){
        try {
            // Gson writes the whole response, nested beans included, as JSON; fetchDataFromCache
            // turns it back into a FacebookResponse.
            String facebook_feed_data = new Gson().toJson(response);
            StorageUtils.putString(mContext,SessionPrefs.joinWithUnderscore("FB_DATA", AppConfig.tokenKey), facebook_feed_data);
        }catch (Exception e){
            e.getMessage();
        }
    }

    /**
     *
     * @param selectedMarathon is the marathon selected.
     * @param lang is the language selected.
     */
    public void fetchDataFromCache(String selectedMarathon, String lang) {
        try {
            String cachedFeed = StorageUtils.getString(mContext, SessionPrefs.joinWithUnderscore("FB_DATA", AppConfig.tokenKey));
            // With no cached copy this falls back to a network request.
            if (cachedFeed == null) {
                fetchDataFromNetwork(selectedMarathon, lang);
                return;
            }
            // Only JsonSyntaxException is caught here; other exceptions reach the caller, and
            // getData catches them.
            FacebookResponse response = new Gson().fromJson(cachedFeed, FacebookResponse.class);
            if (mPresenter == null) return;
            ((FacebookPresenterImpl)mPresenter).showFacebookResponse(response);
        }catch (JsonSyntaxException e){
            e.getMessage();
        }
    }

    /**
     *
     * @param selectedMarathon is the selected marathon to pass in the api.
     * @param selectedLanguage is the selected language to pass in the api.
     */
    public void fetchDataFromNetwork(String selectedMarathon,String selectedLanguage){

        // A new Retrofit instance and service are built on each call, and enqueue runs the request
        // asynchronously, so results arrive later through the callbacks.
        Retrofit retrofit = RetrofitClient.createRetrofit(AppConfig.resourceBaseUrl);
        FacebookService provider = retrofit.create(FacebookService.class);
        Call<FacebookResponse> call= provider.getFacebookFeeds(selectedMarathon,selectedLanguage);
        call.enqueue(new Callback<FacebookResponse>() {
            @Override
            public void onResponse(Call<FacebookResponse> call, Response<FacebookResponse> response) {

                if (response.isSuccessful()){
                    FacebookResponse getResponse=response.body();
                    try {
                        // A null body throws NullPointerException here, and the catch turns it
                        // into the no-data message. An empty list is neither shown nor cached, and
                        // no message is sent.
                        if(getResponse.getData()!=null && getResponse.getData().size()>0){
                            if(mPresenter!=null){
                                ((FacebookPresenterImpl)mPresenter).showFacebookResponse(getResponse);
                            }
                            // The data is shown before it is cached, so a serialisation failure
                            // does not stop display; cacheData catches its own errors.
                            cacheData(getResponse,selectedLanguage);
                        }
                    }catch (Exception e){
                        e.getMessage();

                        if (mPresenter == null) return;
                        ((FacebookPresenterImpl)mPresenter).showFacebookMessage(mContext.getResources().getString(StringIds.no_data_found));


                    }
                }else{
                    // For an unsuccessful HTTP reply, the status message text goes to the
                    // presenter.
                    if(mPresenter==null) return;
                    ((FacebookPresenterImpl)mPresenter).showFacebookMessage(response.message());
                }
            }
            @Override
            public void onFailure(Call<FacebookResponse> call, Throwable t) {
                // Transport failures show the generic no-data string rather than the error itself.
                if(mPresenter!=null){
                    ((FacebookPresenterImpl)mPresenter).showFacebookMessage(mContext.getResources().getString(StringIds.no_data_found));
                }
            }
        });
    }

    public interface FacebookService{
        /**
         * The path is resolved against AppConfig.resourceBaseUrl, and Retrofit appends
         * marathonName and lang as query parameters after the fixed type=facebook.
         */
        @GET("getFeeds?type=facebook")
        Call<FacebookResponse> getFacebookFeeds(@Query("marathonName") String selectedMarathon, @Query("lang") String selectedLanguage);
    }
}
