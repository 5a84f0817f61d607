/*
 * Screen contract for weather. It takes a forecast response and a current-weather response, which
 * come from two separate bean packages, and it shows error text and plain messages through
 * separate methods.
 */
package app.weather.view;

import app.mvp.base.BaseView;

import com.tcs.marathonproduct.local_weather.forecastio_beans.WeatherResponse;
import com.tcs.marathonproduct.local_weather.openweatherapi_beans.CurrentWeatherResponse;

public interface WeatherView extends BaseView {

    void showWeather(WeatherResponse forecastWeatherDataModel);

    void showCurrentWeather(CurrentWeatherResponse currentWeatherDataModel);

    void showError(String message);

    void showMessage(String s);
}
