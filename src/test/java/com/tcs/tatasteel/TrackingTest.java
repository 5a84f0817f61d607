/*
 * Robolectric tests of runner tracking: search, starring runners, the tracked list and its split
 * details, the live map, the leaderboard, first-visit help screens and push registration. Tests
 * open TrackerAndLeaderboardFragment from the drawer and drive its first child,
 * SearchRunnerFragment, through its public fields. Tracked runners are read back from
 * StorageUtils.savedRunners for AppConfig.raceName and from the SAVE_HASHMAP_FOR_RUNNERS map,
 * which maps a colour to a chip code.
 */
package com.tcs.tatasteel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.android.common.helper.util.StorageUtils;
import app.leaderboard.ui.CheckPointFragment;
import app.marathon.ui.tracking.view.TrackerAndLeaderboardFragment;
import app.runner.detail.SearchRunnerFragment;
import app.settings.store.AppConfig;

import callback.MiddlewareClient;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.tcs.marathonproduct.tracking_and_search.beans.runner.RunnerIndividual;
import com.tcs.tatasteel.common.activity.MainActivity;
import com.tcs.tatasteel.leaderboard.view.LeaderboardHelpScreenActivity;
import com.tcs.tatasteel.push.MarathonMessagingService;
import com.tcs.tatasteel.tracking_and_search.view.MultipleRunnersJeremyTracking;
import com.tcs.tatasteel.tracking_and_search.view.TrackingHelpScreenActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import registration.Registration;
import tokenreceiver.TokenReceiver;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
    @Rule
    public AppRule app = new AppRule();

    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void freshMiddlewareClient() {
        // the push client and the broadcast manager are process-wide singletons; each test has its own server and app
        MiddlewareClient.instance = null;
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        Registration.client = null;
        TokenReceiver.registered = false;
        // device-7 is the key used later to read the server's favorites and registrations maps.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Keeps main for the tests that need the activity. The search fragment is child 0 of the
     * tracking screen's child fragment manager.
     */
    private SearchRunnerFragment openTracking() {
        main = app.launch();
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.menu_tracking));
        AppRule.idle();
        return (SearchRunnerFragment) ((TrackerAndLeaderboardFragment) main.currentFragment).getChildFragmentManager().getFragments().get(0);
    }

    /**
     * Builds a fresh holder for the item's view type and binds it, so any position can be read
     * whether or not it is laid out. Each call returns a new view, separate from any row on
     * screen.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * The text is trimmed so that surrounding spaces in bound text do not affect equals.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString().trim();
    }

    private void search(SearchRunnerFragment tracking, String key) {
        tracking.searchText.setText(key);
        tracking.getView().findViewById(R.id.ib_search_runner).performClick();
    }

    /** Searches the key and stars its first match. */
    private void track(SearchRunnerFragment tracking, String key) {
        // The wait also requires row 0's bib to equal the key, so results left from an earlier
        // search are never starred.
        search(tracking, key);
        AppRule.waitFor(() -> tracking.resultsList.getVisibility() == View.VISIBLE && tracking.resultsList.getAdapter() != null
                && text(row(tracking.resultsList, 0), R.id.tv_bib_value).equals(key));
        row(tracking.resultsList, 0).findViewById(R.id.iv_add_runner).performClick();
    }

    private List<RunnerIndividual> tracked() {
        return StorageUtils.savedRunners(context, AppConfig.raceName);
    }

    @Test
    public void searchFindsRunnersByNameOrBibAndShowsTheMessages() {
        SearchRunnerFragment tracking = openTracking();
        // A single space counts as a blank key and yields search_error in the message view.
        search(tracking, " ");
        assertEquals(context.getString(R.string.search_error), tracking.messageView.getText().toString());

        search(tracking, "ravi");
        AppRule.waitFor(() -> tracking.resultsList.getVisibility() == View.VISIBLE);
        assertEquals(2, tracking.resultsList.getAdapter().getItemCount());
        View first = row(tracking.resultsList, 0);
        assertEquals("Ravi Kumar", text(first, R.id.tv_name));
        assertEquals("10K Run", text(first, R.id.tv_race_value));
        // A search by name is expected to go to /SearchRunnerAPI and return two runners.
        assertTrue(app.server.requests.contains("/SearchRunnerAPI"));

        search(tracking, "zzz");
        AppRule.waitFor(() -> tracking.messageView.getVisibility() == View.VISIBLE);
        // An empty result shows a message naming the key and hides the list.
        assertEquals("No data found for runners matching zzz", tracking.messageView.getText().toString());
        assertEquals(View.GONE, tracking.resultsList.getVisibility());
    }

    @Test
    public void theStarTracksAndUntracksARunnerWithAColourUpToTheLimit() {
        SearchRunnerFragment tracking = openTracking();
        track(tracking, "1001");
        assertEquals("Ravi Kumar " + context.getString(R.string.added), ShadowToast.getTextOfLatestToast());
        // The first tracked runner takes colour #003399, and the colour map links that colour to
        // chip CH1001. update_push_runner stays set until a push sync clears it, as the push test
        // shows.
        assertEquals("#003399", tracked().get(0).getColor());
        assertEquals("CH1001", StorageUtils.loadMap(context, "SAVE_HASHMAP_FOR_RUNNERS").get("#003399"));
        assertTrue(StorageUtils.getBoolean(context, "update_push_runner"));

        // A second tap on the same star untracks the runner: the list empties and the colour slot
        // is set to NO_PID rather than removed.
        row(tracking.resultsList, 0).findViewById(R.id.iv_add_runner).performClick();
        assertTrue(tracked().isEmpty());
        assertEquals("NO_PID", StorageUtils.loadMap(context, "SAVE_HASHMAP_FOR_RUNNERS").get("#003399"));

        // With AppConfig.raceId set to 1, the second star is expected to be refused with
        // max_num_search formatted with "1", leaving one runner tracked. The old value is restored
        // in finally because the field is static.
        int limit = AppConfig.raceId;
        AppConfig.raceId = 1;
        try {
            track(tracking, "1002");
            track(tracking, "1003");
            assertEquals(String.format(context.getString(R.string.max_num_search), "1"), ShadowToast.getTextOfLatestToast());
            assertEquals(1, tracked().size());
        } finally {
            AppConfig.raceId = limit;
        }
    }

    @Test
    public void trackedRunnersShowTheirColourAndSwipeDeleteRemovesOne() {
        SearchRunnerFragment tracking = openTracking();
        // Before any runner is tracked, the message view shows no_runners.
        assertEquals(context.getString(R.string.no_runners), tracking.messageView.getText().toString());
        track(tracking, "1001");
        track(tracking, "1003");
        tracking.getView().findViewById(R.id.tv_tracked_runners).performClick();
        RecyclerView list = tracking.trackedList;
        assertEquals(2, list.getAdapter().getItemCount());
        View second = row(list, 1);
        assertEquals("Priya Hembrom", text(second, R.id.tv_name));
        // The second tracked runner gets the second colour, #c3d52e, as the background of
        // ll_runner_color. The map test pairs the same colour with the second chip.
        assertEquals(Color.parseColor("#c3d52e"), ((ColorDrawable) second.findViewById(R.id.ll_runner_color).getBackground()).getColor());

        // Removal goes through a confirm dialog that names the runner. tvDelete removes the
        // runner, after which row 0 is the one left and storage keeps only CH1003.
        row(list, 0).findViewById(R.id.fl_remove_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Ravi Kumar", text(dialog.findViewById(R.id.tvName), R.id.tvName));
        dialog.findViewById(R.id.tvDelete).performClick();
        assertEquals(1, tracking.trackedList.getAdapter().getItemCount());
        assertEquals("Priya Hembrom", text(row(tracking.trackedList, 0), R.id.tv_name));
        assertEquals(Arrays.asList("CH1003"), Arrays.asList(tracked().get(0).getChip_code()));
    }

    @Test
    public void tappingATrackedRunnerShowsItsSplitsWhichRefreshAndBackCloses() {
        SearchRunnerFragment tracking = openTracking();
        track(tracking, "1003");
        tracking.getView().findViewById(R.id.tv_tracked_runners).performClick();
        row(tracking.trackedList, 0).findViewById(R.id.card_view_main).performClick();
        // The card opens a detail panel inside the same fragment, and the back press later must
        // close that panel.
        assertTrue(tracking.isDetailShown());
        RecyclerView splits = tracking.getView().findViewById(R.id.rv_checkpoint_details);
        AppRule.waitFor(() -> splits.getAdapter() != null);
        assertEquals(2, splits.getAdapter().getItemCount());
        assertEquals("00:19:31", text(row(splits, 0), R.id.tv_checkpoint_time));
        assertEquals("Finish", text(tracking.detailPanel, R.id.tv_last_crossed_value));

        // Earlier /FavouriteRunnerInfo requests are counted so the wait demands exactly one more
        // after the refresh tap.
        long asked = app.server.requests.stream().filter("/FavouriteRunnerInfo"::equals).count();
        tracking.getView().findViewById(R.id.ib_refresh_btn).performClick();
        AppRule.waitFor(() -> app.server.requests.stream().filter("/FavouriteRunnerInfo"::equals).count() == asked + 1);

        // Back closes only the detail panel. The tracking screen stays current, and the list row
        // shows the last checkpoint fetched for the details.
        main.onBackPressed();
        assertFalse(tracking.isDetailShown());
        assertTrue(main.currentFragment instanceof TrackerAndLeaderboardFragment);
        assertEquals("Finish", text(row(tracking.trackedList, 0), R.id.tv_last_crossed_value));
    }

    @Test
    public void theMapButtonShowsTheTrackedRunnersOnTheLiveMap() {
        SearchRunnerFragment tracking = openTracking();
        track(tracking, "1001");
        track(tracking, "1004");
        // Clears intents from earlier steps, such as the first-visit help screen, so the next
        // intent read is the map's.
        shadowOf(main).clearNextStartedActivities();
        tracking.getView().findViewById(R.id.ib_tracking_map).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MultipleRunnersJeremyTracking.class.getName(), intent.getComponent().getClassName());
        MultipleRunnersJeremyTracking map = Robolectric.buildActivity(MultipleRunnersJeremyTracking.class, intent).setup().get();
        assertEquals(context.getString(R.string.heading_tracking), map.getSupportActionBar().getTitle().toString());
        WebView web = map.findViewById(R.id.maps_webview);

        // onPageFinished is called by hand. The activity is then expected to load a javascript
        // call passing "chip:colour" pairs, joined by commas in tracking order.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://marathon.example:8443/files/noamundi/live-map.html");
        assertEquals("javascript:setpids('CH1001:#003399,CH1004:#c3d52e')", shadowOf(web).getLastLoadedUrl());

        // Back from the map is expected to start MainActivity.
        map.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLeaderboardRanksTheEventsRunnersAtThePickedCheckpoint() {
        openTracking();
        TrackerAndLeaderboardFragment screen = (TrackerAndLeaderboardFragment) main.currentFragment;
        // Page 1 of the pager is the leaderboard, which is the child fragment at index 1.
        screen.viewPager.setCurrentItem(1);
        AppRule.idle();
        CheckPointFragment leaderboard = (CheckPointFragment) screen.getChildFragmentManager().getFragments().get(1);
        LinearLayout groups = leaderboard.leaderboardLayout;
        // Four children are expected. Index 0 is a heading TextView, and indexes 1 and 3 are
        // ranked RecyclerViews, as read below.
        AppRule.waitFor(() -> groups.getChildCount() == 4);
        assertEquals("Female", ((TextView) groups.getChildAt(0)).getText().toString());
        View leader = row((RecyclerView) groups.getChildAt(1), 0);
        assertEquals("Priya Hembrom", text(leader, R.id.tv_name));
        assertEquals("00:19:31", text(leader, R.id.tv_time));

        // Tapping interval 1 of the seek bar sets its progress to 1 and reloads the groups. The
        // wait requires the leader's time to become 00:39:02, so lists from the first checkpoint
        // are not read.
        leaderboard.seekBar.intervalLayout.getChildAt(1).performClick();
        AppRule.waitFor(() -> groups.getChildCount() == 4 && text(row((RecyclerView) groups.getChildAt(1), 0), R.id.tv_time).equals("00:39:02"));
        assertEquals(1, leaderboard.seekBar.seekBar.getProgress());
        assertEquals("Sanjay Munda", text(row((RecyclerView) groups.getChildAt(3), 1), R.id.tv_name));
    }

    @Test
    public void theHelpOverlaysShowOnTheFirstVisitAndCloseByTheirButton() {
        openTracking();
        // The first open of the tracking screen starts TrackingHelpScreenActivity, and its close
        // button finishes it.
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(TrackingHelpScreenActivity.class.getName(), help.getComponent().getClassName());
        TrackingHelpScreenActivity tracking = Robolectric.buildActivity(TrackingHelpScreenActivity.class, help).setup().get();
        tracking.findViewById(R.id.iv_help_close).performClick();
        assertTrue(tracking.isFinishing());

        ((TrackerAndLeaderboardFragment) main.currentFragment).viewPager.setCurrentItem(1);
        AppRule.idle();
        help = shadowOf(main).getNextStartedActivity();
        assertEquals(LeaderboardHelpScreenActivity.class.getName(), help.getComponent().getClassName());
        LeaderboardHelpScreenActivity leaderboard = Robolectric.buildActivity(LeaderboardHelpScreenActivity.class, help).setup().get();
        leaderboard.findViewById(R.id.iv_help_close).performClick();
        assertTrue(leaderboard.isFinishing());

        // Once both help screens have been seen, leaving the leaderboard and returning to it must
        // start nothing.
        shadowOf(main).clearNextStartedActivities();
        ((TrackerAndLeaderboardFragment) main.currentFragment).viewPager.setCurrentItem(0);
        ((TrackerAndLeaderboardFragment) main.currentFragment).viewPager.setCurrentItem(1);
        AppRule.idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void pushRegistersWithTheTokenSyncsTheRunnersDeregistersAndShowsMessages() {
        SearchRunnerFragment tracking = openTracking();
        track(tracking, "1001");
        track(tracking, "1002");
        tracking.getView().findViewById(R.id.tv_tracked_runners).performClick();
        // No registration exists before a push token arrives, even with runners tracked.
        assertTrue(app.server.registrations.isEmpty());

        MarathonMessagingService service = Robolectric.setupService(MarathonMessagingService.class);
        // The new token is expected to register device-7 with that token and to send the tracked
        // chips in tracking order. The cleared update_push_runner flag marks the sync as finished.
        service.onNewToken("token-42");
        AppRule.waitFor(() -> !StorageUtils.getBoolean(context, "update_push_runner"));
        assertEquals(Arrays.asList("CH1001", "CH1002"), app.server.favorites.get("device-7"));
        assertEquals("token-42", app.server.registrations.get("device-7"));

        // Both runners are deleted, each time from row 0 through the confirm dialog, which is
        // expected to deregister the device.
        for (int i = 0; i < 2; i++) {
            row(tracking.trackedList, 0).findViewById(R.id.fl_remove_button).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete).performClick();
        }
        AppRule.waitFor(() -> app.server.registrations.isEmpty());

        Bundle data = new Bundle();
        data.putString("push_message", "Runner 1001 crossed 5K");
        data.putString("push_type", "normal");
        // The incoming message posts a notification. Its content intent, opened as MainActivity,
        // is expected to show the message text in the dialog.
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        Robolectric.buildActivity(MainActivity.class, open).setup();
        assertEquals("Runner 1001 crossed 5K", text(ShadowDialog.getLatestDialog().findViewById(R.id.tvDescription), R.id.tvDescription));
    }
}
