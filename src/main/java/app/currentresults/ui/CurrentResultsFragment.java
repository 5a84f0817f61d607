/*
 * Drives a live race results screen. It reads stored master data into a list of events, shows
 * category tabs for the chosen event, and asks the results presenter's model for the runners of
 * the chosen category. Answers arrive through showResultsResponse, which fills a grouped runner
 * list and also flattens every runner into mRunnerList. Tapping a runner opens a slide-up panel
 * and asks the search presenter for that runner's checkpoints, which come back through
 * showCheckpointResult. Three view flippers hold the state of the page, the runner list and the
 * panel: child 0 holds content, child 1 is shown while waiting and child 2 shows an error. The
 * last requested category and event are kept in static fields so that a pull to refresh repeats
 * the same request.
 */
package app.currentresults.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.util.AnalyticsEvent;
import app.common.util.AnalyticsScreen;
import app.common.util.RegionHelper;
import app.coursemap.BaseFragment;
import app.main.lists.EventListAdapter;
import app.main.MainActivityInterface;
import app.results.adapter.CategoryTabAdapter;
import app.results.adapter.GenderGroupAdapter;
import app.results.current.presenter.CurrentResultsPresenter;
import app.results.current.presenter.CurrentResultsPresenterImpl;
import app.results.current.view.CurrentResultsView;
import app.search.presenter.SearchPresenter;
import app.search.presenter.SearchPresenterImpl;
import app.search.view.SearchView;
import app.settings.store.AppConfig;
import app.settings.store.SessionPrefs;
import app.base.android.common.helper.util.StorageUtils;
import app.tracking.runners.adapter.CheckpointAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.tcs.marathonproduct.common.beans.CommonEventBean;
import com.tcs.marathonproduct.common.beans.masterdata_events.CategoryDetail;
import com.tcs.marathonproduct.common.beans.masterdata_events.MasterDatum;
import com.tcs.marathonproduct.results.current.beans.CurrentSearchResultMain;
import com.tcs.marathonproduct.results.current.beans.Result;
import com.tcs.marathonproduct.results.current.beans.ResultsCurrentRequestBody;
import com.tcs.marathonproduct.results.current.beans.ResultsCurrentResponse;
import com.tcs.marathonproduct.results.current.model.ICurrentResultsModel;
import com.tcs.marathonproduct.tracking_and_search.beans.checkpoint.CheckPointInput;
import com.tcs.marathonproduct.tracking_and_search.beans.checkpoint.CheckPointResult;
import com.tcs.marathonproduct.tracking_and_search.beans.checkpoint.RunnerInfo;
import com.tcs.marathonproduct.tracking_and_search.beans.checkpoint.SearchKey;
import com.tcs.marathonproduct.tracking_and_search.beans.runner.RunnerIndividual;
import com.tcs.marathonproduct.tracking_and_search.model.SearchAndTrackingModel;
import com.tcs.tatasteel.R;
import com.tcs.tatasteel.common.fragments.EventListComponentLayout;
import com.tcs.tatasteel.results.current.view.CurrentResultsHelpScreenActivity;
import com.tcs.tatasteel.results.current.view.CurrentSearchResultsActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/*CurrentResultsFragment is the fragment for Current Results Screen*/
public class CurrentResultsFragment extends BaseFragment
        implements CurrentResultsView, SearchView, View.OnClickListener {

  /**
   * Set from getActivity() in onCreate and used by most methods for resources, stored values and
   * network checks, so those methods rely on onCreate having run first.
   */
  public Context context;
  public SlidingUpPanelLayout slidingPanel;
  /**
   * Null while the panel is collapsed; otherwise it holds the name of the new panel state, as set
   * by the slide listener in initViews.
   */
  public String panelState;
  public ImageButton hideButton;
  public ImageButton refreshButton;
  public TextView raceNameView;
  public TextView lastCrossedView;
  public TextView lastCrossedTimeView;
  public RecyclerView checkpointRecycler;
  /* Adapters */
  public CategoryTabAdapter categoryAdapter;
  /* MVP related vars */
  public CurrentResultsPresenter presenter;
  /* MVP related vars*/
  public SearchPresenter searchTrackingPresenter;
  /* General */
  public MainActivityInterface mainActivityInterface;
  /**
   * Flat list of every runner from the last results response, rebuilt by storeRunners. The
   * checkpoint refresh in onClick only builds a request when this list is non-empty.
   */
  public List<RunnerIndividual> mRunnerList;
  public EditText searchEditText;
  public ImageView searchIcon;
  public Button clearButton;
  public ViewFlipper checkpointFlipper;
  public ViewFlipper outerFlipper;
  public ViewFlipper innerFlipper;
  public SwipeRefreshLayout swipeRefresh;
  public TextView errorText;
  public TextView innerErrorText;
  public TextView checkpointErrorText;
  public EventListComponentLayout eventListLayout;
  public String language;
  public String region;
  public RecyclerView eventCategoriesRecycler;
  public RecyclerView mRunnersList;
  /**
   * The runner last tapped in the results list. The hide button sets it back to null, and the
   * checkpoint refresh does nothing while it is null.
   */
  public RunnerIndividual selectedRunner = null;
  /**
   * Static, so the value is shared by every instance and outlives this fragment's views. It is
   * written by each startSearchWith call and read by pull to refresh to repeat that call.
   */
  public static String lastCategoryId;
  public static String lastEventId;

  /**
   * Creates the fragment with an empty arguments bundle; nothing in this class reads values from
   * it.
   */
  public static CurrentResultsFragment newInstance() {
    Bundle args = new Bundle();
    CurrentResultsFragment fragment = new CurrentResultsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onStart() {
    // Each lifecycle callback asks the host activity to rebuild its options menu, so the items
    // enabled by setHasOptionsMenu in onCreate follow the fragment's state.
    getActivity().invalidateOptionsMenu();
    super.onStart();
  }

  @Override
  public void onPause() {
    getActivity().invalidateOptionsMenu();
    super.onPause();
  }

  @Override
  public void onStop() {
    getActivity().invalidateOptionsMenu();
    super.onStop();
  }

  @Override
  public void onResume() {
    getActivity().invalidateOptionsMenu();
    // The screen-view analytics event is sent only when a network is available, and any exception
    // is swallowed so that tracking cannot stop the resume.
    try {
      if (StorageUtils.isNetworkAvailable(context)) {
        StorageUtils.trackEvent(getActivity(), AnalyticsScreen.Android_CurrentResults_Screen);
      }
    } catch (Exception ex) {
      ex.getMessage();
    }
    super.onResume();
  }

  @Override
  public void onDestroyView() {
    getActivity().invalidateOptionsMenu();
    super.onDestroyView();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The presenter is given this fragment as its view, so its results come back through the
    // CurrentResultsView methods below. startSearchWith later reaches its model field through a
    // cast to this concrete class.
    presenter = new CurrentResultsPresenterImpl(this);
    /* MVP related */
    SearchPresenterImpl searchPresenterImpl = new SearchPresenterImpl(this);
    // The search presenter's model is assigned here by hand; loadCheckpoints in onClick goes
    // through this presenter.
    searchPresenterImpl.model = new SearchAndTrackingModel(searchPresenterImpl);
    searchTrackingPresenter = searchPresenterImpl;

    // Context is captured before region is read from it, and onCreateView relies on region being
    // set to choose the layout.
    this.context = getActivity();

    region = RegionHelper.getRegion(context);
    /* This is Important to show menu appBarItems of this fragment in MainActivity */
    setHasOptionsMenu(true);

    try {
      if (StorageUtils.isNetworkAvailable(context)) {
        StorageUtils.trackEvent(getActivity(), AnalyticsScreen.Android_CurrentResults_Screen);
      }
    } catch (Exception ex) {
      ex.getMessage();
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v;
    // The region value picks one of three layouts, and any unknown region falls back to the same
    // layout as the third case. Every layout must contain the ids looked up in initViews, because
    // most of those lookups are used there without null checks.
    switch (region) {
      case "REGION_NOAMUNDI":
        v =
            inflater.inflate(
                R.layout.fragment_current_results_with_checkpoints_slideup_panel_search,
                container,
                false);
        break;
      case "REGION_JAMSHEDPUR":
        v =
            inflater.inflate(
                R.layout.fragment_current_results_with_checkpoints_slideup_panel_search_jamshedpur,
                container,
                false);
        break;
      case "REGION_BHUBANESWAR":
        v =
            inflater.inflate(
                R.layout.fragment_current_results_with_checkpoints_slideup_panel_search_bhubaneswar,
                container,
                false);

        break;
      default:
        v =
            inflater.inflate(
                R.layout.fragment_current_results_with_checkpoints_slideup_panel_search_bhubaneswar,
                container,
                false);
        initViews(v);
    }

    // Every listener and placeholder adapter is attached here, so the inflated view must pass
    // through initViews before it is returned.
    initViews(v);
    return v;
  }

  //Not Implemented
  @Override
  public void showRunners(List<RunnerIndividual> runnerIndividuals) {}

  /**
   * Instantiate the view components in the fragment
   *
   * @param v - root view of fragment
   */
  public final void initViews(View v) {
    // Fixed language code, sent with both the results request and the checkpoint request.
    language = "en";

    outerFlipper = v.findViewById(R.id.view_flipper_outer);

    if (outerFlipper != null) {
      // The whole page stays on child 1 until onViewCreated finds stored master data and switches
      // to child 0, or shows an error on child 2.
      outerFlipper.setDisplayedChild(1);
    }

    innerFlipper = v.findViewById(R.id.view_flipper_inner);
    swipeRefresh = v.findViewById(R.id.results_swipe_container);
    eventListLayout = v.findViewById(R.id.event_list_component);
    // These placeholder adapters give the lists an adapter before any data arrive. They are
    // replaced in onViewCreated, loadCategories and showResultsResponse.
    EventListAdapter eventListAdapter = new EventListAdapter();
    eventListLayout.setAdapter(eventListAdapter);

    eventCategoriesRecycler = v.findViewById(R.id.rv_currentresults_event_categories);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
    eventCategoriesRecycler.setLayoutManager(layoutManager);
    categoryAdapter = new CategoryTabAdapter();
    eventCategoriesRecycler.setAdapter(categoryAdapter);

    mRunnersList = v.findViewById(R.id.rv_current_results_runners);
    // A grid with a span count of 1 lays the runner groups out as a single column.
    RecyclerView.LayoutManager mRunnerlayoutManager = new GridLayoutManager(context, 1);
    mRunnersList.setLayoutManager(mRunnerlayoutManager);
    GenderGroupAdapter genderGroupAdapter = new GenderGroupAdapter();
    mRunnersList.setAdapter(genderGroupAdapter);
    errorText = v.findViewById(R.id.txt_error_message);
    innerErrorText = v.findViewById(R.id.txt_error_message_inner);
    RelativeLayout mRlDragView = v.findViewById(R.id.rl_drag_view);
    // The lookup is scoped to the drag view so this field refers to the panel's own error text and
    // not the page-level text that errorText finds by the same id.
    checkpointErrorText = mRlDragView.findViewById(R.id.txt_error_message);
    ImageView iV = mRlDragView.findViewById(R.id.iv_refresh);
    // The panel's own refresh icon is hidden. Checkpoints are loaded instead when a runner tap
    // calls onClick with refreshButton.
    iV.setVisibility(View.GONE);
    checkpointRecycler = v.findViewById(R.id.rv_checkpoint_details);
    LinearLayoutManager llm = new LinearLayoutManager(context);
    checkpointRecycler.setHasFixedSize(true);
    checkpointRecycler.setLayoutManager(llm);

    checkpointFlipper = v.findViewById(R.id.view_flipper_checkpoint_panel);
    slidingPanel = v.findViewById(R.id.sliding_layout);
    // The panel starts hidden and only expands once a runner is tapped in showResultsResponse.
    hideSlidingPanel();
    slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
      @Override
      public void onPanelSlide(View panel, float slideOffset) {

      }

      @Override
      public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        // A collapsed panel is recorded as null rather than as a state name.
        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
          panelState = null;
        } else
          panelState = String.valueOf(newState);
      }
    });
    hideButton = v.findViewById(R.id.ib_hide);
    ImageButton shareButton = v.findViewById(R.id.ib_share);
    ImageButton certificateButton = v.findViewById(R.id.ib_share_certificate);
    // The share, certificate and map actions of the panel are not offered on this screen.
    shareButton.setVisibility(View.GONE);
    certificateButton.setVisibility(View.GONE);
    ImageButton mapButton = v.findViewById(R.id.ib_map);
    mapButton.setVisibility(View.GONE);
    raceNameView = v.findViewById(R.id.tv_race_name);
    lastCrossedView = v.findViewById(R.id.tv_last_crossed_value);
    lastCrossedTimeView = v.findViewById(R.id.txtLastCrossedTime);
    refreshButton = v.findViewById(R.id.ib_refresh_btn);
    // Hidden, yet still used: its click listener is the entry point that the runner tap calls to
    // load checkpoints.
    refreshButton.setVisibility(View.GONE);

    // Posted so that it runs after layout, making sure the spinner is off when the view first
    // appears.
    swipeRefresh.post(
        new Runnable() {
          @Override
          public void run() {
            swipeRefresh.setRefreshing(false);
          }
        });

    swipeRefresh.setOnRefreshListener(
        new SwipeRefreshLayout.OnRefreshListener() {
          @Override
          public void onRefresh() {
            try {
              if (StorageUtils.isNetworkAvailable(context)) {
                swipeRefresh.setRefreshing(true);
                // Repeats the last request with the static ids. If no search has run yet in this
                // process, both ids are still null and are passed as they are.
                startSearchWith(lastCategoryId, lastEventId);
              } else {
                swipeRefresh.setRefreshing(false);
                String message = context.getResources().getString(R.string.error_no_internet_connectivity);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
              }
            } catch (Exception ex) {
              ex.getMessage();
            }

            // The spinner is stopped as soon as the request is sent, not when the answer arrives;
            // the inner flipper's waiting child shows progress instead.
            swipeRefresh.setRefreshing(false);
          }
        });

    mRunnersList.addOnScrollListener(
        new RecyclerView.OnScrollListener() {
          @Override
          public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}

          @Override
          public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Reads the top edge of the first visible child; a value of 0 or more means the list
            // is at its top or empty. For example, a first child at -40 px disables pull to
            // refresh, so an upward scroll in the list is not taken as a refresh.
            int topRowVerticalPosition =
                (recyclerView == null || recyclerView.getChildCount() == 0)
                    ? 0
                    : recyclerView.getChildAt(0).getTop();
            swipeRefresh.setEnabled(topRowVerticalPosition >= 0);
          }
        });

    searchEditText = v.findViewById(R.id.et_search);
    searchIcon = v.findViewById(R.id.button_search_runner);
    clearButton = v.findViewById(R.id.btn_clearable_button_clear);
    searchEditText.setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The keyboard's search action is routed through the search icon's click, so both
            // paths end in startSearch.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
              searchIcon.performClick();
              return true;
            }
            return false;
          }
        });

    searchEditText.addTextChangedListener(
        new TextWatcher() {

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the clear button while the field holds any text and hides it once the field is
            // empty.
            if (s.length() > 0) clearButton.setVisibility(View.VISIBLE);
            else if (s.length() > 0) return;
            else clearButton.setVisibility(View.GONE);
          }

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void afterTextChanged(Editable s) {}
        });

    // All four buttons share this fragment's onClick, which dispatches on the view id.
    hideButton.setOnClickListener(this);
    refreshButton.setOnClickListener(this);
    searchIcon.setOnClickListener(this);
    clearButton.setOnClickListener(this);
  }

  @Override
  public void onViewCreated(View v, Bundle savedInstanceState) {
    /* Build the event list from the master data kept in storage */
    String masterDataJson = StorageUtils.getString(context, "masterdata");
    List<MasterDatum> masterData;

    if (masterDataJson != null) {
      // A TypeToken is needed because the generic list type is erased at runtime, and Gson needs
      // it to build MasterDatum items rather than maps.
      Type allItemsType = new TypeToken<ArrayList<MasterDatum>>() {}.getType();
      masterData = new Gson().fromJson(masterDataJson, allItemsType);
      // If the parsed list is null or empty, no branch runs, and the page stays on outer child 1.
      if (masterData != null && masterData.size() > 0) {
        List<CommonEventBean> eventItems = new ArrayList<>();
        if (outerFlipper != null) {
          outerFlipper.setDisplayedChild(0);
        }

        // Each MasterDatum becomes one CommonEventBean. Null fields are left unset, and an empty
        // category list is also left unset, so loadCategories then receives null and searches
        // without a category.
        for (MasterDatum item : masterData) {
          CommonEventBean eventItem = new CommonEventBean();

          if (item.getEventName() != null) {
            eventItem.setTitle(item.getEventName());
          }

          if (item.getEventId() != null) {
            eventItem.setEventId(item.getEventId());
          }

          if (item.getCategoryDetails() != null && item.getCategoryDetails().size() > 0) {
            eventItem.setCategoryDetailList(item.getCategoryDetails());
          }

          if (item.getApiName() != null) eventItem.setApiName(item.getApiName());

          eventItems.add(eventItem);
        }

        // A single event only sets the header and hides the dropdown indicator. With more events,
        // a dropdown adapter is attached whose click sets the header, logs an analytics event,
        // loads that event's categories and collapses the list.
        if (eventItems.size() == 1) {
          eventListLayout.setEventNameHeaderText(eventItems.get(0).getTitle());
          eventListLayout.hideIndicator();
        } else if (eventItems.size() > 1) {
          eventListLayout.setEventNameHeaderText(eventItems.get(0).getTitle());
          EventListAdapter mEventsListAdapter =
              new EventListAdapter(
                  context,
                  eventItems,
                  eventListLayout,
                  (eventItem, pos) -> {
                    try {
                      eventListLayout.setEventNameHeaderText(eventItem.getTitle());
                      try {
                        StorageUtils.trackEvent(
                            getActivity(),
                            "Android_Current_Result_"
                                + eventItem.getTitle()
                                + "_DropDownButton");
                      } catch (Exception ex) {
                        ex.getMessage();
                      }
                      List<CategoryDetail> eventCategories = eventItem.getCategoryDetailList();
                      String eventId = eventItem.getEventId();

                      loadCategories(eventCategories, eventId);
                      eventListLayout.collapse();
                    } catch (Exception ex) {
                      ex.getMessage();
                    }
                  });

          eventListLayout.setAdapter(mEventsListAdapter);
        } else {
          String message =
              context.getResources().getString(R.string.error_offline_mode_masterdata);
          showPageError(message);
          swipeRefresh.setRefreshing(false);
          return;
        }

        // Whatever the number of events, the first one is loaded by default when the screen opens.
        List<CategoryDetail> eventCategories = eventItems.get(0).getCategoryDetailList();
        String eventId = eventItems.get(0).getEventId();
        String apiName = eventItems.get(0).getApiName();
        loadCategories(eventCategories, eventId);

        swipeRefresh.setRefreshing(false);
      }
    } else {
      String message = context.getResources().getString(R.string.error_offline_mode_masterdata);
      showPageError(message);
    }
  }

  /**
   * Three cases. Null categories hide the tabs and search the event with an empty category id. A
   * non-empty list shows the tabs and searches the first category. An empty list shows the
   * no-runners message. Offline, the first two cases show an inline error instead of searching.
   */
  public final void loadCategories(List<CategoryDetail> categoryDetails, String eventId) {
    String message = "";

    if (categoryDetails == null) {
      if (eventCategoriesRecycler != null) {
        eventCategoriesRecycler.setVisibility(View.GONE);
      }

      if (StorageUtils.isNetworkAvailable(context)) {
        String id = "";
        startSearchWith(id, eventId);
      } else {
        message = context.getResources().getString(R.string.error_no_internet_connectivity);
        showInlineError(message);
      }
    } else if (categoryDetails.size() > 0) {
      if (StorageUtils.isNetworkAvailable(context)) {
        if (eventCategoriesRecycler != null) {
          eventCategoriesRecycler.setVisibility(View.VISIBLE);
        }

        // Each tab click starts a search for that category, using the event id captured when the
        // tabs were built.
        categoryAdapter =
            new CategoryTabAdapter(
                context,
                categoryDetails,
                (category, pos) -> {
                  startSearchWith(category.getId(), eventId);
                });
        eventCategoriesRecycler.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();
        // The first category is searched right away; for example, tabs [A, B] start with a search
        // for A.
        String id = categoryDetails.get(0).getId();
        startSearchWith(id, eventId);
      } else {
        message = context.getResources().getString(R.string.error_no_internet_connectivity);
        showInlineError(message);
      }
    } else {
      message = getString(R.string.no_runners_found);
      showInlineError(message);
    }
  }

  /**
   * Switches the runner list to its waiting child and builds the request from the category, the
   * configured token key, the event, the session token and the language. The presenter then
   * delivers the answer to this fragment's view methods.
   */
  public void startSearchWith(String eventCategoryId, String eventId) {
    if (innerFlipper != null) {
      innerFlipper.setDisplayedChild(1);
    }

    ResultsCurrentRequestBody resultsCurrentRequestBody = new ResultsCurrentRequestBody(eventCategoryId, AppConfig.tokenKey, eventId, SessionPrefs.getToken(context), language);

    // The ids are saved before the network check, so a refresh made after coming back online
    // retries the same category and event.
    lastCategoryId = eventCategoryId;
    lastEventId = eventId;

    if (StorageUtils.isNetworkAvailable(context)) {
      // The model is reached through a cast to the concrete presenter. If the model is null, no
      // request is sent and the list stays on its waiting child.
      ICurrentResultsModel model = ((CurrentResultsPresenterImpl) presenter).model;
      if (model != null) {
        model.getCurrentResults(resultsCurrentRequestBody);
      }

    } else {
      String message = context.getResources().getString(R.string.error_no_internet_connectivity);
      showInlineError(message);
    }
  }

  /**
   * Displays the error message AND hides the result list layout AND sets the ViewFlipper to layout
   * having the inner error TextView
   *
   * @param errorMessage String error message
   */
  public final void showInlineError(String errorMessage) {
    // Does nothing until the views exist, because both fields are only set in initViews.
    if (innerFlipper != null && innerErrorText != null) {
      innerFlipper.setDisplayedChild(2);
      innerErrorText.setText(errorMessage);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host activity must implement MainActivityInterface; any other host makes attach fail at
    // once with a RuntimeException.
    if (context instanceof MainActivityInterface) {
      mainActivityInterface = (MainActivityInterface) context;
    } else {
      throw new RuntimeException(
          context.toString() + " must implement FragmentMainActivityInterface");
    }
  }

  @Override
  public Context getActivityContext() {
    // Delegates to the host activity and returns null when none is attached or when the delegate
    // throws.
    try {
      if (mainActivityInterface != null) {
        return mainActivityInterface.getActivityContext();
      }
    } catch (Exception ex) {
      ex.getMessage();
    }
    return null;
  }

  @Override
  public Context getAppContext() {
    try {
      if (mainActivityInterface != null) {
        return mainActivityInterface.getAppContext();
      }
    } catch (Exception ex) {
      ex.getMessage();
    }
    return null;
  }

  @Override
  public void showResultsResponse(ResultsCurrentResponse response) {
    try {
      if (response != null) {
        storeRunners(response);

        GenderGroupAdapter genderGroupAdapter =
            new GenderGroupAdapter(
                context,
                response.getResult(),
                (groupItem, pos) -> {
                  // A tap selects the runner, expands the panel and then reuses the refresh branch
                  // of onClick to request that runner's checkpoints.
                  selectedRunner = groupItem;
                  slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                  onClick(refreshButton);
                });
        mRunnersList.setAdapter(genderGroupAdapter);
        genderGroupAdapter.notifyDataSetChanged();
        mRunnersList.scrollToPosition(0);

        if (innerFlipper != null) {
          innerFlipper.setDisplayedChild(0);
        }

        if (!StorageUtils.getBoolean(context, "help_screen_current_results_done")) {
          startActivity(new Intent(context, CurrentResultsHelpScreenActivity.class));
        }
      } else {
        String message = context.getResources().getString(R.string.error_no_runner);
        showPageError(message);
      }
    } catch (Exception ex) {
      ex.getMessage();
    }
  }

  @Override
  public void showSearchResults(CurrentSearchResultMain listing) {
  }

  /**
   * Only shows a toast and leaves every flipper as it is. A null message falls back to the no-data
   * text, and when offline the connectivity text is shown instead of the message.
   */
  @Override
  public void showResultMessage(String errorMessage) {
    try {
      if (StorageUtils.isNetworkAvailable(context)) {
        if (errorMessage != null) {
          Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(
                  context,
                  context.getResources().getString(R.string.no_data_found),
                  Toast.LENGTH_SHORT)
              .show();
        }
      } else {
        String message = context.getResources().getString(R.string.error_no_internet_connectivity);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
      }
    } catch (Exception ex) {
      ex.getMessage();
    }
  }

  @Override
  public void showMessage(String message) {

  }

  /**
   * Errors from the search presenter land in the checkpoint panel, not in the runner list.
   */
  @Override
  public void showError(String errorMessage) {
    if (checkpointFlipper != null && checkpointErrorText != null) {
      checkpointFlipper.setDisplayedChild(2);
      checkpointErrorText.setText(errorMessage);
    }
  }

  /**
   * Shows the error in the runner list and also stops the pull-to-refresh spinner; it does nothing
   * if any of the three views is missing.
   */
  @Override
  public void showListError(String errorMessage) {
    if (innerFlipper != null && innerErrorText != null && swipeRefresh != null) {
      innerFlipper.setDisplayedChild(2);
      innerErrorText.setText(errorMessage);
      swipeRefresh.setRefreshing(false);
    }
  }

  /**
   * Replaces the whole page with the error; it is used when master data or a results response is
   * missing.
   */
  public void showPageError(String errorMessage) {
    if (outerFlipper != null && errorText != null) {
      outerFlipper.setDisplayedChild(2);
      errorText.setText(errorMessage);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_clearable_button_clear:
        searchEditText.setText("");
        clearButton.setVisibility(View.GONE);
        break;

      case R.id.button_search_runner:
        startSearch();
        break;

      case R.id.ib_hide:
        selectedRunner = null;

        try {
          StorageUtils.trackEvent(getActivity(), AnalyticsEvent.Android_Tracking_DismissSplitViewButton);
        } catch (Exception ex) {
          ex.getMessage();
        }

        hideSlidingPanel();
        break;

      // Shows the panel's waiting child and builds a checkpoint request keyed on the selected
      // runner's chip code, with the flag sent as the string "true". A request is built only when
      // a runner is selected and mRunnerList is non-empty. Offline, a toast is shown and the panel
      // is left as it was.
      case R.id.ib_refresh_btn:
        if (StorageUtils.isNetworkAvailable(context)) {
          if (checkpointFlipper != null) {
            checkpointFlipper.setDisplayedChild(1);
          }

          CheckPointInput input = null;
          if (selectedRunner != null) {
            try {
              if (mRunnerList != null && mRunnerList.size() > 0) {
                input = new CheckPointInput();
                input.setMarathonName(AppConfig.tokenKey);
                input.setFlag(String.valueOf(true));
                input.setLang(language);
                ArrayList<SearchKey> searchKeyList = new ArrayList<>();
                SearchKey searchKey = new SearchKey(selectedRunner.getChip_code());
                searchKeyList.add(searchKey);
                input.setTokenId(SessionPrefs.getToken(context));
                input.setSearchKey(searchKeyList);
              }
            } catch (Exception ex) {
              ex.getMessage();
            }

            // The request is sent only if it was built. The refresh analytics event below is
            // logged whenever a runner is selected, even when no request was built.
            if (input != null && input.getSearchKey().size() > 0) {
              if (searchTrackingPresenter != null) {
                ((SearchPresenterImpl) searchTrackingPresenter).loadCheckpoints(input);
              }
            }

            try {
              StorageUtils.trackEvent(getActivity(), AnalyticsEvent.Android_Tracking_RefreshButton);
            } catch (Exception ex) {
              ex.getMessage();
            }
          }
        } else {
          Toast.makeText(
                  context,
                  context.getResources().getString(R.string.error_no_internet_connectivity),
                  Toast.LENGTH_SHORT)
              .show();
        }

        break;
    }
  }

  /**
   * Trims the field; for example, "  1234 " becomes "1234". Empty text gives a search-error toast,
   * and being offline gives a connectivity toast. Otherwise the field is cleared and the text is
   * handed to the search results activity under the "current_results_search_text_key" extra.
   */
  public final void startSearch() {
    try {
      String searchText = searchEditText.getText().toString().trim();
      String message = "";

      if (StorageUtils.isNetworkAvailable(context)) {
        if (!TextUtils.isEmpty(searchText)) {
          searchEditText.setText("");
          clearButton.setVisibility(View.GONE);

          try {
            Intent intent = new Intent(context, CurrentSearchResultsActivity.class);
            intent.putExtra("current_results_search_text_key", searchText);
            context.startActivity(intent);
          } catch (Exception ex) {
            ex.getMessage();
          }

          return;
        } else {
          message = context.getResources().getString(R.string.search_error);
        }
      } else {
        message = context.getResources().getString(R.string.error_no_internet_connectivity);
      }

      Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    } catch (Exception ex) {
      ex.getMessage();
    }
  }

  @Override
  public void onDestroy() {
    getActivity().invalidateOptionsMenu();
    super.onDestroy();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    // Accepts only request code 2 with RESULT_OK and non-null data. The returned text is put in
    // the field and startSearch runs, which clears the field again and opens the results activity.
    if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
      String searchText = StorageUtils.getSearchText(data);
      searchEditText.setText(searchText);
      startSearch();
    }
  }

  @Override
  public void setMenuVisibility(boolean menuVisible) {
    super.setMenuVisibility(menuVisible);
    if (!menuVisible && eventListLayout != null) {
      eventListLayout.collapse();
      StorageUtils.hideKeyboard((Activity) context);

      hideSlidingPanel();
    }
  }

  @Override
  public void showCheckpointResult(CheckPointResult listing) {
    try {
      if (listing.getRunnerInfo() != null && listing.getRunnerInfo().size() > 0) {
         List<RunnerInfo> eventInfo = listing.getRunnerInfo();
            if (eventInfo.get(0).getEventType() != null && !eventInfo.get(0).getEventType().isEmpty()) {
              raceNameView.setText(eventInfo.get(0).getEventType().trim());
            } else {
              raceNameView.setText(" " + getString(R.string.NA));
            }

            if (eventInfo.get(0).getLastCrossed() != null &&
                    !eventInfo.get(0).getLastCrossed().isEmpty()) {
              lastCrossedView.setVisibility(View.VISIBLE);
              lastCrossedView.setText(" " + eventInfo.get(0).getLastCrossed().trim());
            } else {
              lastCrossedView.setText(" " + getString(R.string.NA));
            }

            if (eventInfo.get(0).getTime() != null && !eventInfo.get(0).getTime().isEmpty()) {
              lastCrossedTimeView.setVisibility(View.VISIBLE);
              lastCrossedTimeView.setText(" " + eventInfo.get(0).getTime().trim());
            } else {
              lastCrossedTimeView.setText(" " + getString(R.string.NA));
            }
          if (eventInfo.get(0) != null
              && eventInfo.get(0).getRunnerCheckPoint().size() > 0) {
            CheckpointAdapter checkpointAdapter = new CheckpointAdapter(eventInfo.get(0).getRunnerCheckPoint(), context);
            checkpointRecycler.setAdapter(checkpointAdapter);
            checkpointAdapter.notifyDataSetChanged();
            checkpointRecycler.setVisibility(View.VISIBLE);
            if (checkpointFlipper != null) {
              checkpointFlipper.setDisplayedChild(0);
            }
          } else {
            String errorMsg = context.getString(R.string.no_data_found);
            if (checkpointFlipper != null && checkpointErrorText != null) {
              checkpointFlipper.setDisplayedChild(2);
              checkpointErrorText.setText(errorMsg);
            }
          }
        }
    } catch (Exception ex) {
      ex.getMessage();
    }
  }

  /**
   * Any failure here, such as a panel that is not yet assigned, is swallowed, so callers can use
   * this at any point.
   */
  public void hideSlidingPanel(){
    try {
      slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    } catch (Exception ex) {
      ex.getMessage();
    }
  }

  /**
   * Replaces mRunnerList with a new list holding every runner from every group, skipping groups
   * with a null or empty list; for example, groups of 3 and 2 runners give 5 entries. A null or
   * empty result leaves the new list empty.
   */
  public final void storeRunners(ResultsCurrentResponse listing) {
    if (mRunnerList != null) {
      mRunnerList.clear();
      mRunnerList = new ArrayList<>();
    } else {
      mRunnerList = new ArrayList<>();
    }

    List<Result> resultList = listing.getResult();

    if (resultList != null && resultList.size() > 0) {
      for (Result resultItem : resultList) {
        if (resultItem.getList() != null && resultItem.getList().size() > 0) {
          mRunnerList.addAll(resultItem.getList());
        }
      }
    }
  }
}
