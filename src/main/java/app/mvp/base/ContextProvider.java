package app.mvp.base;

import android.content.Context;

/** Gives presenters and models the contexts of their view. */
public interface ContextProvider {
    Context getActivityContext();

    Context getAppContext();
}
