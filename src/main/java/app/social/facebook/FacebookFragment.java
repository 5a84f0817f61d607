/*
 * Shows a feed of Facebook posts with pull-to-refresh, a refresh button and a tappable hashtag,
 * fetching posts through the presenter's model. onCreate builds the presenter, onCreateView binds
 * views, sets region colors and listeners, and onViewCreated shows the loading child (1) and
 * starts a load. Results come back through showFacebookPosts, which swaps in an animated adapter
 * on child 0, or through showError on child 2. FacebookLinkListener, RefreshListener and
 * StopRefreshRunnable reach into this fragment's public fields, so those fields must be bound
 * before they run.
 */
package app.social.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.settings.store.AppConfig;
import app.social.facebook.presenter.FacebookPresenter;
import app.social.facebook.presenter.FacebookPresenterImpl;
import app.social.facebook.view.FacebookView;
import app.coursemap.BaseFragment;
import app.common.util.AnalyticsScreen;
import app.common.util.RegionHelper;
import app.social.adapter.FacebookFeedAdapter;

import app.base.android.common.helper.util.StorageUtils;

import com.tcs.marathonproduct.social.facebook.beans.FacebookResponse;
import com.tcs.tatasteel.R;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class FacebookFragment extends BaseFragment implements FacebookView, View.OnClickListener {

    /**
     * loadFacebookData casts it to FacebookPresenterImpl to reach its model; null if onCreate
     * threw.
     */
    public FacebookPresenter presenter;
    public Activity activity;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public TextView errorText;
    public ImageView refreshButton;
    public ViewFlipper viewFlipper;

    /**
     * language is set to "en" on each load; region is set in onCreateView.
     */
    public String language, region;
    public RelativeLayout mainLayout;

    public TextView errorHeading;

    public FacebookFragment() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any exception from the network check or logging is swallowed so resuming continues.
        try {
            if (StorageUtils.isNetworkAvailable(activity)) {
                StorageUtils.logScreenView(activity, AnalyticsScreen.Android_Social_Facebook_Screen);
            }
        } catch (final Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View parentView = inflater.inflate(R.layout.social_facebook_layout, container, false);

        viewFlipper = parentView.findViewById(R.id.view_flipper_facebook);
        mainLayout = parentView.findViewById(R.id.rl_main_layout);
        errorText = parentView.findViewById(R.id.txt_error_message);

        swipeRefreshLayout = parentView.findViewById(R.id.social_swipe_container);

        recyclerView = parentView.findViewById(R.id.rv_social_facebook);

        // An empty adapter lets the list have an adapter before any data arrives;
        // showFacebookPosts replaces it.
        FacebookFeedAdapter adapter = new FacebookFeedAdapter();
        recyclerView.setAdapter(adapter);
        errorHeading = parentView.findViewById(R.id.errorHeading);

        final TextView tagText = parentView.findViewById(R.id.tv_name);
        // Unknown regions fall to default, the same as REGION_BHUBANESWAR. Only REGION_JAMSHEDPUR
        // uses black text on white.
        switch (region = RegionHelper.getRegion(activity)) {

            case "REGION_NOAMUNDI":
                errorText.setTextColor(getResources().getColor(R.color.white));
                errorHeading.setTextColor(getResources().getColor(R.color.white));
                mainLayout.setBackgroundColor(getResources().getColor(R.color.tata_steel_transparent));
                break;
            case "REGION_JAMSHEDPUR":

                errorText.setTextColor(getResources().getColor(R.color.black));
                errorHeading.setTextColor(getResources().getColor(R.color.black));
                mainLayout.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case "REGION_BHUBANESWAR":
            default:
                errorText.setTextColor(getResources().getColor(R.color.white));
                errorHeading.setTextColor(getResources().getColor(R.color.white));
                mainLayout.setBackgroundColor(getResources().getColor(R.color.tata_steel_transparent));
        }

        try {
            // Reads the region-specific "facebookTag" value, e.g. "run" is shown as "#run". When
            // the value is null, the text keeps its layout default and gets no click listener.
            final String tagName = StorageUtils.getString(activity, RegionHelper.toRegionKey("facebookTag"));
            if (tagName != null) {
                tagText.setText("#" + tagName);
                tagText.setOnClickListener(new FacebookLinkListener(this));
            }
        } catch (final Exception ex) {
            ex.getMessage();
        }


        // Runs after the view is attached and clears any refresh indicator the layout may start
        // with.
        swipeRefreshLayout.post(new StopRefreshRunnable(this));
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));

        refreshButton = parentView.findViewById(R.id.iv_refresh);
        refreshButton.setOnClickListener(this);

        return parentView;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            activity = getActivity();
            presenter = new FacebookPresenterImpl(this);
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        // If onCreate failed to build the presenter, neither the loading state nor the load
        // happens.
        if (presenter != null) {

            if (viewFlipper != null) {
                viewFlipper.setDisplayedChild(1);
            }
            loadFacebookData();
        }
    }

    public final void loadFacebookData() {
        // Always requests English posts, so the null check below always passes.
        language = "en";
        if (language != null) {
            ((FacebookPresenterImpl) presenter).model.getData(AppConfig.tokenKey, language);
        }
    }

    @Override
    public void onClick(final View clickedView) {
        switch (clickedView.getId()) {
            case R.id.btn_scribble:

                break;
            case R.id.iv_refresh:
                try {

                    // Shows loading and reloads only when online; otherwise it shows the
                    // no-connectivity message on the error child.
                    if (RegionHelper.isContextValid(activity)) {

                        if (StorageUtils.isNetworkAvailable(activity)) {

                            showLoading();
                            loadFacebookData();
                        } else {
                            showError(activity.getString(R.string.error_no_internet_connectivity));
                        }
                    }
                } catch (final Exception ex) {
                    ex.getMessage();
                }
                break;
        }
    }

    public void showFacebookPosts(@Nullable FacebookResponse facebookResponse) {
        // A null response or an empty post list shows the no-data message instead.
        if (facebookResponse != null && facebookResponse.getData().size() > 0) {
            try {
                viewFlipper.setDisplayedChild(0);

                // A new adapter is built for each response and wrapped twice, so rows get both
                // fade-in and scale-in animations.
                FacebookFeedAdapter facebookFeedAdapter = new FacebookFeedAdapter(activity, facebookResponse.getData());

                AlphaInAnimationAdapter alphaInAnimationAdapter = new AlphaInAnimationAdapter(facebookFeedAdapter);

                ScaleInAnimationAdapter scaleInAnimationAdapter = new ScaleInAnimationAdapter(alphaInAnimationAdapter);
                recyclerView.setAdapter(scaleInAnimationAdapter);

                // A span count of 1 gives a single column, laid out like a vertical list.
                recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));

                // Stops the pull-to-refresh spinner started by RefreshListener.
                swipeRefreshLayout.setRefreshing(false);
            } catch (final Exception ex) {
                ex.getMessage();
            }
        } else {
            showError(getResources().getString(R.string.no_data_found));
        }
    }

    public void showError(String message) {
        try {
            // All three views must be bound; before onCreateView the call does nothing.
            if (viewFlipper != null && errorText != null && swipeRefreshLayout != null) {
                viewFlipper.setDisplayedChild(2);
                errorText.setText(message);
                swipeRefreshLayout.setRefreshing(false);
            }
        } catch (final Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public Context getActivityContext() {
        try {
            // Returns the activity cached in onCreate, so null before onCreate has run.
            return activity;
        } catch (final Exception ex) {
            ex.getMessage();
            return null;
        }

    }

    public void showLoading() {
        // Child 1 is the loading state, also shown by onViewCreated before the first load.
        if(viewFlipper != null){
            viewFlipper.setDisplayedChild(1);
        }
    }
}
