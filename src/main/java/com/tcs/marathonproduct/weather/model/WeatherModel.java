/*
 * Fetches the venue's weather with Retrofit and hands the outcome to the presenter: a parsed
 * WeatherResponse on success, otherwise an error message. The request runs asynchronously through
 * enqueue, so getWeatherData returns at once and the presenter is called back later.
 */
package com.tcs.marathonproduct.weather.model;

import app.network.retrofit.RetrofitClient;
import app.settings.store.AppConfig;
import app.weather.presenter.WeatherPresenterImpl;

import com.tcs.marathonproduct.local_weather.forecastio_beans.WeatherResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Loads the current weather at the marathon's venue for the Home screen. */
public class WeatherModel implements IWeatherModel {
    public final WeatherPresenterImpl presenter;

    public WeatherModel(WeatherPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getWeatherData(String marathonName, String language) {
        // A new Retrofit client and service are built on every call, against the alternate
        // resource URL.
        WeatherService service = RetrofitClient.createRetrofit(AppConfig.resourceUrlAlt).create(WeatherService.class);
        service.getWeather(marathonName, language).enqueue(new Callback<WeatherResponse>() {
            @Override
            public void onResponse(Call<WeatherResponse> call, Response<WeatherResponse> response) {
                // An HTTP error and a successful response with no body both go to showError with
                // the response's status message.
                if (response.isSuccessful() && response.body() != null) {
                    presenter.showWeather(response.body());
                } else {
                    presenter.showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<WeatherResponse> call, Throwable t) {
                presenter.showError(t.getMessage());
            }
        });
    }

    public interface WeatherService {
        @GET("Weather")
        Call<WeatherResponse> getWeather(@Query("marathonName") String marathonName, @Query("lang") String language);
    }
}
