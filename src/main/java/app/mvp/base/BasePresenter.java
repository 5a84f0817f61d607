package app.mvp.base;

/** The model side of the app's MVP screens. */
public interface BasePresenter {
    /** Drops the presenter (and pending work) when the screen goes away. */
    void onDestroy(boolean isChanging);
}
