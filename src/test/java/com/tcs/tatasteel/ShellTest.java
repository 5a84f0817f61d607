/*
 * Robolectric tests of the app shell: SplashScreen routing, MainActivity's navigation drawer,
 * region switching, back handling, push dialogs and restoring the screen after recreation. Most
 * tests start from app.launch(), drive the drawer through onNavigationItemSelected, and then check
 * the result with assertScreen. Region state is read from StorageUtils under REGION_SELECTED and
 * from AppConfig.marathon_name. Most drawer items have a separate copy per region whose id carries
 * a region suffix, so the tests resolve those ids by name at run time.
 */
package com.tcs.tatasteel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.about.ui.AboutFragment;
import app.base.android.common.helper.util.StorageUtils;
import app.certificate.CertificateFragment;
import app.eventimages.ui.EventImageFragment;
import app.landing.LandingFragment;
import app.map.fragment.CourseMapFragment;
import app.marathon.ui.results.list.view.ResultsFragment;
import app.marathon.ui.tracking.view.TrackerAndLeaderboardFragment;
import app.raceinfo.ui.RaceInfoFragment;
import app.settings.store.AppConfig;
import app.social.SocialMainFragment;

import com.google.android.material.navigation.NavigationView;
import com.tcs.tatasteel.camera_frames.CamerPreviewActivity;
import com.tcs.tatasteel.common.activity.MainActivity;
import com.tcs.tatasteel.common.security_check.TempActivity;
import com.tcs.tatasteel.splash_screen.SplashScreen;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;

import regionfragment.RegionFragment;
import regionfragment.RegionSettingFragment;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    @Rule
    public AppRule app = new AppRule();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The assertion fails before selecting if the item is hidden, which is how the tests prove
     * that the current region's copy of the menu is the visible one. Idling afterwards lets the
     * fragment change complete before anything is asserted.
     */
    private static void select(MainActivity main, int id) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        MenuItem item = nav.getMenu().findItem(id);
        assertTrue(item.isVisible());
        main.onNavigationItemSelected(item);
        AppRule.idle();
    }

    /**
     * Checks three signs of finished navigation: the fragment type in currentFragment, the action
     * bar title against the string resource, and the checked drawer item. The failure message
     * names both the expected class and the fragment actually found.
     */
    private static void assertScreen(MainActivity main, Class<? extends Fragment> screen, int title, int item) {
        assertTrue(screen.getSimpleName() + " expected, got " + main.currentFragment, screen.isInstance(main.currentFragment));
        assertEquals(main.getString(title), main.getSupportActionBar().getTitle().toString());
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(item).isChecked());
    }

    @Test
    public void everyDrawerItemOfEveryRegionOpensItsScreen() {
        // suffixes and regions are parallel arrays. Index 0 pairs REGION_NOAMUNDI with the bare
        // ids, so for r = 1 "menu_about" resolves to menu_about_jamshedpur.
        String[] suffixes = {"", "_jamshedpur", "_bhubaneswar"};
        String[] regions = {"REGION_NOAMUNDI", "REGION_JAMSHEDPUR", "REGION_BHUBANESWAR"};
        // Each row holds an id name without its suffix, the fragment class that item should open,
        // and the title string resource.
        Object[][] items = {
                {"menu_about", AboutFragment.class, R.string.heading_about},
                {"menu_course_map", CourseMapFragment.class, R.string.heading_course_map},
                {"menu_result", ResultsFragment.class, R.string.heading_results},
                {"menu_timing_cert", CertificateFragment.class, R.string.heading_certificate_search},
                {"menu_event_images", EventImageFragment.class, R.string.heading_image_search},
                {"menu_tracking", TrackerAndLeaderboardFragment.class, R.string.heading_tracking},
                {"menu_social", SocialMainFragment.class, R.string.heading_social},
                {"menu_events", RaceInfoFragment.class, R.string.heading_race_info}};
        for (int r = 0; r < regions.length; r++) {
            StorageUtils.putString(context, "REGION_SELECTED", regions[r]);
            // A fresh MainActivity is launched after the region is stored, so each pass starts
            // from that stored region.
            MainActivity main = app.launch();
            for (Object[] item : items) {
                // getIdentifier returns 0 when no id has that name. findItem(0) then yields null,
                // and select fails on isVisible.
                int id = context.getResources().getIdentifier(item[0] + suffixes[r], "id", context.getPackageName());
                select(main, id);
                assertScreen(main, (Class<? extends Fragment>) item[1], (Integer) item[2], id);
            }
            // menu_region is used without a suffix in all three passes.
            select(main, R.id.menu_region);
            assertScreen(main, RegionSettingFragment.class, R.string.heading_region_setting, R.id.menu_region);
            select(main, context.getResources().getIdentifier("menu_home" + suffixes[r], "id", context.getPackageName()));
            assertTrue(main.currentFragment instanceof LandingFragment);
            // Only r = 0 and r = 1 check a selfie item. The third region is not checked here.
            if (r < 2) {
                select(main, context.getResources().getIdentifier("menu_selfie" + suffixes[r], "id", context.getPackageName()));
                assertEquals(CamerPreviewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void splashUsesTheRegionThemeThenOpensMainActivityAfterItsDelay() {
        StorageUtils.putString(context, "REGION_SELECTED", "REGION_JAMSHEDPUR");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(R.style.SplashThemeJamshedpur, (int) shadowOf(splash).callGetThemeResId());
        // Idling 2900 ms and then 100 ms more pins the delay: nothing has started by 2.9 s, and
        // MainActivity has started by 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void trackingBuildPlaysTheRunnerGif() {
        // AppConfig.isTracking is static, so it is reset in finally to keep later tests in the
        // same process on the default value.
        AppConfig.isTracking = true;
        try {
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            assertNotNull(splash.findViewById(R.id.image_splash));
        } finally {
            AppConfig.isTracking = false;
        }
    }

    @Test
    public void compromisedDeviceGetsTheSecurityScreen() {
        // With Build.TAGS set to test-keys, the splash is expected to start TempActivity instead
        // of MainActivity within 40 ms of main-looper time.
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "test-keys");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        assertEquals(TempActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void regionStripSwitchesHomeMenuColoursAndServer() {
        MainActivity main = app.launch();
        main.findViewById(R.id.ll_jamshedpur).performClick();
        // The switch gets 300 ms of main-looper time before the stored region, the menu and the
        // colours are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("REGION_JAMSHEDPUR", StorageUtils.getString(context, "REGION_SELECTED"));
        assertTrue(main.currentFragment instanceof LandingFragment);
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(R.id.menu_home_jamshedpur).isVisible());
        assertTrue(!nav.getMenu().findItem(R.id.menu_home).isVisible());
        // The tapped strip cell is expected to carry the separator_gray colour as its background.
        assertEquals(main.getColor(R.color.separator_gray), ((ColorDrawable) main.findViewById(R.id.ll_jamshedpur).getBackground()).getColor());
        assertEquals("jamshedpur", AppConfig.marathon_name);
        // The wait polls because both the server request count and the stored raceTime_jamshedpur
        // value appear only some time after the tap.
        AppRule.waitFor(() -> app.server.requests.size() > 0 && StorageUtils.getString(context, "raceTime_jamshedpur") != null);
    }

    @Test
    public void regionSettingsCardSwitchesTheRegion() {
        MainActivity main = app.launch();
        select(main, R.id.menu_region);
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.ll_sliderDots)).getChildCount());
        pager.setCurrentItem(2, false);
        AppRule.idle();
        // On a FragmentPagerAdapter, instantiateItem returns the fragment already attached at that
        // position, so the card clicked here is the one on screen.
        RegionFragment card = (RegionFragment) ((FragmentPagerAdapter) pager.getAdapter()).instantiateItem(pager, 2);
        card.getView().findViewById(R.id.iv_region).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("REGION_BHUBANESWAR", StorageUtils.getString(context, "REGION_SELECTED"));
        assertTrue(main.currentFragment instanceof LandingFragment);
        assertEquals("bhubaneswar", AppConfig.marathon_name);
        assertEquals(main.getColor(R.color.separator_gray), ((ColorDrawable) main.findViewById(R.id.ll_bbsr).getBackground()).getColor());
    }

    @Test
    public void infoIconOpensAboutInEveryRegion() {
        // about and strip are parallel arrays: tapping strip[i] switches to region i, and the info
        // icon must then check that region's about item.
        int[] about = {R.id.menu_about, R.id.menu_about_jamshedpur, R.id.menu_about_bhubaneswar};
        int[] strip = {R.id.ll_noamundi, R.id.ll_jamshedpur, R.id.ll_bbsr};
        MainActivity main = app.launch();
        for (int i = 0; i < 3; i++) {
            main.findViewById(strip[i]).performClick();
            AppRule.idle();
            main.findViewById(R.id.info).performClick();
            AppRule.idle();
            assertScreen(main, AboutFragment.class, R.string.heading_about, about[i]);
        }
    }

    @Test
    public void backClosesDrawerThenReturnsHomeThenLeaves() {
        MainActivity main = app.launch();
        select(main, R.id.menu_social);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        AppRule.idle();
        // A positive translationX shows that the content moves aside with the open drawer.
        assertTrue(main.findViewById(R.id.mainViewSlide).getTranslationX() > 0);
        main.onBackPressed();
        // Frames are run so the drawer can finish closing before isDrawerOpen is read.
        AppRule.runFrames(main.getWindow().getDecorView());
        assertTrue(!drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(main.currentFragment instanceof SocialMainFragment);
        main.onBackPressed();
        AppRule.idle();
        assertTrue(main.currentFragment instanceof LandingFragment);

        select(main, R.id.menu_tracking);
        main.onBackPressed();
        AppRule.idle();
        assertTrue(main.currentFragment instanceof LandingFragment);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void pushMessageIntentShowsTheDialogOnceAndOkClosesIt() {
        app.launch();
        Intent push = new Intent(context, MainActivity.class)
                .putExtra(context.getString(R.string.push_message), "Race starts in one hour")
                .putExtra(context.getString(R.string.push_type), "BROADCAST");
        // The second MainActivity receives the push text and type under keys taken from string
        // resources, and it is expected to show the text in a dialog as soon as it is created.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, push).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Race starts in one hour", ((TextView) dialog.findViewById(R.id.tvDescription)).getText().toString());
        dialog.findViewById(R.id.tvOK).performClick();
        assertTrue(!dialog.isShowing());
        // A pause and resume must not raise the dialog again, so the latest dialog is still the
        // same instance.
        controller.pause().resume();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void recreationRestoresTheOpenScreen() {
        StorageUtils.putString(context, "REGION_SELECTED", "REGION_JAMSHEDPUR");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // MainActivity is built from the splash's started intent so it gets whatever extras the
        // splash set.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        select(controller.get(), R.id.menu_events_jamshedpur);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // recreate runs the save and restore cycle. The Jamshedpur events screen must come back as
        // RaceInfoFragment, and the second round checks that home comes back as well.
        controller.recreate();
        AppRule.idle();
        assertTrue(controller.get().currentFragment instanceof RaceInfoFragment);
        select(controller.get(), R.id.menu_home_jamshedpur);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        controller.recreate();
        AppRule.idle();
        assertTrue(controller.get().currentFragment instanceof LandingFragment);
    }
}
