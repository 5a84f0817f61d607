/*
 * Relays messages and list errors from the current-results model to its screen, and supplies that
 * screen's contexts. The view is held through a WeakReference. getView returns null when either
 * the reference or the view is gone, and in that case each forward does nothing. The model is
 * created with this presenter so that it can call back.
 */
package app.results.current.presenter;

import android.content.Context;

import app.results.current.view.CurrentResultsView;

import com.tcs.marathonproduct.results.current.model.CurrentResultsModel;
import com.tcs.marathonproduct.results.current.model.ICurrentResultsModel;

import java.lang.ref.WeakReference;

public class CurrentResultsPresenterImpl implements CurrentResultsPresenter {

    public WeakReference<CurrentResultsView> view;
    public ICurrentResultsModel model;

    public CurrentResultsPresenterImpl(CurrentResultsView currentResultsView) {
        this.view = new WeakReference<>(currentResultsView);
        this.model = new CurrentResultsModel(this);

    }




    public void showMessage(String message) {
        if (getView() != null) {
            getView().showResultMessage(message);
        }
    }

    public void showError(String s) {
        if (getView() != null ) {
            getView().showListError(s);
        }
    }

    /**
     * Returns null rather than throwing when the reference is missing or the view has been
     * collected.
     */
    public final CurrentResultsView getView() {
        return view != null ? view.get() : null;
    }

    @Override
    public Context getActivityContext() {
        // Any exception thrown while asking the view for its context is swallowed, and null is
        // returned.
        Context context = null;
        try {
            if (getView() != null) {
                context = getView().getActivityContext();
            }
        } catch (Exception e) {

            e.getMessage();
        }
        return context;
    }

    @Override
    public Context getAppContext() {
        return getView() != null ? getView().getAppContext(): null;
    }

  



}
