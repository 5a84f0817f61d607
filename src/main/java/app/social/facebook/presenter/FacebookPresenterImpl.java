/*
 * Forwards Facebook posts and messages from the model to the Facebook screen and fetches that
 * screen's activity context. The screen is held through a WeakReference and cast to
 * FacebookFragment each time it is used. The model is built with this presenter so it can call
 * back showFacebookResponse or showFacebookMessage. Each forward wraps getView in a try block that
 * swallows NullPointerException, so a null reference field or a collected view turns the call into
 * a no-op.
 */
package app.social.facebook.presenter;

import android.content.Context;

import app.social.facebook.view.FacebookView;

import com.tcs.marathonproduct.social.facebook.beans.FacebookResponse;
import com.tcs.marathonproduct.social.facebook.model.FacebookModel;
import com.tcs.marathonproduct.social.facebook.model.IFacebookModel;

import java.lang.ref.WeakReference;

import app.social.facebook.FacebookFragment;

public class FacebookPresenterImpl implements FacebookPresenter {

    public WeakReference<FacebookView> view;
    public IFacebookModel model;

    public void showFacebookMessage(String message) {
        try {
            if (getView() != null) {
                ((FacebookFragment) getView()).showError(message);

            }
        } catch (NullPointerException e) {
            e.getMessage();
        }
    }

    public FacebookPresenterImpl(FacebookView facebookView) {
        this.view = new WeakReference<>(facebookView);
        this.model = new FacebookModel(this);
    }

    public Context getActivityContext() {
        Context context = null;
        try {
            if (getView() != null) {
                context = ((FacebookFragment) getView()).getActivityContext();
            }
        } catch (NullPointerException e) {


            e.getMessage();
        }
        return context;
    }

    public void showFacebookResponse(FacebookResponse facebookResponse) {
        try {
            if (getView() != null) {
                ((FacebookFragment) getView()).showFacebookPosts(facebookResponse);

            }
        } catch (NullPointerException e) {
            e.getMessage();
        }
    }

    /**
     * Throws only when the reference field is null; a collected view comes back as null.
     */
    public FacebookView getView() throws NullPointerException {
        if (view == null) {
            throw new NullPointerException("View unavailable");
        }
        return view.get();
    }
}
