/*
 * Loads about-screen data for a marathon, choosing between a cached JSON copy and a Retrofit POST.
 * getData picks the source based on SessionPrefs.hasUpdate and network availability.
 * fetchDataFromCache parses stored JSON with Gson, and fetchDataFromNetwork posts an
 * AboutRequestBody and then calls cacheData on success. Both deliver the result to the presenter's
 * AboutFragment through showAbout, or send a message through the presenter's showMessage. The
 * cache lookup, hasUpdate and cacheData all use the storage key that
 * SessionPrefs.joinWithUnderscore builds from "aboutApp" and a language.
 */
package com.tcs.marathonproduct.about.model;

import android.content.Context;

import app.base.android.common.helper.util.StorageUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.resources.StringIds;
import app.about.presenter.AboutPresenter;
import app.about.presenter.AboutContract;
import app.network.retrofit.RetrofitClient;
import app.settings.store.AppConfig;
import app.settings.store.SessionPrefs;
import app.about.ui.AboutFragment;

import com.tcs.marathonproduct.about.beans.AboutRequestBody;
import com.tcs.marathonproduct.about.beans.AboutResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class AboutModel implements IAboutModel {
    /**
     * This is the presenter's activity context. It is used for storage, network checks and string
     * resources.
     */
    public Context mContext;

    /**
     * The contract is cast to AboutPresenter, so passing any other AboutContract implementation
     * throws a ClassCastException.
     */
    public AboutModel(AboutContract eventListing){
        AboutPresenter mAboutPresenter = (AboutPresenter)eventListing;
        this.mContext = mAboutPresenter.getActivityContext();

    }
    // the language argument is not used; the language from AppConfig is used instead
    @Override
    public void getData(String name, AboutContract eventListing, String selectedLanguage){
        try {
            System.out.println(name);
            // When hasUpdate is true, a stored copy is preferred and the network is used only if
            // nothing is stored. Otherwise the network is preferred, and the cache is the offline
            // fallback.
            if (SessionPrefs.hasUpdate(mContext,SessionPrefs.joinWithUnderscore("aboutApp",AppConfig.language))){
                String expectedCache=StorageUtils.getString(mContext,SessionPrefs.joinWithUnderscore("aboutApp",AppConfig.language));
                // A null result means nothing is stored under the key for the current language.
                if(expectedCache!=null){
                    fetchDataFromCache(name, eventListing, AppConfig.language);
                }
                else if (StorageUtils.isNetworkAvailable(mContext))	{
                    System.out.println("@@Inside fetchFromNetwork");
                    fetchDataFromNetwork(name, eventListing, AppConfig.language);}
                else if (eventListing != null)
                    ((AboutPresenter)eventListing).showMessage(mContext.getResources().getString(StringIds.error_no_internet_connectivity));
            }
            else if(StorageUtils.isNetworkAvailable(mContext))
                fetchDataFromNetwork(name, eventListing, AppConfig.language);
            else
                fetchDataFromCache(name,eventListing,AppConfig.language);

        }catch(Exception e){
            // Any exception raised while choosing a source is caught here, and no message reaches
            // the view.
            e.getMessage();
        }
    }
    /**
     * Parses the stored JSON into an AboutResponse and shows it only if the presenter still has a
     * view. If nothing is stored, it fetches from the network when possible, or otherwise shows
     * the no-connectivity message. JSON that fails to parse is caught, and nothing is shown.
     */
    public void fetchDataFromCache(String name, AboutContract eventListing, String language){
        AboutResponse cachedResponse;
        try {
            String cacheData = StorageUtils.getString(mContext, SessionPrefs.joinWithUnderscore("aboutApp",language));
            if (cacheData != null) {
                cachedResponse = new Gson().fromJson(cacheData, AboutResponse.class);
                if (eventListing != null) {
                    AboutPresenter mAboutPresenter = (AboutPresenter)eventListing;
                    // A null view means the screen has gone, so the parsed response is dropped.
                    if (mAboutPresenter.getView()!=null)
                        ((AboutFragment) mAboutPresenter.viewRef.get()).showAbout(cachedResponse);
                }
            } else {
                if (StorageUtils.isNetworkAvailable(mContext))
                    fetchDataFromNetwork(name, eventListing, language);
                else if (eventListing!= null)
                    ((AboutPresenter)eventListing).showMessage(mContext.getResources().getString(StringIds.error_no_internet_connectivity));
            }
        } catch (JsonSyntaxException jpe) {
            jpe.getMessage();
        }
    }

    /**
     * Serializes the whole response with Gson and stores it under the language key. It then calls
     * promoteVersion with the same key, so the stored string is always written before that call.
     * Exceptions are swallowed.
     */
    public void cacheData(AboutResponse data, String language) {
        try {
            Gson gson = new Gson();
            String aboutResponseData = gson.toJson(data);
            StorageUtils.putString(mContext, SessionPrefs.joinWithUnderscore("aboutApp",language), aboutResponseData);
            SessionPrefs.promoteVersion(mContext, SessionPrefs.joinWithUnderscore("aboutApp",language));
        } catch (Exception jpe) {
            jpe.getMessage();
        }
    }

    /**
     * Builds a Retrofit client on AppConfig.resourceUrl for each call and enqueues the POST
     * asynchronously. Results arrive in the callbacks below, after this method has returned.
     */
    public void fetchDataFromNetwork(final String name, final AboutContract eventListing, final String selectedLanguage) {
        Retrofit retrofit=RetrofitClient.createRetrofit(AppConfig.resourceUrl);
        AboutService mAboutService =retrofit.create(AboutService.class);
        Call<AboutResponse> call = mAboutService.getAbouttheAppData(new AboutRequestBody(name, selectedLanguage));
        call.enqueue(new Callback<AboutResponse>() {
            @Override
            public void onResponse(Call<AboutResponse> call, Response<AboutResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        AboutResponse aboutResponse = response.body();
                        // A null body or null aboutTheApp throws here. The catch below then shows
                        // the no_data_found message.
                        System.out.println(aboutResponse.getAboutTheApp().describeContents());
                        if (aboutResponse.getAboutTheApp() != null) {
                            System.out.print(aboutResponse.toString());
                            // The response is cached under the requested language before it is
                            // displayed, so a later offline call can load it from the cache.
                            cacheData(aboutResponse, selectedLanguage);
                            if (eventListing != null) {
                                AboutPresenter mAboutPresenter = (AboutPresenter)eventListing;
                                if (mAboutPresenter.getView() != null)
                                    ((AboutFragment) mAboutPresenter.viewRef.get()).showAbout(aboutResponse);
                            }
                        }
                    } catch (Exception jpe) {
                        if (eventListing != null)
                            ((AboutPresenter)eventListing).showMessage(mContext.getResources().getString(StringIds.no_data_found));
                    }
                } else {
                    // For a non-2xx status, the HTTP reason phrase from response.message() is
                    // shown as is.
                    if (eventListing != null)
                        ((AboutPresenter)eventListing).showMessage(response.message());
                }
            }

            @Override
            public void onFailure(Call<AboutResponse> call, Throwable t) {
                // Connection errors or failures to convert the body end here and show the
                // no_data_found message.
                if (eventListing != null)
                    ((AboutPresenter)eventListing).showMessage(mContext.getResources().getString(StringIds.no_data_found));
            }
        });
    }

    /**
     * Retrofit interface for a POST to "aboutTheApp", resolved against resourceUrl. The
     * AboutRequestBody becomes the request body.
     */
    public interface AboutService {
        @POST("aboutTheApp")
        Call<AboutResponse> getAbouttheAppData(@Body AboutRequestBody name);
    }
		
		
}
