/*
 * Contract for starting a weather load for one marathon and language.
 */
package com.tcs.marathonproduct.weather.model;

public interface IWeatherModel {
    void getWeatherData(String marathonName, String language);
}
