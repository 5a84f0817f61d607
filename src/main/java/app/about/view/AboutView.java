/*
 * View side of the About screen; it only supplies the two contexts.
 */
package app.about.view;

import app.mvp.base.ContextProvider;

public interface AboutView extends ContextProvider {

}
