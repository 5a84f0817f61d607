/*
 * Declares the landing view type, which only inherits ContextProvider.
 */
package app.landing.view;

import app.mvp.base.ContextProvider;

public  interface LandingView extends ContextProvider{

}
