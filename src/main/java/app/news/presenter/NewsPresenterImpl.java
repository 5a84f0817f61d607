/*
 * Connects the news model to the news screen and holds the screen only weakly, so the presenter
 * does not keep it alive. The constructor wraps the view and builds a model that gets this
 * presenter for callbacks. showError and getActivityContext both reach the screen through getView
 * and a cast to NewsFragment.
 */
package app.news.presenter;

import android.content.Context;

import app.news.view.NewsView;

import com.tcs.marathonproduct.news.model.INewsModel;
import com.tcs.marathonproduct.news.model.NewsModel;

import java.lang.ref.WeakReference;

import app.news.ui.NewsFragment;

public class NewsPresenterImpl implements NewsPresenter {

    public WeakReference<NewsView> view;
    public INewsModel model;

    public void showError(String message) {
        if (getView() != null) {
            ((NewsFragment) getView()).showError(message);

        }
    }

    public NewsPresenterImpl(NewsView newsView) {
        this.view = new WeakReference<>(newsView);
        this.model = new NewsModel(this);
    }

    /**
     * A NullPointerException here is swallowed and null is returned.
     */
    public Context getActivityContext() {
        Context context = null;
        try {
            if (getView() != null) {
                context = ((NewsFragment) getView()).getActivityContext();
            }
        } catch (NullPointerException e) {


            e.getMessage();
        }
        return context;
    }

    /**
     * Throws only if the reference field itself is null; after the view has been collected it
     * returns null, which callers check for.
     */
    public NewsView getView() throws NullPointerException {
        if (view == null) {
            throw new NullPointerException("View unavailable");
        }
        return view.get();
    }
}
