/*
 * Declares the gallery view type, which only inherits ContextProvider.
 */
package app.gallery.view;

import app.mvp.base.ContextProvider;

public interface GalleryView extends ContextProvider{

}
