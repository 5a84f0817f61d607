/*
 * Connects the About screen's view to its model. The constructor keeps the view only through a
 * weak reference and builds an AboutModel around this presenter. fetchData hands the marathon name
 * and language to that model. Message and context calls reach the view only while the reference
 * still holds it.
 */
package app.about.presenter;

import android.content.Context;

import app.about.ui.AboutFragment;
import app.about.view.AboutView;

import com.tcs.marathonproduct.about.model.AboutModel;
import com.tcs.marathonproduct.about.model.IAboutModel;

import java.lang.ref.WeakReference;

/** Presenter of the About screen: loads the about text through AboutModel and hands it to the view. */
public class AboutPresenter implements AboutContract {
    /**
     * Each use reads this through getView() and checks for null, because the view may already have
     * been collected.
     */
    public final WeakReference<AboutView> viewRef;
    public final IAboutModel model;

    public AboutPresenter(AboutView view) {
        viewRef = new WeakReference<>(view);
        model = new AboutModel(this);
    }

    public AboutView getView() {
        return viewRef.get();
    }

    public void fetchData(String marathonName, String language) {
        model.getData(marathonName, this, language);
    }

    public void showMessage(String message) {
        // The view is cast to AboutFragment, so any AboutView given to the constructor must be
        // that fragment or this throws.
        if (getView() != null) {
            ((AboutFragment) getView()).showError(message);
        }
    }

    @Override
    public Context getActivityContext() {
        return getView() != null ? getView().getActivityContext() : null;
    }

    @Override
    public Context getAppContext() {
        return getView() != null ? getView().getAppContext() : null;
    }
}
