/*
 * Weather view contract adding nothing beyond ContextProvider's context accessors.
 */
package app.landing.view;

import app.mvp.base.ContextProvider;

public interface WeatherView extends ContextProvider {

}
