package presenter;

import push.PushHandler;
import push.PushSender;
import push.PushTarget;

import java.lang.ref.WeakReference;

public class PresenterImpl implements PushTarget {

    public PushSender service;
    /**
     * Held weakly so the presenter never keeps the view alive on its own.
     */
    public WeakReference<PushHandler> viewRef;

    public PresenterImpl(PushHandler view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * Returns null once the view has been collected or when viewRef is null, so callers must
     * check.
     */
    public PushHandler getView() throws NullPointerException {
        if (viewRef != null) {
            return viewRef.get();
        }
        return null;
    }

    /** The favourites sync failed: "update_push_runner" stays set, so the next registration sends them again. */
    public void onRunnerUpdatedFailure() {
    }

    public void detach() {
    }
}
