/*
 * Shows an event course on a Google map and toggles overlay markers by category. The host supplies
 * a MapRoute through setMapRoute and overlay categories through setOverlayCategories, and
 * drawSelectedCategories redraws the route plus the markers of the chosen categories. onCreate
 * reads the map type and checks Play services, onCreateView builds the views, and initViews
 * requests the map asynchronously, so googleMap stays null until onMapReady runs. drawPolyline and
 * setOverlayCategories feed the shared boundsBuilder, and fitCameraToBounds fits the camera to it
 * once the map has loaded. Most failures are caught and dropped, or routed to showError, which
 * swaps the map for an error panel.
 */
package app.coursemap;

import app.base.android.common.helper.util.StorageUtils;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.lists.NearbyPlacesAdapter;
import app.util.DensityHelper;
import app.common.util.RegionHelper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.tcs.marathonproduct.common.course_map.beans.Checkpoint;
import com.tcs.marathonproduct.common.course_map.beans.ChildList;
import com.tcs.marathonproduct.common.course_map.beans.MapRoute;
import com.tcs.marathonproduct.common.course_map.beans.RouteList;
import com.tcs.marathonproduct.maps.beans.OverlayCategories;
import com.tcs.marathonproduct.maps.beans.Overlays;
import com.tcs.tatasteel.R;
import com.tcs.tatasteel.common.fragments.EventListComponentLayout;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the map for info-window clicks, map-loaded events and map readiness, so
 * the same instance is both the view controller and the map listener.
 */
public class CourseMapFragment extends Fragment implements GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMapLoadedCallback, OnMapReadyCallback {

    public View rootView;
    public Activity activity;
    public ProgressBar progressBar;
    public SupportMapFragment mapFragment;
    public LatLng startLatLng;
    public GoogleMap googleMap;
    public UiSettings uiSettings;


    public View mapLayout, coverView;
    public RelativeLayout errorSection;
    public ImageButton infoButton;

    public ImageView downArrow;

    public RecyclerView titlesRecycler;

    public LinearLayoutManager titlesLayoutManager;

    /**
     * Becomes true only after setOverlayCategories has built both adapters; until then the two
     * arrow buttons do nothing.
     */
    public boolean overlaysLoaded = false;

    /**
     * Comes from the MAP_TYPE argument and stays null when that argument is absent, in which case
     * setMapRoute throws and ends in showError.
     */
    public String mapType = null;
    public LinearLayout slideLayout;
    public ImageView dropdownArrow;
    public RecyclerView nearbyRecycler;
    public LinearLayoutManager nearbyLayoutManager;

    /**
     * Holds the filter list passed to drawSelectedCategories by reference, not as a copy.
     */
    public ArrayList<String> selectedCategoryIds = new ArrayList<String>();

    public List<OverlayCategories> overlayCategories;

    /**
     * Set once in onCreate and read in onCreateView to show the services-unavailable message
     * instead of the map.
     */
    public boolean servicesUnavailable;

    /**
     * Shared by drawPolyline, which replaces it with a fresh builder, and setOverlayCategories,
     * which adds to whatever builder exists; fitCameraToBounds reads it.
     */
    public LatLngBounds.Builder boundsBuilder;
    public ImageButton currentLocButton;
    /**
     * Compared by marker id in onInfoWindowClick, so it only triggers sharing if some caller
     * assigns it.
     */
    public Marker otherMarker;
    /**
     * Always the most recent marker added through addMarker, so after a category redraw it is the
     * last overlay of the last matched category.
     */
    public Marker lastMarker;
    /**
     * onMapReady casts this to another CourseMapFragment class to reach its event list, so any
     * value assigned here must be of that type.
     */
    public Callbacks host;
    public List<RouteList> routeLists;
    public List<Checkpoint> checkpoints;
    public MapRoute mapRoute;
    /**
     * Keeps the first non-zero stroke width passed to drawRouteWithCheckpoints; the line itself is
     * drawn at the width fixed in drawPolyline.
     */
    public int polylineWidth;
    public DensityHelper densityHelper;


    /**
     * Stores the route, then draws only when the network is up and mapType is "course_map". Any
     * exception, such as a null mapType, an empty route list or views not yet inflated, ends in
     * the no-data error panel.
     */
    public void setMapRoute(MapRoute mapRoute) {
        try {
            this.mapRoute = mapRoute;
            routeLists = mapRoute.getRouteList();
            checkpoints = mapRoute.getCategory().getCheckpoints();

            // With no network the map layout is left as it was and nothing is drawn, while the
            // route and checkpoints stay stored for a later draw call.
            if (StorageUtils.isNetworkAvailable(activity)) {
                mapLayout.setVisibility(View.VISIBLE);
                errorSection.setVisibility(View.GONE);
                if (mapType.equalsIgnoreCase("course_map")) {
                    int routeColor = activity.getResources().getColor(R.color.routeColor);

                    int mColor = 0;
                    // An unparseable color string from the first route makes Color.parseColor
                    // throw IllegalArgumentException, so the resource route color is used instead.
                    try {
                        mColor = Color.parseColor(routeLists.get(0).getColor());
                    } catch (IllegalArgumentException e) {
                        mColor = routeColor;
                    }
                    // Draws only the first route's points, together with all checkpoints.
                    drawRouteWithCheckpoints(12, mColor);
                }
            }
        } catch (Exception e) {
            showError(activity.getString(R.string.no_data_found));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Leaves mapType null when there are no arguments or MAP_TYPE is missing.
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getString("MAP_TYPE") != null) {
            mapType = arguments.getString("MAP_TYPE");
        }
        activity = getActivity();
        // Any result other than SUCCESS, including update-required states, counts as unavailable.
        if (ConnectionResult.SUCCESS != GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)) {
            servicesUnavailable = true;
        }
    }


    /**
     * Builds one polyline from the child points in order and starts a new bounds builder, so
     * bounds gathered earlier by setOverlayCategories are discarded. Any exception is swallowed
     * and leaves the map unchanged from that point.
     */
    public void drawPolyline(List<ChildList> childList, int mColor) {
        try {
            PolylineOptions polylineOptions = new PolylineOptions();
            ArrayList<LatLng> list = new ArrayList<LatLng>();
            LatLng latLng = null;
            // Replacing the builder here means the camera later fits this route only.
            boundsBuilder = new LatLngBounds.Builder();
            for (int i = 0; i < childList.size(); i++) {
                double lat = childList.get(i).getLat();
                double lon = childList.get(i).getLon();
                latLng = new LatLng(lat, lon);
                list.add(latLng);
                boundsBuilder.include(latLng);
            }
            // Appends the final point a second time, so the polyline ends on a repeated vertex.
            list.add(latLng);
            for (LatLng point : list) {
                polylineOptions.add(point);
            }
            polylineOptions.color(mColor);
            polylineOptions.width(8.0f);
            googleMap.addPolyline(polylineOptions);
            // Only schedules the camera move; it happens on the next map-loaded event.
            fitCameraToBounds();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Clears everything on the map before redrawing, so overlay markers added earlier vanish until
     * drawSelectedCategories adds them again. Nothing is drawn when mapRoute is null or the route
     * list is empty.
     */
    public void drawRouteWithCheckpoints(int strokeWidth, int color) {
        try {
            if (mapRoute != null) {
                // The width is recorded only while it is still zero, so later calls with other
                // widths keep the first value.
                if (polylineWidth == 0)
                    polylineWidth = strokeWidth;
                if (googleMap != null)
                    googleMap.clear();
                if (routeLists != null && routeLists.size() > 0) {
                    drawPolyline(routeLists.get(0).getChildList(), color);
                    addCheckpointMarkers(checkpoints);
                }

            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Adds one marker per checkpoint, choosing the icon from the checkpoint name; googleMap must
     * already be set, because it is used without a null check.
     */
    public void addCheckpointMarkers(List<Checkpoint> checkpoints) {
        int iconResource;
        if (checkpoints != null && checkpoints.size() > 0) {
            BitmapDescriptor icon;
            for (Checkpoint next : checkpoints) {
                // Skips any checkpoint whose latitude or longitude is exactly 0.0, even when the
                // other coordinate is valid.
                if (!(next.getLat() == 0.0d || next.getLon() == 0.0d)) {
                    // Only the lowercase, capitalised and all-caps spellings match, so "sTart"
                    // gets the plain checkpoint icon. Start is tested first, so a name like
                    // "Start/Finish" gets the start flag.
                    if (RegionHelper.isNotEmpty(next.getName()) && (next.getName().contains("start") || next.getName().contains("Start") || next.getName().contains("START"))) {
                        iconResource = R.drawable.common_map_icon_start_flag;
                    } else if (RegionHelper.isNotEmpty(next.getName()) && (next.getName().contains("finish") || next.getName().contains("Finish") || next.getName().contains("FINISH"))) {
                        iconResource = R.drawable.common_map_icon_stop_flag;
                    } else {
                        iconResource = R.drawable.common_map_icon_checkpoint;
                    }
                    LatLng latLng = new LatLng(next.getLat(), next.getLon());
                    icon = BitmapDescriptorFactory.fromResource(iconResource);
                    // Null name and description become empty strings, so the marker still gets a
                    // title and snippet.
                    String name = next.getName() != null ? next.getName() : "";
                    String desc = next.getDesc() != null ? next.getDesc() : "";
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(latLng);
                    markerOptions.title(name);
                    markerOptions.snippet(desc);
                    markerOptions.icon(icon);
                    googleMap.addMarker(markerOptions);
                }
            }
        }
    }

    /**
     * Redraws the route and checkpoints, then adds the overlay markers of each category whose id
     * matches one of the filters, ignoring case. An empty or null filter list leaves only the
     * route.
     */
    public void drawSelectedCategories(ArrayList<String> filters) {
        try {
            if (googleMap != null) {
                googleMap.clear();
            }

            // An unparseable route color throws here, and the catch at the end skips the route and
            // all overlays; only a result of -1 falls back to the resource color.
            int routeColor = activity.getResources().getColor(R.color.routeColor);
            int mColor = 0;
            if (-1 != Color.parseColor(routeLists.get(0).getColor()))
                mColor = Color.parseColor(routeLists.get(0).getColor());
            else
                mColor = routeColor;
            // drawRouteWithCheckpoints clears the map again, so the clear above only matters when
            // the route cannot be drawn.
            drawRouteWithCheckpoints(12, mColor);

            selectedCategoryIds = filters;
            if (selectedCategoryIds != null && selectedCategoryIds.size() > 0) {
                for (int i = 0; i < selectedCategoryIds.size(); i++) {
                    if (overlayCategories != null && overlayCategories.size() > 0) {
                        for (int j = 0; j < overlayCategories.size(); j++) {
                            // Only the first category with a matching id is used, because of the
                            // break below; duplicate ids further down the list are never drawn.
                            if (overlayCategories.get(j).getId().equalsIgnoreCase(selectedCategoryIds.get(i))) {

                                Bitmap bitmap = categoryIcon(overlayCategories.get(j).getTitle());
                                // Every overlay icon is scaled to a fixed 120 by 120 pixels,
                                // whatever the drawable's own size.
                                Bitmap mapBitmap = Bitmap.createScaledBitmap(bitmap, 120, 120, false);
                                BitmapDescriptor mBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(mapBitmap);

                                for (int k = 0; k < overlayCategories.get(j).getOverlays().size(); k++) {

                                    // Each call also updates lastMarker and opens its info window,
                                    // so the info window left open belongs to the last overlay
                                    // added.
                                    addMarker(overlayCategories.get(j).getOverlays().get(k).getLocation().getLat(), overlayCategories.get(j).getOverlays().get(k).getLocation().getLng(), overlayCategories.get(j).getOverlays().get(k).getTitle(), overlayCategories.get(j).getOverlays().get(k).getDescription(), mBitmapDescriptor);

                                }
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Maps a category title, ignoring case, to a drawable and returns a bitmap of the same size.
     * Unknown titles fall back to default_places, as Refreshments does.
     */
    public Bitmap categoryIcon(String title) {
        Bitmap bm;
        int resID = 0;
        if (title.equalsIgnoreCase("First Aid")) {
            resID = R.drawable.sidemenu_icon_events;
        } else if (title.equalsIgnoreCase("Refreshments")) {
            resID = R.drawable.default_places;
        } else if (title.equalsIgnoreCase("Water")) {
            resID = R.drawable.sidemenu_icon_home;

        } else if (title.equalsIgnoreCase("Beverages and Fruits")) {
            resID = R.drawable.sidemenu_icon_expo;
        } else if (title.equalsIgnoreCase("Fruits and Drinks")) {
            resID = R.drawable.notification_white;
        } else if (title.equalsIgnoreCase("Music") ||
                title.equalsIgnoreCase("Crossing Point") ||
                title.equalsIgnoreCase("checkpoint") ||
                title.equalsIgnoreCase("Drink stations") ||
                title.equalsIgnoreCase("Ekiden relay point") ||
                title.equalsIgnoreCase("Medical stations")) {
            resID = R.drawable.sidemenu_icon_track;
        } else
            resID = R.drawable.default_places;
        bm = BitmapFactory.decodeResource(activity.getResources(), resID);
        // With the scale at 1 the new size equals the decoded size, so the result is a filtered
        // copy at full size.
        final float scale = 1;
        int newWidth = (int) (bm.getWidth() * scale);
        int newHeight = (int) (bm.getHeight() * scale);

        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The layout must contain the map fragment and the views that initViews looks up.
            rootView = inflater.inflate(R.layout.map, container, false);

            initViews();

            // The views are still returned, so the error panel shows in place of the map.
            if (servicesUnavailable)
                showError(activity.getResources().getString(R.string.google_Map_Services_NA));
            return rootView;
        } catch (Exception ex) {
            ex.getMessage();
            return null;
        }
    }

    /**
     * Looks up every view, wires the click handlers and requests the map. densityHelper is created
     * before getMapAsync, so fitCameraToBounds can rely on it once the map is ready.
     */
    public final void initViews() {

        slideLayout = rootView.findViewById(R.id.slideLay);
        dropdownArrow = rootView.findViewById(R.id.dropdown);

        slideLayout.setVisibility(View.GONE);
        downArrow = rootView.findViewById(R.id.down);

        coverView = rootView.findViewById(R.id.coverView);

        titlesRecycler = rootView.findViewById(R.id.hotspotTitles);


        titlesLayoutManager = new LinearLayoutManager(getActivity());

        nearbyRecycler = rootView.findViewById(R.id.nearByPlacesRecycler);
        nearbyLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);



        mapLayout = rootView.findViewById(R.id.maplayout);
        errorSection = rootView.findViewById(R.id.errorSection);
        currentLocButton = rootView.findViewById(R.id.currentLoc);
        infoButton = rootView.findViewById(R.id.info);
        progressBar = rootView.findViewById(R.id.progress_pv_circular_colors);
        progressBar.setVisibility(View.VISIBLE);
        densityHelper = new DensityHelper(activity);
        // The map is a child fragment declared in the layout, so it is found through the child
        // manager and not created here.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map1);
        makeSurfacesTransparent((ViewGroup) mapFragment.getView());
        // onMapReady runs later; until then googleMap is null, and drawing methods that use it
        // fail inside their catch blocks.
        mapFragment.getMapAsync(this);

        // Only checks whether the GPS provider is on; if it is, this handler does nothing more.
        currentLocButton.setOnClickListener(v -> {
            boolean proceed = null != activity && !activity.isFinishing();
            if (proceed) {
                LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                boolean enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (!enabled) {
                    // The activity may have finished between the tap and this point, so it is
                    // checked again before a dialog is built on it.
                    boolean proceed2 = null != activity && !activity.isFinishing();
                    if (proceed2) {
                        final AlertDialog.Builder builder =
                                new AlertDialog.Builder(activity);
                        final String action = Settings.ACTION_LOCATION_SOURCE_SETTINGS;
                        final String message = "Your GPS seems to be disabled, do you want to enable it?";

                        builder.setMessage(message)
                                .setCancelable(false)
                                .setPositiveButton("Yes",
                                        (d, id) -> {
                                            // Opens the system location settings; the user turns
                                            // GPS on there, not in this fragment.
                                            startActivity(new Intent(action), null);
                                        })
                                .setNegativeButton("No",
                                        (d, id) -> d.cancel());
                        final AlertDialog alert = builder.create();
                        alert.show();
                    }
                }
            }
        });

        // Shows the cover view on every tap, even before overlays load, but toggles the panel only
        // once overlaysLoaded is true.
        dropdownArrow.setOnClickListener((v) -> {
            coverView.setVisibility(View.VISIBLE);

            if (overlaysLoaded) {
                if (slideLayout.getVisibility() == View.VISIBLE) {
                    collapseView(slideLayout);
                } else {
                    expandView(slideLayout);
                }
            }
        });

        // Works like the dropdown arrow, but does not show the cover view.
        downArrow.setOnClickListener((v) -> {
            if (overlaysLoaded) {
                if (slideLayout.getVisibility() == View.VISIBLE) {
                    collapseView(slideLayout);
                } else {
                    expandView(slideLayout);
                }
            }
        });
        // Tapping the cover dismisses it, and hides the panel without animation when the dropdown
        // arrow is on screen.
        coverView.setOnClickListener((v) -> {
            if (dropdownArrow.isShown())
                slideLayout.setVisibility(View.GONE);
            coverView.setVisibility(View.GONE);
        });

    }

    /**
     * Walks the view tree depth-first and gives each SurfaceView a transparent background; other
     * leaf views are left untouched.
     */
    public final void makeSurfacesTransparent(ViewGroup parent) {
        for (int i = 0, n = parent.getChildCount(); i < n; i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                makeSurfacesTransparent((ViewGroup) child);
            } else if (child instanceof SurfaceView) {
                child.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Stores the map and sets it up. The onMapLoadedCallback registered here is replaced by the
     * one fitCameraToBounds sets, so onMapLoaded stops receiving events after the first fit.
     */
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        if (null != googleMap) {
            googleMap.setBuildingsEnabled(true);
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

            UiSettings mUiSettings = googleMap.getUiSettings();
            mUiSettings.setMapToolbarEnabled(false);
            mUiSettings.setCompassEnabled(true);
            mUiSettings.setScrollGesturesEnabled(true);
            mUiSettings.setRotateGesturesEnabled(true);
            // Enabling all gestures here already covers the scroll, rotate, zoom and tilt calls
            // around it.
            mUiSettings.setAllGesturesEnabled(true);
            mUiSettings.setZoomGesturesEnabled(true);
            mUiSettings.setTiltGesturesEnabled(true);

            mUiSettings.setZoomControlsEnabled(false);
            uiSettings = mUiSettings;

            googleMap.setOnInfoWindowClickListener(this);
            googleMap.getUiSettings().setCompassEnabled(true);
            googleMap.setOnMapLoadedCallback(this);

            // Any tap on empty map area collapses the host's event list, if the host and its list
            // exist.
            GoogleMap.OnMapClickListener mapListener = latLng -> {
                if (host != null) {
                    EventListComponentLayout eventListComponentLayout = ((app.map.fragment.CourseMapFragment) host).eventList;
                    if (eventListComponentLayout != null) {
                        eventListComponentLayout.collapse();
                    }
                }
            };
            googleMap.setOnMapClickListener(mapListener);
        }
    }

    /**
     * Has no methods; it only types the host field.
     */
    public interface Callbacks {

    }

    // Share a maps link for the clicked marker
    @Override
    public void onInfoWindowClick(Marker marker) {
        // The latitude and longitude are URL-encoded together, so a position of 12.5,77.1 is sent
        // as "12.5%2C77.1".
        if (otherMarker != null && marker.getId().equals(otherMarker.getId())) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String longitude = "" + otherMarker.getPosition().longitude;
            String latitude = "" + otherMarker.getPosition().latitude;
            intent.putExtra(Intent.EXTRA_TEXT, "http://maps.google.com/maps?q=" + URLEncoder.encode(latitude + "," + longitude));
            startActivity(Intent.createChooser(intent, "Share via"), null);
        } else if (lastMarker != null && marker.getId().equals(lastMarker.getId())) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT,
                    "http://maps.google.com/maps?q=" + URLEncoder.encode(marker.getPosition().latitude + "," + marker.getPosition().longitude));
            startActivity(Intent.createChooser(intent, "Share URL"), null);
        }
    }

    // Map callback: re-fit the camera to the route bounds
    @Override
    public void onMapLoaded() {
        // fitCameraToBounds only registers another loaded callback, so the camera moves on a later
        // map-loaded event, not during this call.
        try {
            fitCameraToBounds();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Shrinks the view linearly from its current measured height. A 300-pixel panel is 150 pixels
     * tall halfway through, and it turns GONE at the end.
     */
    public void collapseView(final View view) {
        final int startHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // At the final frame the view is hidden without setting its height to zero;
                // expandView resets the height, so the stale value does no harm.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = startHeight - (int) (startHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setDuration(400);
        view.startAnimation(animation);
    }


    /**
     * Measures the content height, starts at zero and grows linearly to it. With a 400-pixel
     * target the panel is 100 pixels tall a quarter of the way through.
     */
    public void expandView(final View view) {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = view.getMeasuredHeight();

        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame switches to WRAP_CONTENT, so the panel can resize later instead
                // of staying at the measured pixel height.
                view.getLayoutParams().height = (interpolatedTime == 1) ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };


        a.setDuration(400);
        view.startAnimation(a);
    }

    /**
     * Adds one marker, opens its info window and records it as lastMarker. The coordinates are
     * unboxed, so both must be non-null, and googleMap must be ready.
     */
    public final void addMarker(Double latitude, Double longitude, String title, String snippet, BitmapDescriptor bitmapDescriptor){
        Marker marker;
        if( bitmapDescriptor != null) {
            marker = googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(latitude, longitude))
                    .title(title)
                    .snippet(snippet)
                    .icon(bitmapDescriptor));

        }else{
            // A null descriptor gives the default red pin.
            marker = googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(latitude, longitude))
                    .title(title)
                    .snippet(snippet)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
        }
        marker.showInfoWindow();
        lastMarker = marker;
    }

    /**
     * Hides the map and info button and shows the message in the error panel; it fails silently if
     * the views have not been inflated yet.
     */
    public void showError(String message) {
        try {
            mapLayout.setVisibility(View.GONE);
            errorSection.setVisibility(View.VISIBLE);
            infoButton.setVisibility(View.GONE);
            TextView errorMsgTV = errorSection.findViewById(R.id.txt_error_message);
            errorMsgTV.setText(message);
            errorMsgTV.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDark));
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Registers a map-loaded callback that fits the camera to the current bounds, padded for the
     * screen density. It does nothing when densityHelper or boundsBuilder is still null.
     */
    public final void fitCameraToBounds() {
        try {
            if (densityHelper != null && boundsBuilder != null) {
                googleMap.setOnMapLoadedCallback(() -> {
                    // The builder is read when the callback fires, not when it is registered, so
                    // points added in between are included.
                    LatLngBounds bounds = boundsBuilder.build();
                    DensityHelper helper = densityHelper;
                    int[] paddings = DensityHelper.mapPaddings;
                    // Pick the camera padding for the device density bucket
                    if (helper.densityBucket.equalsIgnoreCase("ldpi")) {
                        helper.mapPadding = paddings[4];
                    } else if (helper.densityBucket.equalsIgnoreCase("mdpi")) {
                        helper.mapPadding = paddings[3];
                    } else if (helper.densityBucket.equalsIgnoreCase("hdpi")) {
                        helper.mapPadding = paddings[2];
                    } else if (helper.densityBucket.equalsIgnoreCase("xhdpi")) {
                        helper.mapPadding = paddings[1];
                    } else if (helper.densityBucket.equalsIgnoreCase("xxhdpi")) {
                        helper.mapPadding = paddings[0];
                    }
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, helper.mapPadding));
                });
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Replaces the category list, centres the camera on the first overlay and fills both recycler
     * views. Only then does it set overlaysLoaded, which turns on the panel toggles.
     */
    public void setOverlayCategories(ArrayList<OverlayCategories> overlayCategories) {
        if(this.overlayCategories!=null) {
            // Empties the previous list object in place, which also empties it for anyone still
            // holding that reference, such as adapters built from it.
            this.overlayCategories.clear();
            this.overlayCategories = new ArrayList<>();
        }else{
            this.overlayCategories = new ArrayList<>();
        }

        this.overlayCategories = overlayCategories;


        if (overlayCategories != null && overlayCategories.size() > 0) {

            try {
                // Needs at least one overlay in the first category; otherwise the catch skips the
                // camera move but the adapters are still built below.
                this.startLatLng = overlayCategories.get(0).getOverlays().get(0).getLatLng();

                if (boundsBuilder == null) {
                    boundsBuilder = new LatLngBounds.Builder();
                }
                // Adds the start point to the existing builder, but drawPolyline later replaces
                // that builder, dropping this point.
                boundsBuilder.include(this.startLatLng);
                // googleMap may still be null here; that failure is caught and the rest of the
                // method runs.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(this.startLatLng, 10f));

            } catch (Exception e) {
                e.getMessage();
            }

            NearbyPlacesAdapter nearbyAdapter = new NearbyPlacesAdapter(overlayCategories, getActivity(), this);

            if (nearbyLayoutManager == null) {
                nearbyLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            }
            nearbyRecycler.setLayoutManager(nearbyLayoutManager);

            nearbyRecycler.setAdapter(nearbyAdapter);

            TitleAdapter titleAdapter = new TitleAdapter(overlayCategories, getActivity(), this);

            if (titlesLayoutManager == null) {
                titlesLayoutManager = new LinearLayoutManager(getActivity());
            }
            titlesRecycler.setLayoutManager(titlesLayoutManager);

            titlesRecycler.setAdapter(titleAdapter);

            overlaysLoaded = true;
        } else {
            // A null or empty list leaves overlaysLoaded unchanged and the adapters as they were.
            Toast.makeText(activity, "Titles null", Toast.LENGTH_SHORT).show();
        }
    }
}
