/*
 * Passes event image and video data to the view and builds the category list that the view shows.
 * The constructor creates an EventImageModel bound to this presenter. showImages and showError
 * cast the view to EventImageFragment, so the view given to the constructor must be that fragment.
 * showImages stores the whole map on the fragment, shows images ahead of videos, and fills the
 * fragment's category recycler.
 */
package app.eventimages.presenter;

import android.content.Context;
import android.view.View;

import app.eventimages.adapter.EventImageAdapter;
import app.eventimages.ui.EventImageFragment;
import app.eventimages.view.EventImageView;

import com.tcs.marathonproduct.event_images.model.EventImageModel;
import com.tcs.marathonproduct.event_images.model.IEventImageModel;
import com.tcs.tatasteel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EventImagePresenter implements EventImageContract {

    public EventImageView view;
    public IEventImageModel model;

    public EventImagePresenter(EventImageView view) {
        this.view = view;
        model = new EventImageModel(this);
    }

    /**
     * Throws rather than returning null, so whenever this returns, the null checks that callers
     * make on it are always true.
     */
    public final EventImageView getView() throws NullPointerException {
        if (view != null) {
            return view;
        }
        throw new NullPointerException("View unavailable");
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

    public void showError( String error) {
        if (getView() != null)
            ((EventImageFragment) getView()).showError(error);
    }

    public void showImages(HashMap<String, ArrayList> images) {

        if (images == null)
            return;

        if (getView() == null)
            return;

        EventImageFragment fragment = (EventImageFragment) getView();

        // The whole map is stored on the fragment before any display choice is made, even when the
        // map is empty.
        fragment.categoriesMap = images;

        if (!images.isEmpty()) {

                List<String> categories = new ArrayList<>();

                // Labels come from string resources in a fixed order, images before videos, and
                // the adapter receives them in that order.
                if (images.containsKey("images"))
                    categories.add(fragment.getString(R.string.heading_images));
                if (images.containsKey("videos"))
                    categories.add(fragment.getString(R.string.heading_videos));

                // Only one list is shown at first, and images win when both keys exist. A map
                // holding only "videos" shows videos. A non-empty map with neither key shows the
                // message below but still gets an empty category adapter.
                if(categories.contains(fragment.getString(R.string.heading_images))){
                    fragment.showImages(images.get("images"));
                }else if(categories.contains(fragment.getString(R.string.heading_videos))){
                    fragment.showVideos(images.get("videos"));
                }else{
                    fragment.showError("Data Will Be Available Soon");
                }

                fragment.categoriesRecycler.setVisibility(View.VISIBLE);
                EventImageAdapter adapter = new EventImageAdapter(fragment.activity,categories, fragment);
                fragment.categoriesRecycler.setAdapter(adapter);
        } else {
            // An empty map shows the no_data_found string and leaves the category recycler
            // unchanged.
            fragment.showError(fragment.activity.getResources().getString(R.string.no_data_found));
        }
    }
}
