package app.mvp.base;

/** The model side of the app's MVP screens. */
public interface BasePresenter {
}
