/*
 * Type that adds nothing to ContextProvider and gives views a name to extend.
 */
package app.views.base;

import app.mvp.base.ContextProvider;

public interface ContextBaseView extends ContextProvider {
}
