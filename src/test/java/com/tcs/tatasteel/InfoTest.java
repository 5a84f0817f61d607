/*
 * Robolectric tests of the about screen and the race info screen, both online and offline.
 * setOnline switches the shadowed ConnectivityManager between a connected Wi-Fi network and no
 * network, and is called before app.launch() or before a retry click. The about actions are
 * checked through the intents that the shadow activity records. Race info is checked through its
 * tabs, its child fragments and the URLs or data that were last loaded into their WebViews.
 */
package com.tcs.tatasteel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.cms.web.CmsFragment;
import app.pdf.PdfFragment;
import app.raceinfo.ui.RaceInfoFragment;

import com.google.android.material.tabs.TabLayout;
import com.tcs.tatasteel.common.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {
    @Rule
    public AppRule app = new AppRule();

    private final Context context = RuntimeEnvironment.getApplication();

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online installs a connected Wi-Fi NetworkInfo, and offline installs null, which
        // getActiveNetworkInfo then returns.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void aboutShowsTheServerTextAndVersionAndItsActionsLeaveTheApp() {
        MainActivity main = app.launch();
        main.findViewById(R.id.info).performClick();
        // The description is filled in from the server after the click, so the test waits for it
        // to be non-empty.
        AppRule.waitFor(() -> text(main, R.id.tv_about_description).length() > 0);
        assertEquals("The official app of the Tata Steel Noamundi Run.", text(main, R.id.tv_about_description));
        assertEquals("Version 1.0", text(main, R.id.tv_version));

        main.findViewById(R.id.ll_feedback).performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees the next
        // activity that was started.
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@noamundi-run.example", mail.getDataString());

        // The store intent is registered with the shadow package manager so that it resolves to an
        // activity. The rate click is then expected to start that exact URI.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.tcs.tatasteel"));
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "store";
        storeApp.activityInfo.name = "Store";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(store, storeApp);
        main.findViewById(R.id.ll_rate).performClick();
        assertEquals("market://details?id=com.tcs.tatasteel", shadowOf(main).getNextStartedActivity().getDataString());

        main.findViewById(R.id.ll_share).performClick();
        // The share click starts a chooser, and the actual share intent is carried in its
        // EXTRA_INTENT extra.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The expected share text has the store URI appended directly after the message, with no
        // space between them.
        assertEquals("Follow the race with the Tata Steel Marathons appmarket://details?id=com.tcs.tatasteel", share.getStringExtra(Intent.EXTRA_TEXT));

        main.findViewById(R.id.btn_link).performClick();
        assertEquals("https://noamundi-run.example/", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void aboutOfflineShowsTheMessageAndRetryLoadsIt() {
        // Going offline before launch makes the about screen show the no-internet message. After
        // going back online, clicking iv_refresh loads the description.
        setOnline(false);
        MainActivity main = app.launch();
        main.findViewById(R.id.info).performClick();
        AppRule.idle();
        assertEquals(context.getString(R.string.error_no_internet_connectivity), text(main, R.id.txt_error_message));
        setOnline(true);
        main.findViewById(R.id.iv_refresh).performClick();
        AppRule.waitFor(() -> text(main, R.id.tv_about_description).length() > 0);
    }

    @Test
    public void raceInfoHasATabPerModulePageWithItsWebPageOrPdf() {
        MainActivity main = app.launch();
        main.findViewById(R.id.ll_landing_icon_events).performClick();
        // One tab is expected for each module page, two in this server data, and their titles come
        // in server order.
        AppRule.waitFor(() -> ((TabLayout) main.findViewById(R.id.tab_layout_race_info)).getTabCount() == 2);
        TabLayout tabs = main.findViewById(R.id.tab_layout_race_info);
        assertEquals("Spectator Area", tabs.getTabAt(0).getText().toString());
        assertEquals("Race Guide", tabs.getTabAt(1).getText().toString());
        // The extra idle lets the pager attach its child fragments before they are read by index.
        AppRule.idle();
        RaceInfoFragment raceInfo = (RaceInfoFragment) main.currentFragment;
        // The child fragment order follows the tab order: index 0 is the web page and index 1 is
        // the PDF.
        CmsFragment web = (CmsFragment) raceInfo.getChildFragmentManager().getFragments().get(0);
        assertEquals(app.server.url() + "files/noamundi/spectator.html", shadowOf((WebView) web.getView().findViewById(R.id.webview_cms)).getLastLoadedUrl());
        PdfFragment pdf = (PdfFragment) raceInfo.getChildFragmentManager().getFragments().get(1);
        // The PDF is not loaded by URL. Instead, HTML data is loaded that embeds a viewer URL,
        // which carries the PDF's server URL. The whole data is used as the assertion message so
        // that a failure shows it.
        String viewer = shadowOf((WebView) pdf.getView().findViewById(R.id.wv_map)).getLastLoadData().data;
        assertTrue(viewer, viewer.contains("gview?embedded=true&url=" + app.server.url() + "files/noamundi/race-guide.pdf"));
    }

    @Test
    public void raceInfoOfflineShowsTheMessage() {
        // With no network at launch, opening race info shows the no-internet message instead of
        // tabs.
        setOnline(false);
        MainActivity main = app.launch();
        main.findViewById(R.id.ll_landing_icon_events).performClick();
        AppRule.idle();
        assertEquals(context.getString(R.string.error_no_internet_connectivity), text(main, R.id.txt_error_message));
    }
}
