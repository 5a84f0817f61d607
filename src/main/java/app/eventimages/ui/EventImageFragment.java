/*
 * Shows event photos or videos for a bib number the user types, inside a ViewFlipper whose
 * children are switched by index: 1 for the grid, 4 for an error message, 3 before each request
 * and 0 after clearing. onAttach stores the host interface, onCreate builds the presenter with its
 * model and captures the activity, and onCreateView binds the views and wires the search box and
 * the search, clear and refresh buttons. Search and refresh both end in loadImages, which sends
 * the stored token and the typed text to the model. showImages, showVideos and showError then
 * render a result into the grid or into the error child.
 */
package app.eventimages.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.android.common.helper.util.StorageUtils;
import app.main.MainActivityInterface;
import app.coursemap.BaseFragment;
import app.common.util.AnalyticsScreen;
import app.common.util.RegionHelper;
import app.eventimages.adapter.ImageGridAdapter;
import app.eventimages.presenter.EventImageContract;
import app.eventimages.presenter.EventImagePresenter;
import app.eventimages.base.EventImageBase;
import app.eventimages.view.EventImageView;
import app.settings.store.AppConfig;

import com.tcs.marathonproduct.event_images.beans.Images;
import com.tcs.marathonproduct.event_images.beans.Videos;
import com.tcs.marathonproduct.event_images.model.EventImageModel;
import com.tcs.tatasteel.R;
import com.tcs.tatasteel.event_images.view.activity.EventImageFullScreenActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class EventImageFragment extends BaseFragment implements EventImageView, View.OnClickListener, EventImageBase {

    /**
     * The view references from here to clearButton stay null until onCreateView binds them;
     * activity is set in onCreate and host in onAttach.
     */
    public RelativeLayout contentLayout;
    public RecyclerView categoriesRecycler;
    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;
    public ViewFlipper vfEventImages;
    public EditText searchBibInput;
    public RelativeLayout rlnoImages;
    public TextView txtNoRunners;
    public TextView txtErrorMessage;
    public ImageButton btnSearchImages;
    public Activity activity;
    /**
     * Held as the contract type, but loadImages casts it back to EventImagePresenter to reach its
     * model field, so it must be the object built in onCreate.
     */
    public EventImageContract eventImagesPresenter;
    public ImageView ivRefresh;
    public Button clearButton;
    public HashMap<String, ArrayList> categoriesMap;
    public MainActivityInterface host;

    @Override
    public void onResume() {
        super.onResume();
        // The screen view is logged only when a network is available, so resumes while offline are
        // not recorded.
        if (StorageUtils.isNetworkAvailable(activity)) {
            StorageUtils.logScreenView(activity, AnalyticsScreen.Android_Gallery_Screen);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_image, container, false);
        vfEventImages = view.findViewById(R.id.view_flipper_gallery);
        contentLayout = view.findViewById(R.id.rl_main_layout);
        recyclerView = view.findViewById(R.id.rv_gallery);
        // An empty adapter is set first so the grid has an adapter before any result arrives;
        // showImages and showVideos later replace both the adapter and the layout manager.
        recyclerView.setAdapter(new ImageGridAdapter());
        // Uses the activity captured in onCreate, which the Android lifecycle runs before
        // onCreateView; the grid has three columns.
        gridLayoutManager = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        txtErrorMessage = view.findViewById(R.id.txt_error_message);
        txtNoRunners = view.findViewById(R.id.txt_no_runners);
        ivRefresh = view.findViewById(R.id.iv_refresh);
        btnSearchImages = view.findViewById(R.id.button_search_images);
        searchBibInput = view.findViewById(R.id.search_bib_et);
        rlnoImages = view.findViewById(R.id.rl_no_images);
        clearButton = view.findViewById(R.id.clearable_button_clear);
        categoriesRecycler = view.findViewById(R.id.rv_currentresults_event_categories);

        // The categories list scrolls horizontally, and clearing the search hides it again.
        categoriesRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Jamshedpur uses dark text on a white background, all other regions light text
        switch (RegionHelper.getRegion(activity)) {
            case "REGION_JAMSHEDPUR":
                txtErrorMessage.setTextColor(getResources().getColor(R.color.black));
                ivRefresh.setColorFilter(getResources().getColor(R.color.black));
                txtNoRunners.setTextColor(getResources().getColor(R.color.black));
                contentLayout.setBackgroundColor(getResources().getColor(R.color.tata_steel_transparent));
                vfEventImages.setBackgroundColor(getResources().getColor(R.color.white));
                break;

            // The default branch leaves the refresh icon untinted and gives the flipper the same
            // background as the content layout.
            default:
                txtErrorMessage.setTextColor(getResources().getColor(R.color.white));
                txtNoRunners.setTextColor(getResources().getColor(R.color.white));
                contentLayout.setBackgroundColor(getResources().getColor(R.color.tata_steel_transparent));
                vfEventImages.setBackgroundColor(getResources().getColor(R.color.tata_steel_transparent));
        }
        ivRefresh.setOnClickListener(this);
        btnSearchImages.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // The keyboard's search action goes through performClick, so it gets the same empty-text
        // check as the button. Returning true consumes that action, while any other action returns
        // false and keeps its default handling.
        searchBibInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                btnSearchImages.performClick();
                return true;
            }
            return false;
        });
        // The watcher shows or hides clearButton as the text changes, so clearButton must already
        // be bound when this line runs.
        searchBibInput.addTextChangedListener(new SearchTextWatcher(EventImageFragment.this));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // The presenter receives this fragment as its view, then the model is created with the
        // presenter and stored in the presenter's public model field, so the two reference each
        // other.
        EventImagePresenter presenter = new EventImagePresenter(this);
        presenter.model = new EventImageModel(presenter);
        eventImagesPresenter = presenter;
    }

    public final void loadImages() {
        // Sends the stored token and the current search text as the bib number. Any exception from
        // the request is caught and ignored, so the flipper stays on whatever child the caller
        // set.
        try {
            ((EventImagePresenter) eventImagesPresenter).model.getImageData(AppConfig.tokenKey, searchBibInput.getText().toString());
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Clearing empties the field, which through SearchTextWatcher also hides this button.
            // It then returns the flipper to child 0 and hides the categories list.
            case R.id.clearable_button_clear:
                searchBibInput.setText("");
                vfEventImages.setDisplayedChild(0);
                categoriesRecycler.setVisibility(View.GONE);
                break;
            case R.id.button_search_images:
                // A blank field shows a toast and sends nothing; otherwise the keyboard is hidden,
                // the flipper moves to child 3 and the request starts.
                if (!TextUtils.isEmpty(searchBibInput.getText().toString())) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(Objects.requireNonNull(activity.getCurrentFocus()).getWindowToken(), 0);
                    }
                    if (vfEventImages != null) {
                        vfEventImages.setDisplayedChild(3);
                    }
                    loadImages();
                } else {
                    Toast.makeText(activity, "Please Enter BIB Number", Toast.LENGTH_SHORT).show();
                }
                break;
            // Refresh does nothing when RegionHelper reports the context as invalid, and shows the
            // no-connectivity error when offline. Unlike search it does not check the text, so an
            // empty bib number is sent as it is.
            case R.id.iv_refresh:
                if (RegionHelper.isContextValid(activity)) {
                    if (StorageUtils.isNetworkAvailable(activity)) {
                        if (vfEventImages != null)
                            vfEventImages.setDisplayedChild(3);
                        loadImages();
                    } else {
                        showError(activity.getString(R.string.error_no_internet_connectivity));
                    }
                }
                break;
        }
    }

    public final void showImages(ArrayList<Images> crImagesList) {
        // A null or empty list goes to the no-data error. Otherwise child 1 is shown, the
        // no-images layout is hidden, and a new adapter tagged images, with this fragment as its
        // owner, gets a fresh three-column layout manager.
        if (crImagesList != null && crImagesList.size() > 0) {
            vfEventImages.setDisplayedChild(1);
            rlnoImages.setVisibility(View.GONE);
            recyclerView.setAdapter(new ImageGridAdapter(crImagesList, "images", this));
            gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            recyclerView.setLayoutManager(gridLayoutManager);
        } else {
            showError(activity.getString(R.string.no_data_found));
        }
    }

    public void openFullScreen(ArrayList<String> imageArrayList, int getCurrentPosition) {
        // The list and position go into a Bundle under eventImages and imagePosition, and that
        // Bundle goes into the intent under eventBundle, so the full-screen activity must read
        // both keys from the nested Bundle.
        Intent intent = new Intent(activity, EventImageFullScreenActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("eventImages", imageArrayList);
        bundle.putInt("imagePosition", getCurrentPosition);
        intent.putExtra("eventBundle", bundle);
        activity.startActivity(intent);
    }

    public void showError(String errorMessage) {
        // Does nothing while the flipper or the error text is unbound, for example before
        // onCreateView; otherwise child 4 shows the message.
        if (vfEventImages != null && txtErrorMessage != null) {
            vfEventImages.setDisplayedChild(4);
            txtErrorMessage.setText(errorMessage);
        }
    }

    @Override
    public Context getActivityContext() {
        // This is the activity captured in onCreate, so it is null before onCreate runs.
        return activity;
    }

    public final void showVideos(ArrayList<Videos> videoList) {
        // Follows the same flow as showImages, but the adapter is tagged videos and holds the
        // video list.
        if (videoList != null && videoList.size() > 0) {
            vfEventImages.setDisplayedChild(1);
            rlnoImages.setVisibility(View.GONE);
            recyclerView.setAdapter(new ImageGridAdapter(videoList, "videos", this));
            gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            recyclerView.setLayoutManager(gridLayoutManager);
        } else {
            showError(activity.getString(R.string.no_data_found));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that is not a MainActivityInterface makes attaching fail with a
        // RuntimeException, so host is set whenever the fragment is attached.
        if (context instanceof MainActivityInterface)
            host = (MainActivityInterface) (context);
        else
            throw new RuntimeException(context.toString()

                    + " must implement FragmentMainActivityInterface");
    }

    @Override
    public Context getAppContext() {
        // Returns null only before onAttach has run.
        return host != null ? host.getAppContext() : null;
    }
}
