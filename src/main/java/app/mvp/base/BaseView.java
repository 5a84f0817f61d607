package app.mvp.base;

/** A view (or the presenter a model reports to) of the app's MVP screens. */
public interface BaseView extends ContextProvider {
}
