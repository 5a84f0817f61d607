/*
 * Sends runner and checkpoint searches to a model and passes results, messages and errors back to
 * a weakly held search view. loadCheckpoints and searchRunners call the public model field, which
 * nothing here assigns, so it must be set from outside before those calls; any exception they
 * raise is caught and dropped. The show methods and context accessors look up the view on each
 * call and do nothing, or return null, once it is gone.
 */
package app.search.presenter;

import android.content.Context;

import app.search.view.SearchView;

import com.tcs.marathonproduct.tracking_and_search.beans.checkpoint.CheckPointInput;
import com.tcs.marathonproduct.tracking_and_search.beans.checkpoint.CheckPointResult;
import com.tcs.marathonproduct.tracking_and_search.beans.runner.RunnerIndividual;
import com.tcs.marathonproduct.tracking_and_search.model.ISearchAndTrackingModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class SearchPresenterImpl implements SearchPresenter {

    public ISearchAndTrackingModel model;

    /**
     * A weak reference lets the view be collected while a request is pending; get() then returns
     * null and the show methods skip the call.
     */
    public WeakReference<SearchView> viewRef;

    public SearchPresenterImpl(SearchView view) {
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * Throws only when the reference itself is null, which the constructor never leaves. A
     * collected view shows up as a null return instead.
     */
    public SearchView getView() throws NullPointerException {
        if (viewRef == null) {
            throw new NullPointerException("View unavailable");
        }
        return viewRef.get();
    }

    public void loadCheckpoints(final CheckPointInput input) {
        try {
            model.getCheckpoints(input);
        } catch (Exception e) {
            e.getMessage();
        }
    }


    public void showCheckpointResult(CheckPointResult result) {
        try {
            if (getView() != null) {
                getView().showCheckpointResult(result);
            }
        } catch (NullPointerException e) {
            e.getMessage();
        }
    }

    public void showError(String errorMessage) {
        try {
            if (getView() != null) {
                getView().showError(errorMessage);
            }
        } catch (NullPointerException e) {
            e.getMessage();
        }
    }

    public void searchRunners(final String searchKey, final String tokenId, final String lang) {
        try {
            model.searchRunner(searchKey, tokenId, lang);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void showRunners(List<RunnerIndividual> runners) {
        try {
            if (getView() != null) {
                getView().showRunners(runners);
            }
        } catch (NullPointerException e) {
            e.getMessage();
        }
    }

    public void showMessage(String message) {
        try {
            if (getView() != null) {
                getView().showMessage(message);
            }
        } catch (NullPointerException e) {
            e.getMessage();
        }
    }

    /**
     * Both context accessors return null when the view has been collected.
     */
    @Override
    public Context getActivityContext() {
        try {
            if (getView() != null) {
                return getView().getActivityContext();
            }
        } catch (NullPointerException e) {
            e.getMessage();
        }
        return null;
    }

    @Override
    public Context getAppContext() {
        try {
            if (getView() != null) {
                return getView().getAppContext();
            }
        } catch (NullPointerException e) {
            e.getMessage();
        }
        return null;
    }
}
