/*
 * Robolectric tests of the course map screen, run against the marathon server that AppRule starts
 * before each test and stops after it. Each test launches the app through the splash screen and
 * opens the course map from the navigation drawer. It then waits until the map holds markers and
 * the hotspot overlays have loaded. The tests drive clicks, switches and map listeners directly
 * and check the map's recorded polylines, markers and camera moves, the adapters' rows, started
 * intents and the server's request log. Connectivity and GPS state are set through Robolectric
 * shadows before launch.
 */
package com.tcs.tatasteel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.coursemap.presenter.CourseMapPresenter;
import app.map.fragment.CourseMapFragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;
import com.tcs.tatasteel.common.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class CourseMapTest {
    @Rule
    public AppRule app = new AppRule();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Selects the course map item as a user would, then flushes the main looper so the fragment
     * change completes before MainActivity's current fragment is read.
     */
    private static CourseMapFragment open(MainActivity main) {
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.menu_course_map));
        AppRule.idle();
        return (CourseMapFragment) main.currentFragment;
    }

    /** The row a list shows at the position, bound by its adapter. */
    private static android.view.View row(RecyclerView list, int position) {
        // Builds and binds a fresh holder instead of reading laid-out children, so a row exists
        // even if the list was never measured. Each call returns a new view bound for that
        // position.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static GoogleMap map(CourseMapFragment host) {
        // Waits for three things: the map object, at least one marker and the overlay-loaded flag.
        // Hotspot assertions then see filled category and nearby lists.
        AppRule.waitFor(() -> host.mapFragment.googleMap != null && !host.mapFragment.googleMap.markers.isEmpty()
                && host.mapFragment.overlaysLoaded);
        return host.mapFragment.googleMap;
    }

    private void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With null active network info the system reports no connection; online installs a
        // connected Wi-Fi network.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void selectedEventRouteIsDrawnWithItsMarkersAndCachedEventList() {
        MainActivity main = app.launch();
        GoogleMap map = map(open(main));
        // The selected event's single route has 5 points and 3 markers, with the start flag first
        // and the stop flag last.
        assertEquals(1, map.polylines.size());
        assertEquals(5, map.polylines.get(0).points.size());
        assertEquals(3, map.markers.size());
        assertEquals(R.drawable.common_map_icon_start_flag, map.markers.get(0).options.icon.resourceId);
        assertEquals(R.drawable.common_map_icon_stop_flag, map.markers.get(2).options.icon.resourceId);
        AppRule.idle();
        // The first camera move fits the route, here latitudes 22.16 to 22.172, checked to within
        // 0.0001.
        assertEquals(22.16, map.cameraMoves.get(0).bounds.southwest.latitude, 0.0001);
        assertEquals(22.172, map.cameraMoves.get(0).bounds.northeast.latitude, 0.0001);

        // Reopening the map must request the route again, so the "/getRoute" count reaches 2. The
        // event list must come from cache, so the "/getRouteURL" count stays unchanged.
        int eventListRequests = (int) app.server.requests.stream().filter("/getRouteURL"::equals).count();
        open(main);
        AppRule.waitFor(() -> app.server.requests.stream().filter("/getRoute"::equals).count() >= 2);
        assertEquals(eventListRequests, app.server.requests.stream().filter("/getRouteURL"::equals).count());
    }

    @Test
    public void pickingAnotherEventRedrawsAndTappingTheMapCollapsesTheList() {
        CourseMapFragment host = open(app.launch());
        GoogleMap map = map(host);
        // Expanding the event list animates, so frames are drawn before and after the list is
        // looked up to let it lay out.
        host.eventList.findViewById(R.id.globalcommon_rl_event_list_title).performClick();
        AppRule.runFrames(host.getView().getRootView());
        RecyclerView events = host.eventList.findViewById(R.id.globalcommon_rv_event_list);
        AppRule.runFrames(host.getView().getRootView());
        // The second event's route has 7 points against the first event's 5, which is how the wait
        // detects the redraw.
        row(events, 1).findViewById(R.id.rl_event_container).performClick();
        AppRule.waitFor(() -> !map.polylines.isEmpty() && map.polylines.get(0).points.size() == 7);
        assertEquals("5K Run", ((TextView) host.eventList.findViewById(R.id.globalcommon_tv_event_name_header)).getText().toString());
        // The animation is cleared first, so a non-null animation afterward can only come from the
        // map tap.
        events.clearAnimation();
        map.onMapClickListener.onMapClick(new LatLng(22.16, 85.5));
        assertTrue(events.getAnimation() != null);
    }

    @Test
    public void hotspotCategoriesSwitchTheirMarkersOnAndOff() {
        CourseMapFragment host = open(app.launch());
        GoogleMap map = map(host);
        RecyclerView titles = host.mapFragment.titlesRecycler;
        // The server's overlay data gives two categories and two nearby places.
        assertEquals(2, titles.getAdapter().getItemCount());
        assertEquals(2, host.mapFragment.nearbyRecycler.getAdapter().getItemCount());
        SwitchCompat water = row(titles, 0).findViewById(R.id.titleSwitch);
        // Water adds its 2 places to the 3 route markers (5). The second category adds 1 (6).
        // Turning water off removes its 2 (4).
        water.performClick();
        assertEquals(3 + 2, map.markers.size());
        // A freshly bound row shows the category's stored on flag, so this checks that the state
        // lives in the data, not only in the clicked switch.
        assertTrue(((SwitchCompat) row(titles, 0).findViewById(R.id.titleSwitch)).isChecked());
        row(titles, 1).findViewById(R.id.titleSwitch).performClick();
        assertEquals(3 + 2 + 1, map.markers.size());
        water.performClick();
        assertEquals(3 + 1, map.markers.size());
        assertFalse(((SwitchCompat) row(titles, 0).findViewById(R.id.titleSwitch)).isChecked());
    }

    @Test
    public void nearbyPlacesShowTheIconOfTheirCategory() {
        CourseMapFragment host = open(app.launch());
        map(host);
        RecyclerView nearby = host.mapFragment.nearbyRecycler;
        // Row icons are compared pixel by pixel with the icon the map fragment gives for each
        // category name.
        Bitmap water = ((BitmapDrawable) ((ImageView) row(nearby, 0).findViewById(R.id.image_card)).getDrawable()).getBitmap();
        Bitmap firstAid = ((BitmapDrawable) ((ImageView) row(nearby, 1).findViewById(R.id.image_card)).getDrawable()).getBitmap();
        assertTrue(water.sameAs(host.mapFragment.categoryIcon("Water")));
        assertTrue(firstAid.sameAs(host.mapFragment.categoryIcon("First Aid")));
        assertFalse(water.sameAs(firstAid));
    }

    @Test
    public void currentLocationWithGpsOffOffersTheSettings() {
        LocationManager location = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS is switched off before launch, so the current-location button leads to the settings
        // dialog.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity main = app.launch();
        CourseMapFragment host = open(main);
        map(host);
        // Clears the activities started during launch, so the next started one is the one the
        // dialog starts.
        shadowOf(main).clearNextStartedActivities();
        host.mapFragment.currentLocButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppRule.idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void tappingTheShownInfoWindowSharesItsLocation() {
        MainActivity main = app.launch();
        CourseMapFragment host = open(main);
        GoogleMap map = map(host);
        // Turning on the second category adds its one place as the last marker, whose info window
        // is tapped.
        row(host.mapFragment.titlesRecycler, 1).findViewById(R.id.titleSwitch).performClick();
        map.onInfoWindowClickListener.onInfoWindowClick(map.markers.get(map.markers.size() - 1));
        // The started intent wraps the share intent in EXTRA_INTENT. Its text is a maps link to
        // 22.165, 85.502, with the comma encoded as %2C.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://maps.google.com/maps?q=22.165%2C85.502", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void retryAfterAnErrorAndLeavingStopsPendingWork() {
        // Offline at launch, so the screen opens on the no-connectivity error.
        setOnline(false);
        MainActivity main = app.launch();
        CourseMapFragment host = open(main);
        assertEquals(context.getString(R.string.error_no_internet_connectivity), host.errorText.getText().toString());
        setOnline(true);
        host.getView().findViewById(R.id.iv_refresh).performClick();
        map(host);

        // A second map fragment is opened and then left for home, and leaving must clear its
        // presenter's view reference.
        CourseMapFragment second = open(main);
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.menu_home));
        AppRule.idle();
        assertNull(((CourseMapPresenter) second.presenter).view);
    }
}
