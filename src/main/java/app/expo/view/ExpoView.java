/*
 * Declares the expo view type, which only inherits ContextProvider.
 */
package app.expo.view;

import app.mvp.base.ContextProvider;

public  interface ExpoView extends ContextProvider{

}
