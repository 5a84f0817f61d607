/*
 * Fetches course-map data over Retrofit without blocking and reports each result to the presenter
 * through matching success and failure callbacks. Each get method builds a service for a base URL
 * from AppConfig and enqueues one call. When the response arrives, it checks for HTTP success and
 * a non-null body, and for the event list also a status code. The mPresenter reference is shared
 * state: onDestroy can clear it, and most reporting paths test it for null, so responses that
 * arrive after teardown are dropped.
 */
package com.tcs.marathonproduct.common.course_map.model;

import android.net.Uri;

import app.network.retrofit.RetrofitClient;
import app.settings.store.AppConfig;

import com.tcs.marathonproduct.common.beans.CommonEventBean;
import com.tcs.marathonproduct.common.course_map.CourseMapInterfaces;
import com.tcs.marathonproduct.common.course_map.beans.EventsList;
import com.tcs.marathonproduct.common.course_map.beans.MapRoute;
import com.tcs.marathonproduct.maps.beans.HotspotsMain;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class CourseMapModel implements CourseMapInterfaces.PresenterModel {
    public CourseMapInterfaces.ModelPresenter mPresenter;
    public int newVer;

    public CourseMapModel(CourseMapInterfaces.ModelPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * A configuration change (isChanging true) keeps the presenter so that calls already in flight
     * can still report to it. Any other destroy drops the reference, so the guarded callbacks
     * report nothing.
     */
    @Override
    public void onDestroy(boolean isChanging) {
        if (!isChanging) {
            mPresenter = null;
        }
    }

    /**
     * Requests the event list from the generic asset URL with the token key. Success needs HTTP
     * 2xx, a non-null body and a status code equal to "0", ignoring case. Any other code is
     * reported as a failure carrying the body's status message.
     */
    @Override
    public void getEventList() {
        CourseMapInterfaces.CourseMapServices trackClient = RetrofitClient.createRetrofit(AppConfig.genericAssetUrl).create(CourseMapInterfaces.CourseMapServices.class);
        Call<EventsList> trackEventTypeCall = trackClient.getEventList(AppConfig.tokenKey);

        trackEventTypeCall.enqueue(new Callback<EventsList>() {
            @Override
            public void onResponse(Call<EventsList> call, Response<EventsList> response) {
                if (response.isSuccessful()) {
                    EventsList evList = response.body();
                    // A missing status or code throws inside the try. It is caught and passed to
                    // the presenter as the failure, instead of escaping the callback.
                    try {
                        if (null != evList) {
                            if (evList.getStatus().getCode().equalsIgnoreCase("0")) {
                                if (null != mPresenter)
                                    mPresenter.onEventListResponseSuccess(evList);
                            } else {
                                mPresenter.onEventListResponseFailure(new Throwable(evList.getStatus().getMessage()));
                            }
                        } else {
                            if (null != mPresenter)
                                mPresenter.onEventListResponseFailure(new Throwable(response.message()));
                        }
                    } catch (Exception e) {
                        if (null != mPresenter)
                            mPresenter.onEventListResponseFailure(e);
                    }
                } else {
                    // For a non-2xx response, response.message() is the HTTP reason phrase, not
                    // any text from the body.
                    if (mPresenter != null)
                        mPresenter.onEventListResponseFailure(new Throwable(response.message()));
                }
            }

            @Override
            public void onFailure(Call<EventsList> call, Throwable t) {
                // Transport failures lose the original throwable; the presenter receives only the
                // fixed "No Data Found" message.
                if (mPresenter != null)
                    mPresenter.onEventListResponseFailure(new Throwable("No Data Found"));
            }
        });
    }

    /**
     * Builds a standalone Retrofit instance with full-body logging, RxJava2 call adapters and Gson
     * conversion. Interceptors run in the order added, so the logger sees the rebuilt request.
     */
    private Retrofit getRetroClient(String URL) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Rebuilds each request with its original method and body before passing it on
        builder.addInterceptor(chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();
            requestBuilder.method(original.method(), original.body());
            Request request = requestBuilder.build();
            return chain.proceed(request);
        });
        builder.addInterceptor(httpLoggingInterceptor);
        OkHttpClient iClient = builder.build();
        // Retrofit rejects a base URL that does not end in "/", so URL must carry the trailing
        // slash.
        Retrofit retroClient = new Retrofit.Builder()
                .baseUrl(URL)
                .client(iClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retroClient;
    }

    /**
     * Fetches hotspot overlays for one event and the configured marathon from the resource URL.
     * The event string is handed back with the success, so the presenter gets the data and its
     * event together.
     */
    @Override
    public void getHotspots(final String event) {
        CourseMapInterfaces.CourseMapServices hotspotContentApi = RetrofitClient.createRetrofit(AppConfig.resourceUrl).create(CourseMapInterfaces.CourseMapServices.class);
        Call<HotspotsMain> hotspotContentApiCall = hotspotContentApi.getHotspotData(event, AppConfig.marathonName);

        hotspotContentApiCall.enqueue(new Callback<HotspotsMain>() {
            @Override
            public void onResponse(Call<HotspotsMain> call, Response<HotspotsMain> response) {
                if (response.isSuccessful()) {
                    HotspotsMain obj = response.body();
                    try {
                        // An empty overlay list counts as a failure even on HTTP 200. A null list
                        // throws and is caught, and both cases report the HTTP reason phrase.
                        if (obj != null && obj.getOverlayCategories().size() > 0) {
                            if (mPresenter != null)
                                mPresenter.onHotspotsResponseSuccess(obj, event);
                        } else {
                            if (mPresenter != null)
                                mPresenter.onHotspotsResponseFailure(new Throwable(response.message()));
                        }
                    } catch (Exception e) {
                        e.getMessage();
                        if (mPresenter != null)
                            mPresenter.onHotspotsResponseFailure(new Throwable(response.message()));
                    }
                } else {
                    if (mPresenter != null)
                        mPresenter.onHotspotsResponseFailure(new Throwable(response.message()));
                }
            }

            @Override
            public void onFailure(Call<HotspotsMain> call, Throwable t) {
                // Unlike the other two methods, this passes the original transport throwable
                // through unchanged.
                if (mPresenter != null)
                    mPresenter.onHotspotsResponseFailure(t);
            }
        });
    }

    /**
     * Reads six route parameters from the query string of the bean's link, with keys matched
     * case-sensitively. For example, a link ending in ?Event=10K&checkPoint=3 gives eventType
     * "10K", checkPoint "3" and null for the other four. These are then sent to the map-route
     * endpoint on the web generic URL.
     */
    @Override
    public void getRouteData(CommonEventBean commonEventBean) {
        Uri url = Uri.parse(commonEventBean.getLink());
        String eventType = url.getQueryParameter("Event");
        String checkPoint = url.getQueryParameter("checkPoint");
        String hotspotId = url.getQueryParameter("hotspot");
        String zone = url.getQueryParameter("zone");
        String deal = url.getQueryParameter("deal");
        String marathonName = url.getQueryParameter("marathonName");
        CourseMapInterfaces.CourseMapServices hotspotContentApi = RetrofitClient.createRetrofit(AppConfig.webGenericUrl).create(CourseMapInterfaces.CourseMapServices.class);
        Call<MapRoute> hotspotContentApiCall = hotspotContentApi.getMapRoute(eventType, checkPoint, hotspotId, zone, deal, marathonName);
        hotspotContentApiCall.enqueue(new Callback<MapRoute>() {
            @Override
            public void onResponse(Call<MapRoute> call, Response<MapRoute> response) {
                if (response.isSuccessful()) {
                    MapRoute evList = response.body();
                    try {
                        // Here a non-null body is enough for success; no status code is checked.
                        // The original bean is returned with the route.
                        if (null != evList) {
                            if (null != mPresenter)
                                mPresenter.onRouteDataResponseSuccess(evList, commonEventBean);
                        } else {
                            if (null != mPresenter)
                                mPresenter.onRouteDataResponseFailure(new Throwable(response.message()));
                        }
                    } catch (Exception e) {
                        if (null != mPresenter)
                            mPresenter.onRouteDataResponseFailure(e);
                    }
                } else {
                    if (mPresenter != null)
                        mPresenter.onRouteDataResponseFailure(new Throwable(response.message()));
                }
            }

            @Override
            public void onFailure(Call<MapRoute> call, Throwable t) {
                if (mPresenter != null)
                    mPresenter.onRouteDataResponseFailure(new Throwable("No Data Found"));
            }
        });
    }
}
