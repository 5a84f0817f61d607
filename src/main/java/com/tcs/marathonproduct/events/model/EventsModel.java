/*
 * Loads the events list for a marathon module and language, either from a JSON copy kept in
 * storage or from a GET request. The storage key is moduleName and selectedLanguage joined by
 * SessionPrefs.joinWithUnderscore. The same key is passed to SessionPrefs.hasUpdate, to the
 * stored-string lookup and to SessionPrefs.promoteVersion. A network reply with an event list is
 * written to storage before it is shown, so later offline calls can read it back through Gson.
 * Results and errors go to the EventsView held in mPresenter.
 */
package com.tcs.marathonproduct.events.model;

import android.content.Context;

import app.base.android.common.helper.util.StorageUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.resources.StringIds;
import app.network.retrofit.RetrofitClient;
import app.settings.store.AppConfig;
import app.settings.store.SessionPrefs;
import app.events.view.EventsView;

import com.tcs.marathonproduct.events.beans.EventsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class EventsModel implements IEventsModel{

    public EventsView mPresenter;
    public Context mContext;

    public EventsModel(EventsView presenter){
        // Always throws a NullPointerException
        throw null;
    }

    public Context getAppContext() {
        return null;
    }

    @Override
    public void getEventsData(String marathonName,String moduleName,String selectedLanguage) {

        // When hasUpdate is true and nothing is stored, this goes to the network, or returns
        // silently when offline. When hasUpdate is true and a string is stored, control falls
        // through to the cache. When hasUpdate is false, it prefers the network and falls back to
        // the cache when offline.
        if(SessionPrefs.hasUpdate(mContext,SessionPrefs.joinWithUnderscore(moduleName,selectedLanguage))){
            if(StorageUtils.getString(mContext,SessionPrefs.joinWithUnderscore(moduleName,selectedLanguage))==null){
                if(!StorageUtils.isNetworkAvailable(mContext)){
                    return;
                }
                System.out.println("@@Inside fetchFromNetwork");
                fetchEventsDataFromNetwork(marathonName,moduleName,selectedLanguage);
                // Without this return, the cache read below would run, find nothing stored and
                // start a second network request.
                return;
            }
        }else {
            if(StorageUtils.isNetworkAvailable(mContext))
                fetchEventsDataFromNetwork(marathonName,moduleName,selectedLanguage);
            else
                fetchEventsDataFromCache(marathonName,moduleName,selectedLanguage);
            return;
        }
        // This line is reached only when hasUpdate is true and a stored string exists.
        fetchEventsDataFromCache(marathonName,moduleName,selectedLanguage);


    }

    @Override
    public void onDestroy(boolean isChanging) {


    }

    /**
     * A missing entry leads to a network request when online and to no callback at all when
     * offline. Malformed JSON shows the no-data message.
     */
    private void fetchEventsDataFromCache(String marathonName, String moduleName, String selectedLanguage){
        try {
            String fetchedValue = StorageUtils.getString(mContext,SessionPrefs.joinWithUnderscore(moduleName,selectedLanguage));
            if (fetchedValue == null) {
                if(StorageUtils.isNetworkAvailable(mContext)){
                    fetchEventsDataFromNetwork(marathonName,moduleName,selectedLanguage);
                }
                return;
            }
            Gson helper = new Gson();
            EventsResponse eventsResponse = helper.fromJson(fetchedValue, EventsResponse.class);
            if (mPresenter != null) {
                mPresenter.showEvents(eventsResponse);
            }
        }catch (JsonSyntaxException e){
            if (mPresenter != null) {
                mPresenter.showError(mContext.getResources().getString(StringIds.no_data_found));
            }
        }
    }

    /**
     * Sends the GET asynchronously. The reply is shown only when it carries a non-null event list.
     * Otherwise the status message, the no-data string or the HTTP message is shown, and any
     * exception inside onResponse shows response.message().
     */
    private void fetchEventsDataFromNetwork(final String marathonName, final String moduleName, final String selectedLanguage){
        try {
            RaceInfoWebServices raceInfoWebServices = RetrofitClient.createRetrofit(AppConfig.genericAssetUrl).create(RaceInfoWebServices.class);
            Call<EventsResponse> call = raceInfoWebServices.getEvents(marathonName, moduleName, selectedLanguage);
            call.enqueue(new Callback<EventsResponse>() {
                @Override
                public void onResponse(Call<EventsResponse> call, Response<EventsResponse> response) {
                    if(response.isSuccessful()){

                        EventsResponse eventsResponse = response.body();

                        try {

                            if(eventsResponse!=null){
                                if(eventsResponse.getEventList()!=null){
                                    // The data is stored before the view receives it. A failure
                                    // inside cacheEventsData is swallowed there and does not stop
                                    // the view update.
                                    cacheEventsData(eventsResponse,moduleName,selectedLanguage);
                                    if (mPresenter != null) {
                                        mPresenter.showEvents(eventsResponse);
                                    }
                                }else {
                                    mPresenter.showError(eventsResponse.getStatus().getMessage());
                                }
                            }else {
                                mPresenter.showError(mContext.getResources().getString(StringIds.no_data_found));
                            }

                        }catch (Exception e){
                            e.getMessage();
                            if(mPresenter!=null){
                                mPresenter.showError(response.message());
                            }
                        }

                    }else{
                        if(mPresenter!=null){
                            mPresenter.showError(response.message());
                        }
                    }
                }

                @Override
                public void onFailure(Call<EventsResponse> call, Throwable t) {
                    if(mPresenter!=null){
                        mPresenter.showError(mContext.getResources().getString(StringIds.no_data_found));
                    }
                }
            });

        }catch (Exception e){
            e.getMessage();
        }
    }

    /**
     * Writes the whole response as JSON under the joined key, then calls promoteVersion for that
     * key. Any exception from Gson or storage is caught and ignored.
     */
    private void cacheEventsData(EventsResponse eventsResponse, String moduleName, String selectedLanguage){
        try{
            String jsonObject = new Gson().toJson(eventsResponse);
            StorageUtils.putString(mContext,SessionPrefs.joinWithUnderscore(moduleName,selectedLanguage),jsonObject);
            SessionPrefs.promoteVersion(mContext,SessionPrefs.joinWithUnderscore(moduleName,selectedLanguage));
        }catch (Exception e){
            e.getMessage();
        }
    }

    public interface RaceInfoWebServices {

        /**
         * Retrofit adds marathonName, module and lang as query parameters to this path, resolved
         * against AppConfig.genericAssetUrl.
         */
        @GET("getModuleURL?platform=android&time=")
        Call<EventsResponse> getEvents(@Query("marathonName") String marathonName,@Query("module")String moduleName, @Query("lang") String selectedLanguage);
    }
}
