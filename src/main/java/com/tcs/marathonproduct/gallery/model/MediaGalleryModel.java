/*
 * Loads the image gallery, either from a JSON copy kept through StorageUtils or by POSTing the
 * marathon name to the Images endpoint, and passes the result or an error message to the presenter
 * cast to GalleryPresenter. getImageData chooses the source from SessionPrefs.hasUpdate on the key
 * "gallery" and from network availability, and the cache and network paths fall back to each
 * other. The stored copy sits under a key joined from "gallery" and AppConfig.tokenKey, so it does
 * not depend on the marathon name. Once onDestroy clears the presenter, callbacks skip every
 * presenter call.
 */
package com.tcs.marathonproduct.gallery.model;

import android.content.Context;

import app.base.android.common.helper.util.StorageUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.resources.StringIds;
import app.network.retrofit.RetrofitClient;
import app.settings.store.AppConfig;
import app.settings.store.SessionPrefs;
import app.gallery.presenter.GalleryContract;
import app.gallery.presenter.GalleryPresenter;

import com.tcs.marathonproduct.common.beans.MarathonName;
import com.tcs.marathonproduct.gallery.beans.MediaGalleryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class MediaGalleryModel implements IGalleryModel {
    /**
     * Not final: onDestroy sets it to null when finishing, which is why each use checks it first.
     */
    public GalleryContract mPresenter;
    public Context mContext;

    public MediaGalleryModel(GalleryContract presenter) {
        this.mPresenter = presenter;
        mContext = mPresenter.getActivityContext();

    }

    public Context getAppContext() {
        if (mPresenter != null) {
            return mPresenter.getAppContext();
        } else {
            return null;
        }
    }

    /**
     * Example: if hasUpdate("gallery") is true and nothing is cached, this goes to the network
     * when online and otherwise shows the no-internet error. If it is true and a cached copy
     * exists, the cache is read. If it is false, the network is used when online, otherwise the
     * cache.
     */
    @Override
    public void getImageData(String marathonName) {
        if (SessionPrefs.hasUpdate(mContext, "gallery")) {
            if (StorageUtils.getString(mContext, SessionPrefs.joinWithUnderscore("gallery", AppConfig.tokenKey)) == null) {
                if (StorageUtils.isNetworkAvailable(mContext)) {
                    System.out.println("@@Inside fetchFromNetwork");
                    fetchImageDataFromNetwork(marathonName);
                } else {
                    if (mPresenter != null) {
                        ((GalleryPresenter) mPresenter).showError(mContext.getResources().getString(StringIds.error_no_internet_connectivity));
                    }
                }
            } else {
                fetchImageDataFromCache(marathonName);
            }
        } else if (StorageUtils.isNetworkAvailable(mContext)) {
            fetchImageDataFromNetwork(marathonName);
        }else {
            fetchImageDataFromCache(marathonName);
        }
    }

    @Override
    public void onDestroy(boolean isFinishing) {
        // A false flag keeps the presenter, so results arriving later are still delivered.
        if (isFinishing) {
            mPresenter = null;
        }
    }

    /**
     * Retrofit interface on AppConfig.resourceUrlAlt; the MarathonName object is sent as the POST
     * body.
     */
    public interface GalleryServices {

        @POST("Images")
        Call<MediaGalleryResponse> getImages(@Body MarathonName marathonName);
    }

    /**
     * Unlike the expo model, this sends the request even for an empty marathon name. The call runs
     * asynchronously and reports only through the callback.
     */
    private void fetchImageDataFromNetwork(String marathonName) {
        Retrofit retrofit = RetrofitClient.createRetrofit(AppConfig.resourceUrlAlt);
        GalleryServices cmsService = retrofit.create(GalleryServices.class);

        Call<MediaGalleryResponse> imagesCall = cmsService.getImages(new MarathonName(marathonName));

        imagesCall.enqueue(new Callback<MediaGalleryResponse>() {
            @Override
            public void onResponse(Call<MediaGalleryResponse> call, Response<MediaGalleryResponse> response) {
                if (response.isSuccessful()) {
                    MediaGalleryResponse mediaGalleryResponse = response.body();
                    try {
                        // Status code "0" is the only success case: the response is cached and
                        // shown. Any other code shows the server's status message. A null body,
                        // status, code or image list throws here and ends in the catch, which
                        // shows the HTTP reason phrase.
                        if (mediaGalleryResponse.getStatus().getCode().equals("0")) {
                            int size = mediaGalleryResponse.getImageList().size();
                            // Cached before display; cacheImageData swallows its own errors, so
                            // the display still happens.
                            cacheImageData(mediaGalleryResponse);

                            if (mPresenter != null) {
                                ((GalleryPresenter) mPresenter).showGallery(mediaGalleryResponse);
                            }
                        } else {
                            if (mPresenter == null) {
                                return;
                            }
                            ((GalleryPresenter) mPresenter).showError(mediaGalleryResponse.getStatus().getMessage());
                        }
                    } catch (Exception e) {
                        if (mPresenter != null) {
                            ((GalleryPresenter) mPresenter).showError(response.message());
                        }
                        e.getMessage();
                    }
                } else {
                    if (mPresenter != null) {
                        ((GalleryPresenter) mPresenter).showError(response.message());
                    }
                }

            }

            @Override
            public void onFailure(Call<MediaGalleryResponse> call, Throwable t) {
                // Connection, timeout and response-conversion failures show no_data_found.
                if (mPresenter != null) {
                    ((GalleryPresenter) mPresenter).showError(mContext.getResources().getString(StringIds.no_data_found));
                }
            }
        });

    }

    /**
     * Stores the JSON under the joined gallery key, then promotes the version of the plain
     * "gallery" key, which is the key getImageData passes to hasUpdate. If putString throws, the
     * promote is skipped.
     */
    private void cacheImageData(MediaGalleryResponse mediaGalleryResponse) {
        try {
            Gson converter = new Gson();
            String jsonString = converter.toJson(mediaGalleryResponse);
            StorageUtils.putString(mContext, SessionPrefs.joinWithUnderscore("gallery",AppConfig.tokenKey), jsonString);
            SessionPrefs.promoteVersion(mContext, "gallery");
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Parses the stored JSON and shows it. With nothing stored, it goes to the network when online
     * and otherwise shows the no-internet error. Malformed JSON shows no_data_found.
     */
    private void fetchImageDataFromCache(String marathonName) {
        try {
            String strResponse = StorageUtils.getString(mContext, SessionPrefs.joinWithUnderscore("gallery",AppConfig.tokenKey));
            if (strResponse != null) {
                MediaGalleryResponse cmsResponse = new Gson().fromJson(strResponse, MediaGalleryResponse.class);
                if (mPresenter != null) {
                    ((GalleryPresenter) mPresenter).showGallery(cmsResponse);
                }
            } else {
                if (StorageUtils.isNetworkAvailable(mContext)) {
                    fetchImageDataFromNetwork(marathonName);
                } else {
                    if (mPresenter != null) {
                        ((GalleryPresenter) mPresenter).showError(mContext.getResources().getString(StringIds.error_no_internet_connectivity));
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            if (mPresenter != null) {
                ((GalleryPresenter) mPresenter).showError(mContext.getResources().getString(StringIds.no_data_found));
            }
        }
    }
}
