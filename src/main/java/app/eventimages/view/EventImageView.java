/*
 * Declares the event image view type, which only inherits ContextProvider.
 */
package app.eventimages.view;

import app.mvp.base.ContextProvider;

public interface EventImageView extends ContextProvider {

}
