/*
 * Forwards media gallery responses and errors to the view, casting it to MediaGalleryFragment. The
 * constructor creates a MediaGalleryModel bound to this presenter. getView throws
 * NullPointerException when no view is set, so the forwarding and context methods fail that way
 * instead of returning null.
 */
package app.gallery.presenter;

import android.content.Context;

import app.gallery.fragment.MediaGalleryFragment;
import app.gallery.view.GalleryView;

import com.tcs.marathonproduct.gallery.beans.MediaGalleryResponse;
import com.tcs.marathonproduct.gallery.model.IGalleryModel;
import com.tcs.marathonproduct.gallery.model.MediaGalleryModel;

public class GalleryPresenter implements GalleryContract {

    public GalleryView view;
    public IGalleryModel model;

    public GalleryPresenter(GalleryView view) {
        this.view = view;
        model = new MediaGalleryModel(this);

    }

    public final GalleryView getView() throws NullPointerException {
        if (view != null) {
            return view;
        }
        throw new NullPointerException("View unavailable");
    }

    public void showError( String error) {
        if (getView() != null)
            ((MediaGalleryFragment) getView()).showError(error);

    }

    public void showGallery(MediaGalleryResponse galleryResponse) {
        // A null response is dropped before the view is looked up, so it never raises the no-view
        // exception.
        if (galleryResponse == null)
            return;
        if (getView() != null)
            ((MediaGalleryFragment) getView()).showGallery(galleryResponse);
    }

    @Override
    public Context getActivityContext() {
        if (getView() != null)
            return getView().getActivityContext();
        else
            return null;
    }

    @Override
    public Context getAppContext() {
        if (getView() != null)
            return getView().getAppContext();
        else
            return null;
    }
}
