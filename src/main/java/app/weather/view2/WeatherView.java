package app.weather.view2;

import app.mvp.base.ContextProvider;

public interface WeatherView extends ContextProvider {

}
