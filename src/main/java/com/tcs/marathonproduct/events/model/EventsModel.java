package com.tcs.marathonproduct.events.model;

import android.content.Context;

import c.e.a.b.e.p.e_2;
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

        if(SessionPrefs.hasUpdate(mContext,SessionPrefs.joinWithUnderscore(moduleName,selectedLanguage))){
            if(e_2.e(mContext,SessionPrefs.joinWithUnderscore(moduleName,selectedLanguage))==null){
                if(!e_2.c(mContext)){
                    return;
                }
                System.out.println("@@Inside fetchFromNetwork");
                fetchEventsDataFromNetwork(marathonName,moduleName,selectedLanguage);
                return;
            }
        }else {
            if(e_2.c(mContext))
                fetchEventsDataFromNetwork(marathonName,moduleName,selectedLanguage);
            else
                fetchEventsDataFromCache(marathonName,moduleName,selectedLanguage);
            return;
        }
        fetchEventsDataFromCache(marathonName,moduleName,selectedLanguage);


    }

    @Override
    public void onDestroy(boolean isChanging) {


    }

    private void fetchEventsDataFromCache(String marathonName, String moduleName, String selectedLanguage){
        try {
            String fetchedValue = e_2.e(mContext,SessionPrefs.joinWithUnderscore(moduleName,selectedLanguage));
            if (fetchedValue == null) {
                if(e_2.c(mContext)){
                    fetchEventsDataFromNetwork(marathonName,moduleName,selectedLanguage);
                }
                return;
            }
            Gson helper = new Gson();
            EventsResponse eventsResponse = helper.fromJson(fetchedValue, EventsResponse.class);

        }catch (JsonSyntaxException e){
            e.getMessage();
        }
    }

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
                                    String SUCCESSF="TMW Success TreckType"+eventsResponse.getEventList().size();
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

    private void cacheEventsData(EventsResponse eventsResponse, String moduleName, String selectedLanguage){
        try{
            String jsonObject = new Gson().toJson(eventsResponse);
            e_2.c(mContext,SessionPrefs.joinWithUnderscore(moduleName,selectedLanguage),jsonObject);
            SessionPrefs.promoteVersion(mContext,SessionPrefs.joinWithUnderscore(moduleName,selectedLanguage));
        }catch (Exception e){
            e.getMessage();
        }
    }

    public interface RaceInfoWebServices {

        @GET("getModuleURL?platform=android&time=")
        Call<EventsResponse> getEvents(@Query("marathonName") String marathonName,@Query("module")String moduleName, @Query("lang") String selectedLanguage);
    }
}
