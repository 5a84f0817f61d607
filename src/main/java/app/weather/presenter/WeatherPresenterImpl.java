/*
 * Connects a weather view to a WeatherModel that the constructor creates by passing the presenter
 * itself, then routes results to the screen. Weather responses go to LandingFragment.showWeather
 * and error messages to LandingFragment.onTimerUpdate, both by casting the view. The view passed
 * in must therefore be a LandingFragment. setModel can replace the constructed model, and the view
 * is held by a strong reference.
 */
package app.weather.presenter;

import android.content.Context;

import app.landing.LandingFragment;
import app.landing.view.WeatherView;

import com.tcs.marathonproduct.local_weather.forecastio_beans.WeatherResponse;
import com.tcs.marathonproduct.weather.model.IWeatherModel;
import com.tcs.marathonproduct.weather.model.WeatherModel;

public class WeatherPresenterImpl implements WeatherPresenter{

    public WeatherView view;
    public IWeatherModel model;

    public WeatherPresenterImpl(WeatherView view) {
        this.view = view;
        model = new WeatherModel(this);

    }

    /**
     * Throws only for a null view. showWeather and showError check the field before calling, so
     * only the context accessors can reach this exception, and they catch it and return null.
     */
    public WeatherView getView() throws NullPointerException {
        if (view == null) {
            throw new NullPointerException("View unavailable");
        }
        return view;
    }

    public void showWeather(WeatherResponse weather) {
        // A null response or a missing view means nothing is shown.
        if (weather != null && view != null) {
            ((LandingFragment) getView()).showWeather(weather);
        }
    }

    public void setModel(final IWeatherModel model) {
        this.model = model;
    }

    public void showError(String message) {
        if (view != null) {
            ((LandingFragment) getView()).onTimerUpdate(message);
        }
    }

    @Override
    public Context getActivityContext() {
        try {
            if (getView() != null) {
                return view.getActivityContext();
            }
        } catch (NullPointerException e) {
            e.getMessage();
        }
        return null;
    }

    @Override
    public Context getAppContext() {
        try {
            if (getView() != null) {
                return getView().getAppContext();
            }
        } catch (NullPointerException e) {
            e.getMessage();
        }
        return null;
    }
}
