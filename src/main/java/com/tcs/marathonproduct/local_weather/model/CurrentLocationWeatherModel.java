/*
 * Fetches weather for a coordinate from two public services and reports results to a WeatherView.
 * getCurrentLocationWeatherData asks OpenWeatherMap for current conditions and
 * getCurrentLocationWeather_forecast asks forecast.io for a forecast. Each runs only when the
 * network is available, enqueues an asynchronous Retrofit call, stores a non-null body in its own
 * field and passes it to the view. Both depend on the context taken from the presenter at
 * construction.
 */
package com.tcs.marathonproduct.local_weather.model;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import app.resources.StringIds;
import app.network.retrofit.RetrofitClient;
import app.weather.view.WeatherView;

import app.base.android.common.helper.util.StorageUtils;

import com.tcs.marathonproduct.local_weather.forecastio_beans.WeatherResponse;
import com.tcs.marathonproduct.local_weather.openweatherapi_beans.CurrentWeatherResponse;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class CurrentLocationWeatherModel implements ICurrentLocationWeatherModel {
    public Context mContext;
    public WeatherView mPresenter;
    /**
     * Latest current-weather body; set on a non-null successful response, cleared on an HTTP error
     * or transport failure.
     */
    public CurrentWeatherResponse main;
   /**
    * Latest forecast body, updated by the same rules as main but by the forecast request.
    */
   public WeatherResponse weatherResponseforecast;
    public CurrentLocationWeatherModel(WeatherView presenter) {
        // The presenter must be assigned before getAppContext runs, since that method reads
        // mPresenter; swapping the two lines would leave mContext null.
        this.mPresenter = presenter;
        this.mContext =getAppContext();
    }

    @Override
    public void getCurrentLocationWeatherData(final double lat, final double lon, final String appid) {
        // With no network nothing is sent and the view receives no callback at all.
        if (StorageUtils.isNetworkAvailable(mContext)) {
            RetrofitClient
                    .createRetrofit("http://api.openweathermap.org/")
                    .create(CurrentLocationWeatherService.class)
                    .getCurrentLocationWeather(lat, lon, appid)
                    .enqueue(new Callback<CurrentWeatherResponse>() {
                        @Override
                        public void onResponse(Call<CurrentWeatherResponse> call, Response<CurrentWeatherResponse> response) {
                            if (response.isSuccessful()) {
                                try {
                                    CurrentWeatherResponse mCurrentWeatherResponse = response.body();
                                    // A successful response with a null body reports nothing and
                                    // leaves main as it was.
                                    if (mCurrentWeatherResponse != null) {
                                        main = mCurrentWeatherResponse;
                                        if (mPresenter != null) {
                                            mPresenter.showCurrentWeather(main);
                                        }
                                    }

                                } catch (Exception e) {
                                    e.getMessage();
                                    if (mPresenter != null) {
                                        mPresenter.showError(response.message());
                                    }
                                }
                            } else {
                                main = null;
                                if (mPresenter != null) {
                                    mPresenter.showError(response.message());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<CurrentWeatherResponse> call, Throwable t) {
                            main = null;
                            if (mPresenter != null) {
                                mPresenter.showError(mContext.getResources().getString(StringIds.no_data_found));
                            }
                        }
                    });
        }
    }
    @Override
    public void getCurrentLocationWeather_forecast(final double lat, final double lon) {
        if (StorageUtils.isNetworkAvailable(mContext)) {
            RetrofitClient
                    .createRetrofit("https://api.forecast.io/")
                    .create(CurrentLocationWeatherService.class)
                    .getlocalweather_forecast(lat +","+lon)
                    .enqueue(new Callback<WeatherResponse>() {
                        @Override
                        public void onResponse(Call<WeatherResponse> call, Response<WeatherResponse> response) {
                            if (response.isSuccessful()) {
                                try {
                                    WeatherResponse weatherResponse = response.body();
                                    if (weatherResponse != null) {
                                        weatherResponseforecast = weatherResponse;
                                        if (mPresenter != null) {
                                            mPresenter.showWeather(weatherResponseforecast);
                                        }
                                    }

                                } catch (Exception e) {
                                    e.getMessage();
                                    if (mPresenter != null) {
                                        // Forecast errors go to showMessage rather than showError,
                                        // unlike the current-weather request.
                                        mPresenter.showMessage(response.message());
                                    }
                                }
                            } else {
                                weatherResponseforecast = null;
                                if (mPresenter != null) {
                                    mPresenter.showMessage(response.message());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<WeatherResponse> call, Throwable t) {
                            weatherResponseforecast = null;
                            if (mPresenter != null) {
                                // Reports the throwable's own message instead of a string
                                // resource.
                                mPresenter.showMessage(t.getMessage());
                            }
                        }
                    });
        }
    }

    public void getCity(double latitude, double longitude)
    {
        List<Address> addresses = null;
        // Asks the platform Geocoder for at most one address at this point, in the device's
        // default locale; an IOException leaves addresses null so the guard below skips the
        // lookup.
        Geocoder gcd = new Geocoder(mContext, Locale.getDefault());
        try {
            addresses = gcd.getFromLocation(latitude,longitude, 1);
        } catch (IOException e) {
            e.getMessage();
        }
        if (addresses != null && !addresses.isEmpty() && addresses.get(0) != null) {
             addresses.get(0).getLocality();
             addresses.get(0).getAddressLine(1);
             addresses.get(0).getAddressLine(2);
        }

    }
    @Override
    public void onDestroy(boolean isChangeConfiguration) {

    }

    public Context getAppContext() {
        // Null when there is no presenter, which is what the constructor then stores in mContext.
        return mPresenter != null ? mPresenter.getAppContext() : null;
    }


    public interface CurrentLocationWeatherService {
        @GET("data/2.5/weather?")
        Call<CurrentWeatherResponse> getCurrentLocationWeather(@Query("lat") double lat, @Query("lon") double lon, @Query("APPID") String keyid);


        /**
         * The leading slash resolves this path from the host root of the base URL.
         */
        @GET("/forecast/YOUR_FORECAST_API_KEY/{location}")
        Call<WeatherResponse> getlocalweather_forecast(@Path("location") String  location);

    }
}
