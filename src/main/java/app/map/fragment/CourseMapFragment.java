/*
 * Runs the course map screen: an event list above a ViewFlipper that shows child 0 for the map,
 * child 1 while a route loads and child 2 for error text. onViewCreated adds a child map fragment
 * and calls refreshData, which reuses the cached event list while RegionHelper reports it fresh
 * and otherwise requests the list through the presenter. Once events arrive, showEvents fills the
 * list and, after 2 seconds, loads the selected event's route. A route with content goes to the
 * child map and triggers a hotspot request for that event. The static selectedIndex holds the
 * chosen event, and onDestroy cancels the pending delayed load.
 */
package app.map.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentTransaction;

import app.base.android.common.helper.util.StorageUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.main.MainActivityInterface;
import app.common.util.AnalyticsScreen;
import app.common.util.RegionHelper;
import app.coursemap.BaseFragment;
import app.main.lists.EventListAdapter;
import app.coursemap.presenter.CourseMapPresenter;

import com.tcs.marathonproduct.common.beans.CommonEventBean;
import com.tcs.marathonproduct.common.course_map.CourseMapInterfaces;
import com.tcs.marathonproduct.common.course_map.beans.EventsList;
import com.tcs.marathonproduct.common.course_map.beans.MapRoute;
import com.tcs.marathonproduct.common.course_map.model.CourseMapModel;
import com.tcs.marathonproduct.maps.beans.HotspotsMain;
import com.tcs.tatasteel.R;
import com.tcs.tatasteel.common.fragments.EventListComponentLayout;

import java.util.List;

public class CourseMapFragment extends BaseFragment implements CourseMapInterfaces.PresenterView,
        app.coursemap.CourseMapFragment.Callbacks, View.OnClickListener {
    /**
     * Set from getActivity in onCreate, and used for network checks and string lookups.
     */
    public Context context;
    /**
     * Set only in onAttach, when the host activity implements MainActivityInterface; the child map
     * fragment is created only when this is non-null.
     */
    public MainActivityInterface host;
    public CourseMapInterfaces.ViewPresenter presenter;
    public EventListComponentLayout eventList;
    public EventListAdapter adapter;
    public app.coursemap.CourseMapFragment mapFragment;
    public ViewFlipper viewFlipper;
    public TextView errorText;
    public ImageView refreshButton;
    /**
     * Static, so the chosen event index is shared by all instances and outlives any one of them;
     * onViewCreated resets it to 0 and showEvents clamps it.
     */
    public static int selectedIndex;
    /**
     * Bound to the looper of the thread that creates the fragment, so posted route loads run on
     * that thread.
     */
    public Handler handler = new Handler();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            this.context = this.getActivity();

            try {
                // The screen view is logged only when a network is available.
                if (StorageUtils.isNetworkAvailable(this.context)) {

                    StorageUtils.logScreenView(this.getActivity(), AnalyticsScreen.Android_Maps_Screen);
                }
            } catch (Exception e) {
                e.getMessage();
            }
            // The model is assigned right after construction, before this presenter makes any
            // request.
            CourseMapPresenter mapPresenter = new CourseMapPresenter(this);
            mapPresenter.model = new CourseMapModel(mapPresenter);
            this.presenter = mapPresenter;
        } catch (Exception e) {
            e.getMessage();
        }

    }

    public final void showEvents(List<CommonEventBean> events) {
        try {
            if (this.viewFlipper != null) {
                // Child 1 is also the child shown when another event is picked, before its route
                // request.
                this.viewFlipper.setDisplayedChild(1);
            }
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            // loadEventList hides the list when offline, and it is shown again once events exist.
            if (eventList.getVisibility() == View.GONE) {
                this.eventList.setVisibility(View.VISIBLE);
            }

            if (!events.isEmpty()) {
                this.eventList.setEventNameHeaderText(events.get(0).getTitle());
                // Picking an event updates the header, collapses a visible hotspot panel, logs the
                // choice, closes the list, stores the index and loads that event's route.
                this.adapter = new EventListAdapter(this.context, events, this.eventList, (event, eventId) -> {
                    this.eventList.setEventNameHeaderText(event.getTitle());

                    //Collapse Hotspot Slide Layout
                    if (this.mapFragment != null && mapFragment.overlaysLoaded && this.mapFragment.slideLayout.getVisibility() == View.VISIBLE) {
                        this.mapFragment.collapseView(this.mapFragment.slideLayout);
                    }

                    try {
                        StorageUtils.trackEvent(this.getActivity(), "Android_Maps_" + event.getTitle() + "_DropDownButton");
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    eventList.collapse();//To hide list of events overlay
                    // The adapter's eventId becomes selectedIndex, which showEvents later uses as
                    // a list position.
                    selectedIndex = eventId;
                    try {
                        if (this.viewFlipper != null) {
                            this.viewFlipper.setDisplayedChild(1);
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    loadRoute(event);
                });

                this.eventList.setAdapter(adapter);
                this.adapter.notifyDataSetChanged();

                // A stale index from a longer earlier list is reset; for example, with 3 events an
                // index of 5 becomes 0.
                if (selectedIndex >= events.size()) {
                    selectedIndex = 0;
                }
                // The first route load waits 2000 ms, and onDestroy removes this pending callback
                // so it does not run after the fragment is gone.
                handler.postDelayed(() -> loadRoute(events.get(selectedIndex)), 2000);

            } else {
                // An empty list goes straight to the error view without any route request.
                this.showError(this.context.getString(R.string.no_data_found));
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_refresh) {
            refreshData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.maps_layout_mainfragment, container, false);
        this.eventList = view.findViewById(R.id.maps_events_list);
        // An empty adapter is set first so the list has one before any events arrive.
        this.adapter = new EventListAdapter();
        this.eventList.setAdapter(this.adapter);
        this.viewFlipper = view.findViewById(R.id.view_flipper_map);
        this.errorText = view.findViewById(R.id.txt_error_message);
        this.refreshButton = view.findViewById(R.id.iv_refresh);
        this.refreshButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            // Each new view starts from the first event and overrides any static value left by an
            // earlier instance.
            selectedIndex = 0;

            // The child map is created only when onAttach found a MainActivityInterface host;
            // otherwise mapFragment stays null.
            if (this.host != null) {
                app.coursemap.CourseMapFragment mf = new app.coursemap.CourseMapFragment();
                Bundle b = new Bundle();
                b.putString("MAP_TYPE", "course_map");
                mf.setArguments(b);
                this.mapFragment = mf;
                this.mapFragment.host = this;
                FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
                transaction.add(R.id.rl_main_layout, this.mapFragment);
                transaction.commit();
            }
            this.refreshData();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public final void loadRoute(CommonEventBean eventBean) {
        try {
            if (StorageUtils.isNetworkAvailable(this.context)) {
                this.presenter.getRouteData(eventBean);
            } else {
                this.showError(this.getResources().getString(R.string.error_no_internet_connectivity));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        try {
            // The presenter is told whether the activity is being recreated for a configuration
            // change such as rotation.
            this.presenter.onDestroy(this.getActivity().isChangingConfigurations());
        } catch (Exception e) {
            e.getMessage();
        }

    }

    @Override
    public void onAttach(Context hostContext) {
        super.onAttach(hostContext);

        try {
            // If the host does not implement the interface, host stays null; the exception thrown
            // is caught at once, so attaching continues.
            if (hostContext instanceof MainActivityInterface) {
                this.host = (MainActivityInterface) hostContext;
            } else {
                throw new RuntimeException(hostContext.toString() + " must implement FragmentMainActivityInterface");
            }

        } catch (RuntimeException e) {
            e.getMessage();
        }
    }

    public void showError(String message) {
        try {
            // Child 2 holds the error text, and nothing happens before onCreateView has bound the
            // flipper.
            if (this.viewFlipper != null) {
                this.viewFlipper.setDisplayedChild(2);
                this.errorText.setText(message);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public Context getActivityContext() {
        try {
            // Both context getters return null before onAttach, or when the host lacks the
            // interface.
            if (this.host != null) {
                return this.host.getActivityContext();
            }

        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

    @Override
    public Context getAppContext() {
        try {
            if (this.host != null) {
                return this.host.getAppContext();
            }

        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

    public final void loadEventList() {
        try {
            // When offline, the event list is hidden and the error view shown; when online, the
            // presenter fetches the list.
            if (StorageUtils.isNetworkAvailable(this.context)) {
                presenter.getEventList();
            } else {
                eventList.setVisibility(View.GONE);
                showError(context.getString(R.string.error_no_internet_connectivity));
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onEventListResponseFailure(Throwable throwable) {
        showError(throwable.getMessage());
    }

    @Override
    public void onEventListResponseSuccess(EventsList events) {
        try {
            // The list is cached as JSON, and its save time is recorded under "route", which
            // refreshData checks for freshness.
            StorageUtils.putString(this.getActivityContext(), "maps_key_eventslist", new Gson().toJson(events));
            RegionHelper.saveTimestamp(this.context, "route");
            showEvents(events.getEventList());
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onHotspotsResponseFailure(Throwable throwable) {
    }

    @Override
    public void onHotspotsResponseSuccess(HotspotsMain hotspots, String prefix) {
        try {
            // Hotspots are cached only when there is at least one overlay category, under the key
            // prefix plus "Hotspot", with a timestamp under the same key.
            if (hotspots != null && hotspots.getOverlayCategories() != null && !hotspots.getOverlayCategories().isEmpty()) {
                String json = new Gson().toJson(hotspots);
                StorageUtils.putString(this.getActivityContext(), prefix + "Hotspot", json);
                RegionHelper.saveTimestamp(this.context, prefix + "Hotspot");
                this.mapFragment.setOverlayCategories(hotspots.getOverlayCategories());
            } else {
                showError(this.context.getString(R.string.no_data_found));
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }

    @Override
    public void onRouteDataResponseFailure(Throwable throwable) {
        showError(this.getResources().getString(R.string.no_data_found));
    }

    @Override
    public void onRouteDataResponseSuccess(MapRoute route, CommonEventBean event) {
        try {
            // A route counts only if its first route entry has at least one child; an empty route
            // list or an empty first entry shows the no-data message.
            if (route != null && route.getRouteList().size() > 0 && route.getRouteList().get(0).getChildList().size() > 0) {

                // The map child is shown before the route is handed over.
                this.viewFlipper.setDisplayedChild(0);
                this.mapFragment.setMapRoute(route);
                this.eventList.setEventNameHeaderText(event.getTitle());
                // Hotspots are requested only after a route has been accepted, keyed by the event
                // title.
                this.presenter.getHotspots(event.getTitle());

            } else {
                this.showError(this.context.getString(R.string.no_data_found));
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }

    public final void refreshData() {
        try {
            EventsList eventsList = null;
            String json = null;
            //if the last saving is expired make new hit else load from persistence
            if (RegionHelper.isDataFresh(this.context, "route") && null != StorageUtils.getString(this.getActivityContext(), "maps_key_eventslist")) {
                json = StorageUtils.getString(this.getActivityContext(), "maps_key_eventslist");

                try {

                    // Malformed cached JSON leaves eventsList null, which leads to a network load
                    // below.
                    eventsList = new Gson().fromJson(json, EventsList.class);
                } catch (JsonSyntaxException e) {
                    e.getMessage();
                }

                // An empty or missing cached list also triggers a fresh request.
                if (null != eventsList && eventsList.getEventList() != null && eventsList.getEventList().size() > 0) {
                    showEvents(eventsList.getEventList());
                } else {
                    loadEventList();
                }
            } else {
                loadEventList();
            }

        } catch (Exception e) {
            e.getMessage();
        }

    }
}
