/*
 * Contract for fetching current weather, a forecast, and a city lookup for a latitude and
 * longitude pair.
 */
package com.tcs.marathonproduct.local_weather.model;

import app.mvp.base.BasePresenter;

public interface ICurrentLocationWeatherModel extends BasePresenter {
    public void getCurrentLocationWeatherData(double lat, double lon, String keyvalue);
    public void getCurrentLocationWeather_forecast(double lat, double lon);
    public void getCity(double lattitude, double longittude);
}
