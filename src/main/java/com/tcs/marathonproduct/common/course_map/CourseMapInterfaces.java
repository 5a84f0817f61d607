/*
 * Declares the course map contract: a Retrofit service with three GET calls for hotspots, the
 * event list and a route, plus four interfaces for calls between view, presenter and model.
 * ViewPresenter and PresenterModel declare the same request methods, with ViewPresenter adding
 * setView. ModelPresenter and PresenterView declare the same success, failure and context
 * callbacks, so results can be handed along one to one.
 */
package com.tcs.marathonproduct.common.course_map;

import android.content.Context;

import com.tcs.marathonproduct.common.beans.CommonEventBean;
import com.tcs.marathonproduct.common.course_map.beans.EventsList;
import com.tcs.marathonproduct.common.course_map.beans.MapRoute;
import com.tcs.marathonproduct.maps.beans.HotspotsMain;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CourseMapInterfaces
{
    interface CourseMapServices
    {
        @GET("getHotspots?lang=en&time=")
        Call<HotspotsMain> getHotspotData(@Query("Event") String eventName, @Query("marathonName") String marathonName);

        @GET("getRouteURL?platform=android&lang=en&time=")
        Call<EventsList> getEventList(@Query("marathonName") String marathonName);

        /**
         * Builds the route request from six query values, one per argument, including the event
         * and marathon names.
         */
        @GET("getRoute?lang=en")
        Call<MapRoute> getMapRoute(@Query("Event") String Event,@Query("checkPoint") String checkPoint,@Query("hotspot") String hotspot,@Query("zone") String zone,@Query("deal") String deal,@Query("marathonName") String marathonName);
    }

    interface PresenterView
    {
        /**
         * Hotspot and route success callbacks carry an event name or event bean alongside the
         * parsed response.
         */
        void onHotspotsResponseSuccess(HotspotsMain hotspotsMain,String selectedEventName);
        void onHotspotsResponseFailure(Throwable throwable);
        void onEventListResponseSuccess(EventsList eventsList);
        void onEventListResponseFailure(Throwable throwable);
        void onRouteDataResponseSuccess(MapRoute mapRoute,CommonEventBean selectedEventBean);
        void onRouteDataResponseFailure(Throwable throwable);
        Context getActivityContext();
        Context getAppContext();
    }

    interface ViewPresenter
    {
        void setView(PresenterView presenterView);
        void getHotspots(String eventName);
        void getEventList();
        void getRouteData(CommonEventBean eventBean);
        void onDestroy(boolean isChangingConfiguration);
    }

    interface ModelPresenter
    {
        void onHotspotsResponseSuccess(HotspotsMain hotspotsMain,String selectedEventName);
        void onHotspotsResponseFailure(Throwable throwable);
        void onEventListResponseSuccess(EventsList eventsList);
        void onEventListResponseFailure(Throwable throwable);
        void onRouteDataResponseSuccess(MapRoute mapRoute,CommonEventBean selectedEventBean);
        void onRouteDataResponseFailure(Throwable throwable);
        /**
         * Exposes both an activity context and an application context to the model side.
         */
        Context getActivityContext();
        Context getAppContext();
    }

    interface PresenterModel
    {
        void getHotspots(String eventName);
        void getEventList();
        void getRouteData(CommonEventBean eventBean);
        void onDestroy(boolean isChangingConfiguration);
    }
}
