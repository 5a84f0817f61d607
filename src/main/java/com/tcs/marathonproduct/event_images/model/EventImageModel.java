/*
 * Fetches photos and videos for a runner's bib in a marathon from a web service and hands the
 * outcome to a presenter. getImageData goes ahead only when the network is available. It builds a
 * JSON POST body from the marathon name and bib and enqueues the call, so the result arrives later
 * on a callback. A status code of "0" becomes a map of the non-empty media lists for showImages.
 * Other status codes, HTTP errors and transport failures become a showError message. The presenter
 * must be an EventImagePresenter, because each callback casts to it, and onDestroy can drop it so
 * that later callbacks report nothing.
 */
package com.tcs.marathonproduct.event_images.model;

import android.content.Context;

import app.base.android.common.helper.util.StorageUtils;
import app.resources.StringIds;
import app.network.retrofit.RetrofitClient;
import app.settings.store.AppConfig;
import app.eventimages.presenter.EventImageContract;
import app.eventimages.presenter.EventImagePresenter;

import com.tcs.marathonproduct.event_images.beans.EventImageResponse;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class EventImageModel implements IEventImageModel {


    public Context mContext;
    public EventImageContract mPresenter;

    /**
     * The context is taken once from the presenter's activity context. It stays set after
     * onDestroy clears the presenter, and onFailure uses it for the error text.
     */
    public EventImageModel(EventImageContract mPresenter){
        this.mPresenter = mPresenter;
        mContext = mPresenter.getActivityContext();
    }

    public Context getAppContext() {
        if(mPresenter!=null){
            return mPresenter.getAppContext();
        }else{
            return null;
        }
    }

    @Override
    public void getImageData(String marathonName, String bibNumber) {

        // When offline, the method returns without calling the presenter at all, so no error is
        // shown.
        if(StorageUtils.isNetworkAvailable(mContext)){
            fetchImageDataFromNetwork(marathonName,bibNumber);
        }
    }

    private void fetchImageDataFromNetwork(final String marathonName, final String bibNumber){
        EventImagesServices webServices = RetrofitClient.createRetrofit(AppConfig.commonAssetUrl).create(EventImagesServices.class);
        ImagesPOSTJson images = new ImagesPOSTJson(marathonName,bibNumber);
        Call<EventImageResponse> call = webServices.getImages(images);
        call.enqueue(new Callback<EventImageResponse>() {
            @Override
            public void onResponse(Call<EventImageResponse> call, Response<EventImageResponse> response) {
                if(response.isSuccessful()){
                    EventImageResponse imageResponse = response.body();
                    if(imageResponse.getStatus().getCode().equals("0")){
                        if(mPresenter!=null){
                            HashMap<String, ArrayList> map = new HashMap<>();
                            // Null or empty lists are left out of the map. For example, a reply
                            // with 3 images and 0 videos yields a map holding only the "images"
                            // key.
                            if(imageResponse.getImageList() != null && imageResponse.getImageList().size() > 0){
                                map.put("images",imageResponse.getImageList());
                            }
                            if(imageResponse.getVideos() != null && imageResponse.getVideos().size() > 0){
                                map.put("videos",imageResponse.getVideos());
                            }
                            ((EventImagePresenter) mPresenter).showImages(map);
                        }
                    }else{
                        if(mPresenter!=null){
                            ((EventImagePresenter) mPresenter).showError(imageResponse.getStatus().getMessage());
                        }
                    }

                }else{
                    if(mPresenter!=null){
                        ((EventImagePresenter) mPresenter).showError(response.message());
                    }
                }
            }

            // Any failure to get or convert a reply shows the generic no-data string instead of
            // the exception text.
            @Override
            public void onFailure(Call<EventImageResponse> call, Throwable t) {
                if(mPresenter!=null){
                    ((EventImagePresenter) mPresenter).showError(mContext.getResources().getString(StringIds.no_data_found));
                }
            }
        });

    }

    public interface EventImagesServices {
        @POST("FinishedPhotoImage")
        Call<EventImageResponse> getImages(@Body ImagesPOSTJson imagesPOSTJson);
    }

    @Override
    public void onDestroy(boolean isChanging) {
        // The presenter is cleared only when isChanging is true. Pending callbacks then skip it
        // through their null checks.
        if(isChanging){
            mPresenter = null;
        }
    }
}
