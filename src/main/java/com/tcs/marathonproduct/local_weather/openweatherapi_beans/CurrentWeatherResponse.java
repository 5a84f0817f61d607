package com.tcs.marathonproduct.local_weather.openweatherapi_beans;

/** OpenWeatherMap's current-weather answer; its callers keep it whole and read no field. */
public class CurrentWeatherResponse {
}
