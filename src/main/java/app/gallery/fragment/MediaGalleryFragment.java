/*
 * Screen that shows a three-column grid of gallery thumbnails, with its states held in a
 * ViewFlipper: child 0 is the grid, child 1 a loading view and child 2 an error message. onAttach
 * keeps the host as MainActivityInterface, onCreate wires a GalleryPresenter to a
 * MediaGalleryModel, and onViewCreated shows loading and asks the model for image data.
 * showGallery then replaces the empty placeholder adapter with one built from the response, or
 * falls back to showError. The refresh button repeats the request only when the device is online.
 */
package app.gallery.fragment;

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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.MainActivityInterface;
import app.common.util.AnalyticsScreen;
import app.common.util.RegionHelper;
import app.coursemap.BaseFragment;
import app.gallery.adapter.GalleryThumbnailAdapter;
import app.gallery.presenter.GalleryContract;
import app.gallery.presenter.GalleryPresenter;
import app.gallery.view.GalleryView;
import app.settings.store.AppConfig;
import app.base.android.common.helper.util.StorageUtils;

import com.tcs.marathonproduct.gallery.beans.MediaGalleryResponse;
import com.tcs.marathonproduct.gallery.model.MediaGalleryModel;
import com.tcs.tatasteel.R;

/**
 * The MediaGalleryFragment initializes the media gallery.
 */
public class MediaGalleryFragment extends BaseFragment implements GalleryView, View.OnClickListener {

    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public TextView errorMessage;
    public ViewFlipper flipper;
    public ImageView refreshButton;
    public RelativeLayout mainLayout;
    /**
     * Host activity captured in onCreate and used for the grid, the region lookup, network checks
     * and strings; it is null until onCreate runs.
     */
    public Activity activity;
    public String region;
    /**
     * Held as the contract type; fetchImages casts it back to GalleryPresenter to reach the model.
     */
    public GalleryContract presenter;
    public MainActivityInterface mainActivityInterface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            activity = getActivity();
            // onAttach runs before onCreate in the fragment lifecycle, so the interface is already
            // set here if the host implements it.
            if (mainActivityInterface != null) {
                mainActivityInterface.onFragmentCreated();
            }
            // The presenter and model reference each other: the model is built with the presenter,
            // then stored in the presenter's model field.
            GalleryPresenter galleryPresenter = new GalleryPresenter(this);
            galleryPresenter.model = new MediaGalleryModel(galleryPresenter);
            presenter = galleryPresenter;
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.media_gallery_layout, container, false);

        flipper = view.findViewById(R.id.view_flipper_gallery);
        mainLayout = view.findViewById(R.id.rl_main_layout);
        recyclerView = view.findViewById(R.id.rv_gallery);
        // An empty placeholder adapter stays in place until showGallery installs one with data.
        recyclerView.setAdapter(new GalleryThumbnailAdapter());
        layoutManager = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(layoutManager);
        errorMessage = view.findViewById(R.id.txt_error_message);
        refreshButton = view.findViewById(R.id.iv_refresh);
        region = RegionHelper.getRegion(activity);
        // Error text is white in every branch; only the background differs, with the transparent
        // colour for the two listed regions and white for any other value.
        switch (region) {
            case "REGION_NOAMUNDI":
            case "REGION_BHUBANESWAR":
                errorMessage.setTextColor(getResources().getColor(R.color.white));
                mainLayout.setBackgroundColor(getResources().getColor(R.color.tata_steel_transparent));
                break;
            case "REGION_JAMSHEDPUR":
            default:
                errorMessage.setTextColor(getResources().getColor(R.color.white));
                mainLayout.setBackgroundColor(getResources().getColor(R.color.white));
                break;
        }
        //set on click listeners
        refreshButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            if (null != flipper) {
                // Shows the loading child before the first request, so the grid stays hidden until
                // a response arrives.
                flipper.setDisplayedChild(1);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        fetchImages();
    }

    @Override
    public void onResume() {
        super.onResume();
        // logs the gallery screen to analytics while online
        try {
            // The screen view is sent to analytics only when the network is available.
            if (StorageUtils.isNetworkAvailable(activity)) {
                StorageUtils.logScreenView(activity, AnalyticsScreen.Android_Gallery_Screen);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * requests the gallery images through the presenter's model
     */
    public final void fetchImages() {
        // Requires onCreate to have built the presenter and its model; the token from AppConfig is
        // passed along with the request.
        try {
            ((GalleryPresenter) presenter).model.getImageData(AppConfig.tokenKey);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_refresh) {
            try {
                // Nothing happens when the context is invalid; when offline, the error child shows
                // the no-connectivity message instead of sending a request.
                if (RegionHelper.isContextValid(activity)) {
                    if (StorageUtils.isNetworkAvailable(activity)) {
                        showLoading();
                        fetchImages();
                    } else {
                        showError(activity.getString(R.string.error_no_internet_connectivity));
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    public void showGallery(MediaGalleryResponse response) {
        // A null response, a null image list and an empty image list all lead to the no-data
        // error.
        if (response != null && response.getImageList() != null && response.getImageList().size() > 0) {
            try {
                flipper.setDisplayedChild(0);
                // Each successful response gets a new adapter and a new three-column layout
                // manager instead of updating the existing ones.
                recyclerView.setAdapter(new GalleryThumbnailAdapter(response.getImageList()));
                layoutManager = new GridLayoutManager(getActivity(), 3);
                recyclerView.setLayoutManager(layoutManager);
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            showError(activity.getResources().getString(R.string.no_data_found));
        }

    }

    public void showLoading() {
        try {
            if (null != flipper) {
                flipper.setDisplayedChild(1);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    public void showError(String message) {
        try {
            // Both views exist only after onCreateView, so earlier calls change nothing.
            if (null != flipper && null != errorMessage) {
                flipper.setDisplayedChild(2);
                errorMessage.setText(message);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public Context getActivityContext() {
        Context context = null;
        try {
            // Returns the activity saved in onCreate, or null before that.
            context = activity;
        } catch (Exception e) {
            e.getMessage();
        }
        return context;
    }

    @Override
    public Context getAppContext() {
        Context appContext = null;
        try {
            // Stays null when the host did not implement MainActivityInterface.
            if (mainActivityInterface != null)
                appContext = mainActivityInterface.getAppContext();
        } catch (Exception e) {
            e.getMessage();
        }
        return appContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof MainActivityInterface) {
                mainActivityInterface = (MainActivityInterface) context;
            } else {
                // The exception is caught just below, so a host without the interface leaves
                // mainActivityInterface null and the fragment carries on; the other uses
                // null-check it.
                throw new RuntimeException(context.toString() + " must implement FragmentMainActivityInterface");
            }
        } catch (RuntimeException e) {
            e.getMessage();
        }
    }

}
