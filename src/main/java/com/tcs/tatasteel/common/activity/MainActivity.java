/*
 * Runs the main screen: a navigation drawer whose menu group, colors and backend session settings
 * depend on which of three region strings is selected, and a container that shows one fragment at
 * a time. Drawer taps, region rows, the info icon, back presses and activity results all go
 * through navigateToRegionItem. It clears fragments, picks the fragment for the region and menu
 * ID, records selectedPosition, styles the toolbar and stores the position. The region is read
 * into the region field by applyRegionMenuGroups, and applyRegionConfig hands the matching
 * SessionConfig to AppConfig. Push-message extras open a dialog once per intent, and fun-fact
 * local broadcasts open a dialog fragment while the activity is started.
 */
package com.tcs.tatasteel.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.base.android.common.helper.util.StorageUtils;
import app.resources.SessionConfig;
import app.settings.store.AppConfig;
import app.about.ui.AboutFragment;
import app.certificate.CertificateFragment;
import app.map.fragment.CourseMapFragment;
import app.raceinfo.ui.RaceInfoFragment;
import app.landing.LandingFragment;
import app.eventimages.ui.EventImageFragment;
import app.main.MainActivityInterface;
import app.coursemap.FunFactDialogFragment;
import app.core.ui.main.drawer.MainDrawerToggle;
import app.common.util.RegionHelper;
import app.marathon.ui.results.list.view.ResultsFragment;
import regionfragment.RegionSettingFragment;
import app.social.SocialMainFragment;
import app.marathon.ui.tracking.view.TrackerAndLeaderboardFragment;

import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;
import com.tcs.tatasteel.R;
import com.tcs.tatasteel.camera_frames.CamerPreviewActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, MainActivityInterface, View.OnClickListener {
    public Toolbar toolbar;
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public ActionBar actionBar;
    /**
     * Fragment most recently placed by navigateToRegionItem or showRegionSettings. onBackPressed
     * picks its behaviour by this fragment's type, and removeAllFragments removes it explicitly.
     */
    public Fragment currentFragment;
    public RelativeLayout containerLayout;
    public RelativeLayout selectionLayout;
    public LinearLayout jamshedpurLayout;
    public LinearLayout bhubaneswarLayout;
    public LinearLayout noamundiLayout;
    public Activity activity;
    public ImageView footerImage;
    /**
     * Region string such as "REGION_JAMSHEDPUR", refreshed from RegionHelper.getRegion by
     * applyRegionMenuGroups. The drawer, back, result and resume handlers pass it to
     * navigateToRegionItem.
     */
    public String region;
    /**
     * When true, onResume re-opens selectedPosition. navigateToRegionItem resets it to false on
     * every call.
     */
    public boolean refreshOnResume = false;
    public BroadcastReceiver funFactReceiver;
    /**
     * 0 means a region home screen; any other value is the resource ID of the open menu item. It
     * is written to preferences as "POSITION" and read back when the activity is recreated.
     */
    public int selectedPosition = 0;
    public RelativeLayout drawerContainer;
    public LinearLayout mainSlideLayout;
    /**
     * Set once the current intent's push extras have been checked, so a later onResume does not
     * show the same dialog again; onNewIntent clears it.
     */
    public boolean pushHandled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs the AppCompat setup first, before the window, content view and toolbar are
        // configured.
        super.onCreate(savedInstanceState);
        activity = this;

        Window window = getWindow();
        // Translucent status must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set before
        // setStatusBarColor has any visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black)); //Change status bar color.

        // Every findViewById below depends on this layout being inflated first.
        setContentView(R.layout.activity_main);
        selectionLayout = findViewById(R.id.rl_selection);
        containerLayout = findViewById(R.id.rl_container);
        drawerContainer = findViewById(R.id.drawer);
        toolbar = findViewById(R.id.toolbar); //Assiging the toolbar object ot the view
        toolbar.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        drawerLayout = findViewById(R.id.drawer_layout);
        ImageView infoIcon = findViewById(R.id.info);
        footerImage = findViewById(R.id.footerimage);
        mainSlideLayout = findViewById(R.id.mainViewSlide);

        // The toolbar must be the support action bar before getSupportActionBar and the drawer
        // toggle are used.
        setSupportActionBar(toolbar);

        // Builds a text form of each signing certificate's digest; every Exception is caught, so
        // this step cannot stop onCreate.
        logSigningHash();

        actionBar = getSupportActionBar();

        // The toggle links drawer open and close events to the toolbar's navigation icon.
        // syncState lines the icon up with the drawer's current state after it is added as a
        // listener.
        final ActionBarDrawerToggle mDrawerToggle = new MainDrawerToggle(this, this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        // A null tint list keeps each menu icon's own colors instead of the default tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setVerticalScrollBarEnabled(false);
        if (navigationView != null) {
            // The first child of a NavigationView is its internal menu list; that list has its own
            // scrollbar, which is turned off here too.
            NavigationMenuView navigationMenuView = (NavigationMenuView) navigationView.getChildAt(0);
            if (navigationMenuView != null) {
                navigationMenuView.setVerticalScrollBarEnabled(false);
            }
        }

        // Sets the region field and shows only that region's menu group. This must run before the
        // else branch below, which reads the field.
        applyRegionMenuGroups();
        // Loads the region's backend settings into AppConfig before any fragment that may read
        // them is created.
        applyRegionConfig();

        // A saved position is restored only when the activity is being recreated. A fresh launch
        // always starts at 0, which means home, even if a position is stored from an earlier run.
        int position = savedInstanceState == null ? 0
                : getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getInt("POSITION", 0);
        if (position == 0) {
            // This local variable shadows the field. It holds a fresh read of the same
            // RegionHelper value and chooses each region's own home item ID.
            String region = RegionHelper.getRegion(activity);
            switch (region) {
                case "REGION_NOAMUNDI":
                    //Display the home view
                    navigateToRegionItem(region, R.id.menu_home); // Adding default item on Screen
                    updateToolbarForMenu(R.id.menu_home);
                    applyRegionColors("REGION_NOAMUNDI");
                    break;
                case "REGION_JAMSHEDPUR":
                    navigateToRegionItem(region, R.id.menu_home_jamshedpur); // Adding default item on Screen
                    updateToolbarForMenu(R.id.menu_home_jamshedpur);
                    applyRegionColors("REGION_JAMSHEDPUR");
                    break;
                case "REGION_BHUBANESWAR":
                    navigateToRegionItem(region, R.id.menu_home_bhubaneswar); // Adding default item on Screen
                    updateToolbarForMenu(R.id.menu_home_bhubaneswar);
                    applyRegionColors("REGION_BHUBANESWAR");
                    break;
                // An unrecognised region still goes through the noamundi home ID. The region row
                // colors are left untouched in this case.
                default:
                    navigateToRegionItem(region, R.id.menu_home); // Adding default item on Screen
                    updateToolbarForMenu(R.id.menu_home);
                    break;
            }
        } else {
            // Here position is a stored menu resource ID, so it is passed straight through as the
            // item to open.
            navigateToRegionItem(region, position);
        }
        // Opens the About item of the current region. The lambda reads the region field when
        // tapped, not when registered, so it follows later region changes.
        infoIcon.setOnClickListener(view -> navigateToRegionItem(region, region.equals("REGION_JAMSHEDPUR") ? R.id.menu_about_jamshedpur
                : region.equals("REGION_BHUBANESWAR") ? R.id.menu_about_bhubaneswar : R.id.menu_about));

        jamshedpurLayout = findViewById(R.id.ll_jamshedpur);
        bhubaneswarLayout = findViewById(R.id.ll_bbsr);
        noamundiLayout = findViewById(R.id.ll_noamundi);

        // All three rows share onClick, which tells them apart by view ID.
        jamshedpurLayout.setOnClickListener(this);
        bhubaneswarLayout.setOnClickListener(this);
        noamundiLayout.setOnClickListener(this);

        // Seeds the runner color map only on the first launch; a stored flag skips it after that.
        initRegionColors();

        //Reset the update available shown popup key
        StorageUtils.putBoolean(activity, "update_available_popup_shown", false);
    }

    /**
     * Handles back for screens that are not handled specially. It first re-applies the stored
     * language: a missing value falls back to AppConfig.DEFAULT_LANGUAGE and is written back. Then
     * it clears fragments and either leaves, when already at home (selectedPosition 0), or returns
     * to the region's home screen.
     */
    public void handleBackNavigation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StorageUtils.getString(activity, "app_language_key");
            // The stored language is re-read and re-applied on each back press, so the resources
            // below keep that locale even after a configuration change has reset it.
            String language = StorageUtils.getString(this, "app_language_key");
            if (!RegionHelper.isNotEmpty(language)) {
                language = AppConfig.DEFAULT_LANGUAGE;
            }

            StorageUtils.putString(this, "app_language_key", language);
            String lang;
            // The stored code "sl" maps to AppConfig.ODIA_LANGUAGE_STRING. Any other value is used
            // as the locale language unchanged.
            if (language.equalsIgnoreCase("sl")) {
                lang = AppConfig.ODIA_LANGUAGE_STRING;
            } else {
                lang = language;
            }
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // Updates the base context's resources so strings loaded afterwards use the chosen
            // locale.
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
        removeAllFragments();

        // At home (position 0) the default back handling runs. Elsewhere, back always returns to
        // the region home instead of walking the fragment back stack.
        if (selectedPosition == 0) {
            super.onBackPressed();
        } else {
            // Reset before navigating; the home branches also set it to 0. An unrecognised region
            // skips the switch but still ends with position 0.
            selectedPosition = 0;
            switch (region) {
                case "REGION_NOAMUNDI":
                    navigateToRegionItem(region, R.id.menu_home); // Adding default item on Screen
                    break;
                case "REGION_JAMSHEDPUR":
                    navigateToRegionItem(region, R.id.menu_home_jamshedpur); // Adding default item on Screen
                    break;
                case "REGION_BHUBANESWAR":
                    navigateToRegionItem(region, R.id.menu_home_bhubaneswar); // Adding default item on Screen
                    break;
            }
            // After navigateToRegionItem, the toolbar is set again to the home look: a transparent
            // bar with no title, no top padding and the home footer.
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            actionBar.setTitle("");
            supportInvalidateOptionsMenu();

            setFooterImage();
            containerLayout.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Builds one SessionConfig for the current region and passes it to AppConfig.initialize, so
     * later screens read that region's backend settings. Regions differ in event start time,
     * marathon name and storage keys. The default branch copies the noamundi values except
     * commonAssetUrl, which keeps AppConfig's current value.
     */
    public final void applyRegionConfig() {
        String region = RegionHelper.getRegion(activity);
        SessionConfig config;
        switch (region) {
            case "REGION_NOAMUNDI":
                config = new SessionConfig(null);
                config.apiBaseUrl = "https://marathon.example:8443/";
                config.baseUrl = "https://marathon.example:8443/";
                config.timeEventBeginning = "2018-10-28 06:30:00 GMT+5:30";
                config.marathon_name = "noamundi";
                // Tracked runners and checkpoints are stored under a key unique to each region, so
                // each region keeps its own list. Jamshedpur uses the keys with no suffix.
                config.trackedRunnersKey = "tracked_runners_noamundi";
                config.checkpointKey = "tracked_runners_checkpoint_noamundi";
                config.refreshInterval = 10;
                config.commonAssetUrl = "https://marathon.example:8443/";
                break;
            case "REGION_JAMSHEDPUR":
                config = new SessionConfig(null);
                config.apiBaseUrl = "https://marathon.example:8443/";
                config.baseUrl = "https://marathon.example:8443/";
                config.timeEventBeginning = "2018-11-18 06:30:00 GMT+5:30";
                config.marathon_name = "jamshedpur";
                config.trackedRunnersKey = "tracked_runners";
                config.checkpointKey = "tracked_runners_checkpoint";
                config.refreshInterval = 10;
                config.commonAssetUrl = "https://marathon.example:8443/";
                break;
            case "REGION_BHUBANESWAR":
                config = new SessionConfig(null);
                config.apiBaseUrl = "https://marathon.example:8443/";
                config.baseUrl = "https://marathon.example:8443/";
                config.timeEventBeginning = "2019-01-13 06:00:00 GMT+5:30";
                config.marathon_name = "bhubaneswar";
                config.trackedRunnersKey = "tracked_runners_bhubaneswar";
                config.checkpointKey = "tracked_runners_checkpoint_bhubaneswar";
                config.refreshInterval = 10;
                config.commonAssetUrl = "https://marathon.example:8443/";
                break;
            default:
                config = new SessionConfig(null);
                config.apiBaseUrl = "https://marathon.example:8443/";
                config.baseUrl = "https://marathon.example:8443/";
                config.timeEventBeginning = "2018-10-28 06:30:00 GMT+5:30";
                config.marathon_name = "noamundi";
                config.trackedRunnersKey = "tracked_runners_noamundi";
                config.checkpointKey = "tracked_runners_checkpoint_noamundi";
                config.refreshInterval = 10;
                config.commonAssetUrl = AppConfig.commonAssetUrl;
                break;
        }
        // Called from onCreate and again from onClick after a region change. Each call replaces
        // the previous configuration.
        AppConfig.initialize(config);
    }

    /**
     * Central navigation. It clears the current fragments, then matches the region first and the
     * menu ID second, because each region's drawer group has its own item IDs. Shared IDs such as
     * menu_region and the registration icon appear in every region. A pair that matches no case
     * leaves the container empty but still runs the toolbar update, the position save and the menu
     * refresh at the end.
     */
    public void navigateToRegionItem(String region, int item) {
        navigationView = findViewById(R.id.nav_view);
        refreshOnResume = false;
        // Fragments are cleared before the new one is added, so the container and back stack hold
        // at most the fragment added below.
        removeAllFragments();
        // Default toolbar color. The Bhubaneswar home branch below changes it to white.
        toolbar.setBackgroundResource(R.color.tata_steel_blue);
        switch (region) {
            case "REGION_NOAMUNDI":
                switch (item) {
                    case R.id.menu_home:
                        toolbar.setBackgroundResource(R.color.tata_steel_blue);
                        currentFragment = new LandingFragment();
                        // The tag "Home" makes showFragment clear the title instead of showing the
                        // tag.
                        showFragment(currentFragment, "Home", R.id.menu_home);
                        // Re-applies the drawer group and backgrounds. After a region row tap,
                        // this is where the menu switches to the newly stored region.
                        applyRegionMenuGroups();
                        Objects.requireNonNull(getSupportActionBar()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        getSupportActionBar().setTitle("");
                        containerLayout.setPadding(0, 0, 0, 0);
                        // Home is recorded as 0, not as its menu ID. updateToolbarForMenu and
                        // handleBackNavigation test for 0 to detect home.
                        selectedPosition = 0;
                        // The region selector rows are shown only on home screens; every other
                        // fragment hides them.
                        setRegionLayoutVisible(true);
                        break;

                    case R.id.menu_about:
                        currentFragment = (new AboutFragment());
                        showFragment(currentFragment, getResources().getString(R.string.heading_about) , R.id.menu_about);
                        selectedPosition = item;
                        setRegionLayoutVisible(false);
                        break;

                    case R.id.menu_course_map:
                        currentFragment = (new CourseMapFragment());
                        showFragment(currentFragment, getResources().getString(R.string.heading_course_map), R.id.menu_course_map);
                        selectedPosition = item;
                        setRegionLayoutVisible(false);
                        break;
                    case R.id.menu_result:
                        currentFragment = ResultsFragment.newInstance();
                        showFragment(currentFragment, getResources().getString(R.string.heading_results), R.id.menu_result);
                        selectedPosition = item;
                        setRegionLayoutVisible(false);
                        break;
                    case R.id.menu_timing_cert:
                        currentFragment = (new CertificateFragment());
                        showFragment(currentFragment,getResources().getString(R.string.heading_certificate_search) , R.id.menu_timing_cert);
                        selectedPosition = item;
                        setRegionLayoutVisible(false);
                        break;
                    case R.id.menu_event_images:
                        currentFragment = (new EventImageFragment());
                        showFragment(currentFragment, getResources().getString(R.string.heading_image_search) , R.id.menu_event_images);
                        selectedPosition = item;
                        setRegionLayoutVisible(false);
                        break;
                    case R.id.menu_tracking:
                        currentFragment = (new TrackerAndLeaderboardFragment());
                        showFragment(currentFragment,getResources().getString(R.string.heading_tracking) , R.id.menu_tracking);
                        selectedPosition = item;
                        setRegionLayoutVisible(false);
                        break;
                    // Opens the camera activity with request code 101. selectedPosition is not
                    // changed, so the toolbar update below keeps the previous screen's look until
                    // onActivityResult returns home.
                    case R.id.menu_selfie:
                        Intent intent = new Intent(MainActivity.this, CamerPreviewActivity.class);
                        startActivityForResult(intent, 101);
                        break;
                    case R.id.menu_social:
                        currentFragment = (new SocialMainFragment());
                        showFragment(currentFragment,getResources().getString(R.string.heading_social) , R.id.menu_social);
                        selectedPosition = item;
                        setRegionLayoutVisible(false);
                        break;
                    case R.id.menu_events:
                        currentFragment = RaceInfoFragment.newInstance("event");
                        showFragment(currentFragment, getResources().getString(R.string.heading_race_info), R.id.menu_events);
                        selectedPosition = R.id.menu_events;
                        setRegionLayoutVisible(false);
                        break;
                    // The registration icon opens the region's website in a browser with request
                    // code 101, so returning also lands on home.
                    case R.id.ll_landing_icon_registration:
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.noa-run.example/"));
                        startActivityForResult(intent, 101);
                        break;
                    // showRegionSettings sets selectedPosition itself. The selector rows keep
                    // their current visibility.
                    case R.id.menu_region:
                        showRegionSettings();
                        break;
                }
                break;
            case "REGION_JAMSHEDPUR":
                switch (item) {
                    case R.id.menu_home_jamshedpur:
                        toolbar.setBackgroundResource(R.color.tata_steel_blue);
                        currentFragment = (new LandingFragment());
                        showFragment(currentFragment, "Home", R.id.menu_home_jamshedpur);
                        applyRegionMenuGroups();
                        Objects.requireNonNull(getSupportActionBar()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        getSupportActionBar().setTitle("");
                        containerLayout.setPadding(0, 0, 0, 0);
                        selectedPosition = 0;
                        setRegionLayoutVisible(true);
                        break;

                    case R.id.menu_about_jamshedpur:
                        currentFragment = (new AboutFragment());
                        showFragment(currentFragment, getResources().getString(R.string.heading_about) , R.id.menu_about_jamshedpur);
                        selectedPosition = item;
                        setRegionLayoutVisible(false);
                        break;

                    case R.id.menu_course_map_jamshedpur:
                        currentFragment = (new CourseMapFragment());
                        showFragment(currentFragment, getResources().getString(R.string.heading_course_map), R.id.menu_course_map_jamshedpur);
                        selectedPosition = item;
                        setRegionLayoutVisible(false);
                        break;
                    case R.id.menu_result_jamshedpur:
                        currentFragment = ResultsFragment.newInstance();
                        showFragment(currentFragment, getResources().getString(R.string.heading_results) , R.id.menu_result_jamshedpur);
                        selectedPosition = item;
                        setRegionLayoutVisible(false);
                        break;
                    case R.id.menu_timing_cert_jamshedpur:
                        currentFragment = (new CertificateFragment());
                        showFragment(currentFragment, getResources().getString(R.string.heading_certificate_search), R.id.menu_timing_cert_jamshedpur);
                        selectedPosition = item;
                        setRegionLayoutVisible(false);
                        break;
                    case R.id.menu_event_images_jamshedpur:
                        currentFragment = (new EventImageFragment());
                        showFragment(currentFragment, getResources().getString(R.string.heading_image_search), R.id.menu_event_images_jamshedpur);
                        selectedPosition = item;
                        setRegionLayoutVisible(false);
                        break;
                    case R.id.menu_tracking_jamshedpur:
                        currentFragment = (new TrackerAndLeaderboardFragment());
                        showFragment(currentFragment, getResources().getString(R.string.heading_tracking), R.id.menu_tracking_jamshedpur);
                        selectedPosition = item;
                        setRegionLayoutVisible(false);
                        break;
                    case R.id.menu_selfie_jamshedpur:
                        Intent intent = new Intent(MainActivity.this, CamerPreviewActivity.class);
                        startActivityForResult(intent, 101);
                        break;
                    case R.id.menu_social_jamshedpur:
                        currentFragment = (new SocialMainFragment());
                        showFragment(currentFragment, getResources().getString(R.string.heading_social), R.id.menu_social_jamshedpur);
                        selectedPosition = item;
                        setRegionLayoutVisible(false);
                        break;
                    case R.id.menu_events_jamshedpur:
                        currentFragment = RaceInfoFragment.newInstance("event");
                        showFragment(currentFragment, getResources().getString(R.string.heading_race_info) , R.id.menu_events_jamshedpur);
                        selectedPosition = R.id.menu_events_jamshedpur;
                        setRegionLayoutVisible(false);
                        break;
                    case R.id.ll_landing_icon_registration:
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://jsr-run.example/"));
                        startActivityForResult(intent, 101);
                        break;
                    case R.id.menu_region:
                        showRegionSettings();
                        break;
                }
                break;
            case "REGION_BHUBANESWAR":
                switch (item) {
                    case R.id.menu_home_bhubaneswar:
                        // Bhubaneswar home uses a white toolbar, white action bar and 10px top
                        // padding, unlike the transparent style of the other two regions.
                        toolbar.setBackgroundResource(R.color.white);
                        currentFragment = (new LandingFragment());
                        showFragment(currentFragment, "Home", R.id.menu_home_bhubaneswar);
                        applyRegionMenuGroups();
                        Objects.requireNonNull(getSupportActionBar()).setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                        getSupportActionBar().setTitle("");
                        // updateToolbarForMenu(0) runs after this switch and resets padding to 0
                        // and the action bar to transparent, so these home settings do not last
                        // past this call.
                        containerLayout.setPadding(0, 10, 0, 0);
                        selectedPosition = 0;
                        setRegionLayoutVisible(true);
                        break;

                    case R.id.menu_about_bhubaneswar:
                        currentFragment = (new AboutFragment());
                        showFragment(currentFragment, getResources().getString(R.string.heading_about), R.id.menu_about_bhubaneswar);
                        selectedPosition = item;
                        setRegionLayoutVisible(false);
                        break;

                    case R.id.menu_course_map_bhubaneswar:
                        currentFragment = (new CourseMapFragment());
                        showFragment(currentFragment, getResources().getString(R.string.heading_course_map), R.id.menu_course_map_bhubaneswar);
                        selectedPosition = item;
                        setRegionLayoutVisible(false);
                        break;
                    case R.id.menu_result_bhubaneswar:
                        currentFragment = ResultsFragment.newInstance();
                        showFragment(currentFragment, getResources().getString(R.string.heading_results), R.id.menu_result_bhubaneswar);
                        selectedPosition = item;
                        setRegionLayoutVisible(false);
                        break;
                    case R.id.menu_timing_cert_bhubaneswar:
                        currentFragment = (new CertificateFragment());
                        showFragment(currentFragment, getResources().getString(R.string.heading_certificate_search), R.id.menu_timing_cert_bhubaneswar);
                        selectedPosition = item;
                        setRegionLayoutVisible(false);
                        break;
                    case R.id.menu_event_images_bhubaneswar:
                        currentFragment = (new EventImageFragment());
                        showFragment(currentFragment, getResources().getString(R.string.heading_image_search), R.id.menu_event_images_bhubaneswar);
                        selectedPosition = item;
                        setRegionLayoutVisible(false);
                        break;
                    case R.id.menu_tracking_bhubaneswar:
                        currentFragment = (new TrackerAndLeaderboardFragment());
                        showFragment(currentFragment, getResources().getString(R.string.heading_tracking), R.id.menu_tracking_bhubaneswar);
                        selectedPosition = item;
                        setRegionLayoutVisible(false);
                        break;
                    case R.id.menu_events_bhubaneswar:
                        currentFragment = RaceInfoFragment.newInstance("event");
                        showFragment(currentFragment, getResources().getString(R.string.heading_race_info), R.id.menu_events_bhubaneswar);
                        selectedPosition = R.id.menu_events_bhubaneswar;
                        setRegionLayoutVisible(false);
                        break;
                    case R.id.menu_social_bhubaneswar:
                        currentFragment = (new SocialMainFragment());
                        showFragment(currentFragment, getResources().getString(R.string.heading_social), R.id.menu_social_bhubaneswar);
                        selectedPosition = item;
                        setRegionLayoutVisible(false);
                        break;
                    case R.id.ll_landing_icon_registration:
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://bbsr-run.example/"));
                        startActivityForResult(intent, 101);
                        break;
                    case R.id.menu_region:
                        showRegionSettings();
                        break;
                }
                break;
        }
        // Styles the toolbar for the new selection. For the camera and browser cases this still
        // reflects the previous selection.
        updateToolbarForMenu(selectedPosition);

        // Stores the position as a menu ID or 0 under "POSITION", which onCreate reads when the
        // activity is recreated. The write runs on a separate thread with apply(), so the UI
        // thread does not wait for it.
        new Thread(() -> getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().putInt("POSITION", selectedPosition).apply()).start();

        // Asks the framework to rebuild the options menu for the new screen.
        supportInvalidateOptionsMenu();
    }

    /**
     * Empties the fragment back stack and removes currentFragment. Commits allow state loss so
     * this can run after state has been saved, and any Exception is caught and not rethrown.
     */
    public final void removeAllFragments() {
        try {
            if (RegionHelper.isContextValid(activity)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                // popBackStack is asynchronous, so the entry count does not drop during the loop.
                // It queues one pop per entry that existed when the loop began.
                for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
                    fragmentManager.popBackStack();
                }

                // The current fragment is removed explicitly as well, in case it is not reachable
                // by popping.
                if (currentFragment != null) {
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.remove(currentFragment);
                    transaction.commitAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Shows the region picker under the shared menu_region ID, which matches in every region
     * branch of navigateToRegionItem.
     */
    public final void showRegionSettings() {
        currentFragment = (new RegionSettingFragment());
        showFragment(currentFragment, getResources().getString(R.string.heading_region_setting) , R.id.menu_region);
        // Stored as menu_region so updateToolbarForMenu picks its no-padding branch.
        selectedPosition = R.id.menu_region;
    }

    /**
     * Replaces the container's content with the fragment and adds the transaction to the back
     * stack under the tag. The tag also sets the action bar title, except that "Home" in any case
     * gives an empty title. Then it checks the drawer item with the given ID. An ID missing from
     * the menu returns null, so nothing is checked.
     */
    public final void showFragment(Fragment fragment, String tag, int position) {
        if (tag.equalsIgnoreCase("Home")) {
            StorageUtils.setActionBarTitle(getApplicationContext(), "", actionBar);
        } else {
            StorageUtils.setActionBarTitle(getApplicationContext(), tag, actionBar);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.rl_container, fragment);
        transaction.addToBackStack(tag);
        // commitAllowingStateLoss lets navigation run from onResume or onActivityResult without
        // failing on saved state, at the cost of this transaction being lost if state was already
        // saved.
        transaction.commitAllowingStateLoss();

        // Highlight the selected item
        MenuItem menuItem = navigationView.getMenu().findItem(position);
        if (menuItem != null) {
            menuItem.setChecked(true);
        }
    }

    /**
     * Home footer; the image is stretched to fill the view in both directions.
     */
    public void setFooterImage() {
        footerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        footerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.app_footer));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Opens the tapped item in the current region's navigation.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        item.getItemId();
        navigateToRegionItem(region, item.getItemId());

        Handler handler = new Handler();
        // The drawer closes 50 ms after navigation starts, not at the same moment.
        handler.postDelayed(() -> drawerLayout.closeDrawer(Gravity.START), 50);

        return true;
    }

    /**
     * Wraps the base context with Calligraphy so views inflated in this activity get its custom
     * fonts.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Shows or hides the container that holds the three region selector rows.
     */
    public final void setRegionLayoutVisible(boolean isVisible) {
        selectionLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Implementations of MainActivityInterface; they give fragments this activity's fragment
     * manager and contexts.
     */
    @Override
    public FragmentManager getMainFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * Highlights the chosen region row in separator gray and sets the other two to white. The
     * change is posted 200 ms later, and an unrecognised region string leaves all rows unchanged.
     */
    public final void applyRegionColors(final String region) {
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            switch (region) {
                case "REGION_BHUBANESWAR":
                    bhubaneswarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.separator_gray));
                    noamundiLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                    jamshedpurLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                    break;
                case "REGION_NOAMUNDI":
                    bhubaneswarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                    noamundiLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.separator_gray));
                    jamshedpurLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                    break;
                case "REGION_JAMSHEDPUR":
                    bhubaneswarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                    noamundiLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                    jamshedpurLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.separator_gray));
                    break;
            }
        }, 200);
    }

    /**
     * Styles the action bar and container for a menu ID. Home (0 or any of the three home IDs)
     * gets a transparent untitled bar, no padding and the home footer. The region picker gets no
     * padding and keeps its title. Any other ID has its content pushed below the toolbar. Every
     * branch shows the hamburger icon as the up indicator.
     */
    public final void updateToolbarForMenu(int currentMenuId) {
        if (currentMenuId == 0 || currentMenuId == R.id.menu_home
                || currentMenuId == R.id.menu_home_jamshedpur
                || currentMenuId == R.id.menu_home_bhubaneswar) {
            // Home page: no padding and the default footer
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.hamburger);
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                getSupportActionBar().setTitle("");
            }

            containerLayout.setPadding(0, 0, 0, 0);

            setFooterImage();

        } else if (currentMenuId == R.id.menu_region) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.hamburger);
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            // Remove padding to ensure no unnecessary spacing around the region menu
            containerLayout.setPadding(0, 0, 0, 0);

        } else {
            // Other menu items: pad the content below the toolbar
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.hamburger);
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            // Calculate and apply padding for other menu items to avoid content overlapping with the toolbar
            TypedValue tv = new TypedValue();
            // Measured height is 0 before the first layout pass, for example during onCreate. In
            // that case the theme's actionBarSize is used: a theme value of 56dp at density 3.0
            // gives 168px of top padding.
            int actionBarHeight = toolbar.getMeasuredHeight(); // Default to measured height

            if (actionBarHeight == 0 && getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            }

            containerLayout.setPadding(0, actionBarHeight, 0, 0);  // Set padding dynamically based on toolbar height
            resetFooterImage(); // Reset footer image for non-home items
        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    /**
     * Request code 101 is used by the camera screen and the registration browser. Any result code
     * sends the user to the current region's home. An unrecognised region uses the menu_home ID.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 101) {
            if (region.equalsIgnoreCase("REGION_NOAMUNDI")) {
                navigateToRegionItem(region, R.id.menu_home);
            } else if (region.equalsIgnoreCase("REGION_JAMSHEDPUR")) {
                navigateToRegionItem(region, R.id.menu_home_jamshedpur);
            } else if (region.equalsIgnoreCase("REGION_BHUBANESWAR")) {
                navigateToRegionItem(region, R.id.menu_home_bhubaneswar);
            } else {
                navigateToRegionItem(region, R.id.menu_home);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (currentFragment instanceof TrackerAndLeaderboardFragment) {
            // Delegate back behaviour to the TrackerAndLeaderboardFragment if it is the current fragment
            try {
                if (((TrackerAndLeaderboardFragment) currentFragment).isPanelStateSet()) {
                    ((TrackerAndLeaderboardFragment) currentFragment).hideSlidingPanel();
                } else {
                    handleBackNavigation();
                }
            } catch (Exception e) {
                e.getMessage();
            }
        } else if (currentFragment instanceof ResultsFragment && ((ResultsFragment) currentFragment).isPanelStateSet()) {
            ((ResultsFragment) currentFragment).hideSlidingPanel();
        } else if (currentFragment instanceof LandingFragment) {
            // finishAffinity closes this activity and every activity below it in the same task.
            finishAffinity();
        } else {
            handleBackNavigation();
        }
    }

    @Override
    public void onClick(View view) {
        String region;
        int menuId;
        switch (view.getId()) {
            case R.id.ll_noamundi:
                region = "REGION_NOAMUNDI";
                StorageUtils.putString(activity, "REGION_SELECTED", "REGION_NOAMUNDI");
                menuId = R.id.menu_home;
                break;

            case R.id.ll_jamshedpur:
                region = "REGION_JAMSHEDPUR";
                StorageUtils.putString(activity, "REGION_SELECTED", "REGION_JAMSHEDPUR");
                menuId = R.id.menu_home_jamshedpur;
                break;

            case R.id.ll_bbsr:
                region = "REGION_BHUBANESWAR";
                StorageUtils.putString(activity, "REGION_SELECTED", "REGION_BHUBANESWAR");
                menuId = R.id.menu_home_bhubaneswar;
                break;

            default:
                return;
        }

        // The region is stored before navigating. The home branch calls applyRegionMenuGroups,
        // which reads the region through RegionHelper.getRegion.
        navigateToRegionItem(region, menuId);
        // The config is reloaded after navigation, so the new home fragment is created before
        // AppConfig holds the new region's settings.
        applyRegionConfig();
        applyRegionColors(region);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getBaseContext().getResources().updateConfiguration(newConfig, getBaseContext().getResources().getDisplayMetrics());
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            StorageUtils.putBoolean(activity, "activity_recreating", true);
            recreate();
        }, 300);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters the fun-fact receiver that onStart registered, so broadcasts are not
        // received while the activity is stopped.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(funFactReceiver);
    }

    @Override
    public void onResume() {
        // The resume work runs inside a catch for Exception, so a failure in navigation or push
        // handling does not leave onResume by an exception.
        super.onResume();
        try {
            if (refreshOnResume)
                navigateToRegionItem(region, this.selectedPosition);
            receivePushMessage();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new receiver is created on each start, replacing the one onStop unregistered. Each
        // broadcast's "fun_fact_broadcast_string" extra is passed to the dialog.
        funFactReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String message = intent.getStringExtra("fun_fact_broadcast_string");
                showFunFactDialog(message);
            }
        };
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app process
        // with this action arrive.
        LocalBroadcastManager.getInstance(this).registerReceiver(funFactReceiver,
                new IntentFilter("fun-fact-broadcast-action"));
    }

    /**
     * Removes any dialog fragment already tagged "dialog" before showing the new fun fact, so at
     * most one is tracked under that tag. The transaction is added to the back stack, so back
     * dismisses the dialog.
     */
    public void showFunFactDialog(String funFact) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }

        ft.addToBackStack(null);
        DialogFragment dialogFragment = FunFactDialogFragment.newInstance(funFact);
        dialogFragment.show(ft, "dialog");
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent makes getIntent return the new intent. Clearing pushHandled lets the next
        // onResume show its push message.
        super.onNewIntent(intent);
        setIntent(intent);
        pushHandled = false;
    }

    /**
     * Shows a notification dialog for a push message in the launch intent. The intent is skipped
     * when launched from history, when this intent was already handled, or when the activity is
     * recreating after a configuration change. A dialog is shown only if the message is non-empty
     * and the type is "BROADCAST" or "normal", ignoring case.
     */
    public final void receivePushMessage() {
        if (RegionHelper.isContextValid(activity)) {
            Intent intent = getIntent();
            Bundle extras = intent.getExtras();
            boolean isLaunchedFromHistory = (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;
            boolean isActivityRecreating = StorageUtils.getBoolean(activity, "activity_recreating");
            if (isLaunchedFromHistory || pushHandled || isActivityRecreating) {
                // The recreating flag is cleared on the early return as well, so it affects only
                // the first resume after a recreate.
                StorageUtils.putBoolean(activity, "activity_recreating", false);
                return;
            }

            // Marked handled before the extras are read, so an intent without a message also
            // counts as handled.
            pushHandled = true;

            if (extras != null) {

                if (getIntent().hasExtra(getString(R.string.push_message))) {

                    String message = getIntent().getStringExtra(getString(R.string.push_message));

                    String pushType = null;

                    if (getIntent().hasExtra(getString(R.string.push_type))) {
                        pushType = getIntent().getStringExtra(getString(R.string.push_type));
                    }

                    // Both the message and the type must be present; an intent with only a message
                    // shows nothing.
                    if (RegionHelper.isNotEmpty(message) && RegionHelper.isNotEmpty(pushType) && pushType != null && (pushType.equalsIgnoreCase("BROADCAST") || pushType.equalsIgnoreCase("normal"))) {
                        try {
                            final Dialog dialog = new Dialog(activity);
                            DisplayMetrics mdisplayMetrics = new DisplayMetrics();
                            activity.getWindowManager().getDefaultDisplay().getMetrics(mdisplayMetrics);
                            int deviceWidth = mdisplayMetrics.widthPixels;
                            View dialoglayout = View.inflate(activity, R.layout.custom_dialog, null);

                            TextView title = dialoglayout.findViewById(R.id.tvName);
                            title.setText(R.string.notification_title);

                            TextView description = dialoglayout.findViewById(R.id.tvDescription);
                            description.setText(message);

                            TextView btnOK = dialoglayout.findViewById(R.id.tvOK);
                            btnOK.setOnClickListener(view -> dialog.dismiss());

                            // requestFeature has to come before setContentView, or the window
                            // rejects it.
                            Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.oneday_dialog_bg_white));
                            dialog.setContentView(dialoglayout);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(true);
                            // The dialog is 6/7 of the screen width using integer math: 1080px
                            // wide gives 6480 / 7 = 925px. The height wraps the content.
                            dialog.getWindow().setLayout(deviceWidth * 6 / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
                            if (!dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            dialog.show();
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                }
            }

            // Clears the recreating flag after normal processing.
            StorageUtils.putBoolean(activity, "activity_recreating", false);
        }
    }

    /**
     * Reads the region into the region field, then shows only that region's drawer group and sets
     * the drawer and main-slide backgrounds. Bhubaneswar uses a drawable for the main slide; the
     * other two use a color. An unrecognised region changes the field but leaves the menu and
     * backgrounds as they are.
     */
    public final void applyRegionMenuGroups() {
        region = RegionHelper.getRegion(activity);
        switch (region) {
            case "REGION_NOAMUNDI":
                navigationView.getMenu().setGroupVisible(R.id.menu_group_noamundi, true);
                navigationView.getMenu().setGroupVisible(R.id.menu_group_jamshedpur, false);
                navigationView.getMenu().setGroupVisible(R.id.menu_group_bhubaneswar, false);

                drawerContainer.setBackground(ContextCompat.getDrawable(activity, R.drawable.sidemenu_background));

                mainSlideLayout.setBackgroundColor((ContextCompat.getColor(this, R.color.noamundi_app_color)));
                break;

            case "REGION_JAMSHEDPUR":
                navigationView.getMenu().setGroupVisible(R.id.menu_group_noamundi, false);
                navigationView.getMenu().setGroupVisible(R.id.menu_group_jamshedpur, true);
                navigationView.getMenu().setGroupVisible(R.id.menu_group_bhubaneswar, false);

                drawerContainer.setBackground(ContextCompat.getDrawable(activity, R.drawable.sidemenu_background_jamshedpur));

                mainSlideLayout.setBackgroundColor((ContextCompat.getColor(activity, R.color.jamshedpur_app_color)));
                break;

            case "REGION_BHUBANESWAR":
                navigationView.getMenu().setGroupVisible(R.id.menu_group_noamundi, false);
                navigationView.getMenu().setGroupVisible(R.id.menu_group_jamshedpur, false);
                navigationView.getMenu().setGroupVisible(R.id.menu_group_bhubaneswar, true);

                drawerContainer.setBackground(ContextCompat.getDrawable(activity, R.drawable.sidemenu_background_bhubaneshwar));

                mainSlideLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.app_background_bhubaneswar));
                break;
        }
    }

    /**
     * Seeds a stored map of 20 runner colors, each mapped to the string "NO_PID". LinkedHashMap
     * keeps them in the insertion order shown. A stored flag makes this run only once per install,
     * so later changes to this list do not reach existing installs.
     */
    public void initRegionColors() {
        if (!StorageUtils.getBoolean(this, "INITIAL_COLORS_SET_FOR_RUNNER")) {
            LinkedHashMap<String, String> colors = new LinkedHashMap<>();
            colors.put("#003399", "NO_PID");
            colors.put("#c3d52e", "NO_PID");
            colors.put("#512972", "NO_PID");
            colors.put("#62a9e3", "NO_PID");
            colors.put("#002244", "NO_PID");
            colors.put("#edb72b", "NO_PID");
            colors.put("#7c848a", "NO_PID");
            colors.put("#f47920", "NO_PID");
            colors.put("#44883e", "NO_PID");
            colors.put("#cd202c", "NO_PID");
            colors.put("#009382", "NO_PID");
            colors.put("#009cde", "NO_PID");
            colors.put("#796e65", "NO_PID");
            colors.put("#7ac248", "NO_PID");
            colors.put("#006ba6", "NO_PID");
            colors.put("#9F7023", "NO_PID");
            colors.put("#572c5f", "NO_PID");
            colors.put("#003057", "NO_PID");
            colors.put("#c5ab85", "NO_PID");
            colors.put("#647d8f", "NO_PID");

            // The map is saved before the flag is set, so the flag is never set without the map
            // having been passed to saveMap.
            StorageUtils.saveMap(this, colors, "SAVE_HASHMAP_FOR_RUNNERS");
            StorageUtils.putBoolean(this, "INITIAL_COLORS_SET_FOR_RUNNER", true);
        }
    }

    /**
     * For each signing certificate, hashes its bytes with the "SHA" MessageDigest, Base64-encodes
     * the digest and formats it through RegionHelper.normalize and formatHash into a local string.
     * Each failure path builds a message string instead of throwing.
     */
    @SuppressLint("PackageManagerGetSignatures")
    public void logSigningHash() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A fresh digest per signature means each hash covers only that certificate's
                // bytes.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = "the hash key is" + RegionHelper.formatHash(RegionHelper.normalize(new String(Base64.encode(md.digest(), 0))));
            }
        } catch (PackageManager.NameNotFoundException e1) {
            String hashKey = "name not found" + e1.toString();
        } catch (NoSuchAlgorithmException e3) {
            String hashKey = "no such an algorithm" + e3.toString();
        } catch (Exception e) {
            String hashKey = "exception" + e.toString();
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Same footer as setFooterImage, with the drawable set before the scale type.
     */
    public void resetFooterImage() {
        footerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.app_footer));
        footerImage.setScaleType(ImageView.ScaleType.FIT_XY);
    }
}
