/*
 * Robolectric tests of the landing screen that MainActivity opens. Each test first prepares state
 * through StorageUtils, the shadowed connectivity service or secure settings. It then gets an
 * activity from app.launch() and drives it with clicks and back presses. After each step that
 * changes screens, AppRule.idle() is called, and the tests then check main.currentFragment or the
 * text of named views. When the results depend on the fake server behind app.server, the tests
 * pass a condition to AppRule.waitFor before asserting.
 */
package com.tcs.tatasteel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import app.base.android.common.helper.util.StorageUtils;
import app.landing.LandingFragment;
import app.map.fragment.CourseMapFragment;
import app.marathon.ui.tracking.view.TrackerAndLeaderboardFragment;
import app.raceinfo.ui.RaceInfoFragment;

import com.tcs.tatasteel.common.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * The Robolectric application context, which the tests use for StorageUtils values, system
     * services and the content resolver before each launch.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Casts the found view to TextView, so a missing id fails with a NullPointerException and a
     * view of another kind fails with a ClassCastException.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void eachRegionShowsItsBannersAndIconsOpenItsScreens() {
        // The two arrays are read by the same index, so REGION_BHUBANESWAR at index 2 is expected
        // to show 5 banner pages.
        String[] regions = {"REGION_NOAMUNDI", "REGION_JAMSHEDPUR", "REGION_BHUBANESWAR"};
        int[] banners = {3, 3, 5};
        for (int i = 0; i < regions.length; i++) {
            // The region is stored before app.launch(), so the new activity starts with that
            // region selected.
            StorageUtils.putString(context, "REGION_SELECTED", regions[i]);
            MainActivity main = app.launch();
            assertEquals(banners[i], ((ViewPager) main.findViewById(R.id.viewpager_landing)).getAdapter().getCount());
            main.findViewById(R.id.ll_landing_icon_events).performClick();
            // Idling lets the fragment change commit before currentFragment is checked, and the
            // same holds after each back press.
            AppRule.idle();
            assertTrue(main.currentFragment instanceof RaceInfoFragment);
            main.onBackPressed();
            AppRule.idle();
            // After going back, the icon is looked up inside the current fragment's view rather
            // than in the whole activity.
            main.currentFragment.getView().findViewById(R.id.ll_landing_icon_course_map).performClick();
            AppRule.idle();
            assertTrue(main.currentFragment instanceof CourseMapFragment);
            main.onBackPressed();
            AppRule.idle();
            // The same tracking icon id is clicked for every region, and each region is expected
            // to open TrackerAndLeaderboardFragment.
            main.currentFragment.getView().findViewById(R.id.ll_landing_icon_tracking_jamshedpur).performClick();
            AppRule.idle();
            assertTrue(main.currentFragment instanceof TrackerAndLeaderboardFragment);
        }
    }

    @Test
    public void countdownBeforeTheRaceAndServerMessageAfterIt() {
        MainActivity noamundi = app.launch();
        // No region is stored here, and parseInt on an empty day text would throw, so the test
        // waits until the countdown has been filled in.
        AppRule.waitFor(() -> text(noamundi, R.id.day).length() > 0);
        assertTrue(Integer.parseInt(text(noamundi, R.id.day)) > 0);

        StorageUtils.putString(context, "REGION_SELECTED", "REGION_JAMSHEDPUR");
        MainActivity jamshedpur = app.launch();
        AppRule.waitFor(() -> text(jamshedpur, R.id.tv_after_race_txt).length() > 0);
        // For this region, the after-race view holds text from the server in place of the
        // countdown.
        assertEquals("Thank you for running the Jamshedpur 25K! Results are out.", text(jamshedpur, R.id.tv_after_race_txt));
    }

    @Test
    public void masterDataAndTokenAreStoredForTheOtherScreens() {
        app.launch();
        // Both keys must be present before the assert, since they may be written at different
        // times.
        AppRule.waitFor(() -> StorageUtils.getString(context, "masterdata") != null && StorageUtils.getString(context, "token_id") != null);
        assertTrue(StorageUtils.getString(context, "masterdata").contains("noamundi_10k"));
    }

    @Test
    public void firstStartCountsTheDownloadWithTheDeviceValues() {
        // The phone-state permission and ANDROID_ID are set before launch. The assertions then
        // show that the IMEI_NO value is taken from ANDROID_ID ("a1b2c3").
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        app.launch();
        AppRule.waitFor(() -> StorageUtils.getBoolean(context, "FIRST_LAUNCH_SHOWN"));
        // The fake server counts download calls per region key, and one first launch gives a count
        // of 1.
        assertEquals(1, app.server.downloads.get("noamundi").get());
        assertEquals("Android", StorageUtils.getString(context, "DEVICE_PLAFORM"));
        assertEquals("a1b2c3", StorageUtils.getString(context, "IMEI_NO"));
    }

    /**
     * Scans every shown dialog and returns the text view of the first one that holds
     * dialog_text_1, or null when none does, so that it can serve as a waitFor condition.
     */
    private static TextView updateMessage() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.dialog_text_1) != null) {
                return dialog.findViewById(R.id.dialog_text_1);
            }
        }
        return null;
    }

    @Test
    public void newerServerVersionOffersTheUpdateOnce() {
        StorageUtils.putString(context, "REGION_SELECTED", "REGION_BHUBANESWAR");
        app.launch();
        AppRule.waitFor(() -> updateMessage() != null);
        // The dialog is looked up again because the waitFor condition does not keep its result.
        TextView message = updateMessage();
        assertEquals("A new version 2.0 of the app is available.", message.getText().toString());
    }

    @Test
    public void weatherLineAndFunFactComeFromTheServer() {
        MainActivity main = app.launch();
        // The weather text and the fragment tagged "dialog" are waited for together, because the
        // assertions below need both.
        AppRule.waitFor(() -> text(main, R.id.tv_weather).length() > 0
                && main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        assertEquals("24°C Clear", text(main, R.id.tv_weather));
        DialogFragment funFact = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
        // The fun fact text lives in the fragment's dialog window, so it is found through
        // getDialog() and not through the activity.
        TextView fact = funFact.getDialog().findViewById(R.id.txt_fun_fact_text);
        assertTrue(fact.getText().toString().contains("Noamundi"));
    }

    @Test
    public void offlineHomeShowsTheOfflineTimerText() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline. The landing screen still opens, and
        // it shows the offline timer string in the after-race view.
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity main = app.launch();
        assertTrue(main.currentFragment instanceof LandingFragment);
        assertEquals(context.getString(R.string.timer_offline_text), text(main, R.id.tv_after_race_txt));
    }
}
