/*
 * Robolectric tests of the timing certificate search and the event image gallery, both reached
 * through the navigation drawer. open() launches MainActivity and selects a drawer item. search()
 * types a bib and clicks a search button. The tests then wait on the ViewFlipper page, the error
 * text, the adapter counts or a snackbar that the server responses produce. The gallery tests also
 * follow a tapped image into EventImageFullScreenActivity, and the certificate tests follow the
 * download into a view intent or an error page. setOnline switches the shadowed network so that
 * the refresh paths can be checked offline and online.
 */
package com.tcs.tatasteel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import app.base.android.common.helper.util.StorageUtils;

import com.tcs.tatasteel.common.activity.MainActivity;
import com.tcs.tatasteel.event_images.view.activity.EventImageFullScreenActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    @Rule
    public AppRule app = new AppRule();

    private final Context context = RuntimeEnvironment.getApplication();

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static void search(MainActivity main, int button, String bib) {
        // The field is made the activity's current focus before typing, so any code that reads the
        // focused view during the click finds this field.
        EditText field = main.findViewById(R.id.search_bib_et);
        shadowOf(main).setCurrentFocus(field);
        field.setText(bib);
        main.findViewById(button).performClick();
        // Idling after the click runs the work that the click posted before the caller checks the
        // result.
        AppRule.idle();
    }

    private MainActivity open(int menuItem) {
        MainActivity main = app.launch();
        // The item is passed straight to onNavigationItemSelected, which skips opening the drawer
        // and clicking in it.
        main.onNavigationItemSelected(((com.google.android.material.navigation.NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(menuItem));
        AppRule.idle();
        return main;
    }

    private void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void certificateSearchDownloadsTheKnownBibAndOffersToViewIt() throws Exception {
        // Write-storage permission is granted up front, so the search below goes straight to the
        // download without a permission request.
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = open(R.id.menu_timing_cert);
        // An empty bib shows a toast instead of sending a request.
        search(main, R.id.button_search_cert, "");
        assertEquals("Please Enter BIB Number", ShadowToast.getTextOfLatestToast());

        search(main, R.id.button_search_cert, "1003");
        // Page 3 of the certificate flipper is its error page. Here it shows the server's message
        // for a bib that has no certificate.
        AppRule.waitFor(() -> ((ViewFlipper) main.findViewById(R.id.view_flipper_cert)).getDisplayedChild() == 3);
        assertEquals("No data found for bib 1003", text(main, R.id.txt_error_message));

        search(main, R.id.button_search_cert, "1001");
        // The certificate is expected to be saved in the download directory as the bib followed by
        // ".pdf", for example 1001.pdf.
        File pdf = new File(StorageUtils.getDownloadDirectory(), "1001.pdf");
        // The snackbar action appears once the download has finished, and only then is the file's
        // content read.
        AppRule.waitFor(() -> main.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).contains("Ravi Kumar, bib 1001"));
        main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The view intent points at a content URI under the app's provider authority, and the URI
        // ends with the saved file name.
        assertTrue(view.getDataString(), view.getDataString().startsWith("content://com.tcs.tatasteel.provider/downloads/"));
        assertTrue(view.getDataString().endsWith("/1001.pdf"));
    }

    @Test
    public void certificateDownloadThatFailsShowsTheErrorInsteadOfTheViewOffer() {
        MainActivity main = open(R.id.menu_timing_cert);
        search(main, R.id.button_search_cert, "1001");
        // Without the permission, the search asks for WRITE_EXTERNAL_STORAGE. The test waits until
        // that is the last permission requested.
        AppRule.waitFor(() -> shadowOf(main).getLastRequestedPermission() != null
                && shadowOf(main).getLastRequestedPermission().requestedPermissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // The server is stopped before the grant, so the download that follows the grant cannot
        // connect.
        app.server.stop();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The test delivers the grant itself, passing the recorded request code and permissions to
        // onRequestPermissionsResult.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        AppRule.waitFor(() -> ((ViewFlipper) main.findViewById(R.id.view_flipper_cert)).getDisplayedChild() == 3);
        // The failure text contains the exception class name, and no snackbar action offers to
        // view a file.
        assertTrue(text(main, R.id.txt_error_message), text(main, R.id.txt_error_message).contains("ConnectException"));
        assertNull(main.findViewById(com.google.android.material.R.id.snackbar_action));
    }

    @Test
    public void certificateRefreshAndClearOnlineAndOffline() {
        MainActivity main = open(R.id.menu_timing_cert);
        ViewFlipper flipper = main.findViewById(R.id.view_flipper_cert);
        setOnline(false);
        // Offline, the refresh shows the no-internet message right away, with no wait.
        main.findViewById(R.id.iv_refresh).performClick();
        assertEquals(context.getString(R.string.error_no_internet_connectivity), text(main, R.id.txt_error_message));
        setOnline(true);
        ((EditText) main.findViewById(R.id.search_bib_et)).setText("4001");
        main.findViewById(R.id.iv_refresh).performClick();
        AppRule.waitFor(() -> text(main, R.id.txt_error_message).equals("No data found for bib 4001"));
        // Clearing empties the field and returns the flipper to its first page.
        main.findViewById(R.id.clearable_button_clear).performClick();
        assertEquals("", text(main, R.id.search_bib_et));
        assertEquals(0, flipper.getDisplayedChild());
    }

    @Test
    public void eventImagesShowImageAndVideoTabsForABib() {
        MainActivity main = open(R.id.menu_event_images);
        RecyclerView grid = main.findViewById(R.id.rv_gallery);
        RecyclerView tabs = main.findViewById(R.id.rv_currentresults_event_categories);
        search(main, R.id.button_search_images, "1001");
        // The category tab adapter is only set once results arrive. For bib 1001 there are two
        // tabs, and the first one lists 3 items.
        AppRule.waitFor(() -> tabs.getAdapter() != null);
        assertEquals(2, tabs.getAdapter().getItemCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        // RecyclerView only creates child views during layout, so frames are run before getChildAt
        // is called.
        AppRule.runFrames(main.getWindow().getDecorView());
        // Selecting the second tab swaps the grid to that tab's single item.
        tabs.getChildAt(1).findViewById(R.id.tv_currentresults_horizontalscroll_category_name).performClick();
        assertEquals(1, grid.getAdapter().getItemCount());

        // Bib 1002 has one tab with 2 items.
        search(main, R.id.button_search_images, "1002");
        AppRule.waitFor(() -> tabs.getAdapter().getItemCount() == 1);
        assertEquals(2, grid.getAdapter().getItemCount());

        search(main, R.id.button_search_images, "1003");
        // Bib 1003 gives the app's generic no-data string, while bib 9999 gives the server's
        // message that names the bib. The two cases therefore reach different error texts.
        AppRule.waitFor(() -> text(main, R.id.txt_error_message).equals(context.getString(R.string.no_data_found)));
        search(main, R.id.button_search_images, "9999");
        AppRule.waitFor(() -> text(main, R.id.txt_error_message).equals("No data found for bib 9999"));
    }

    @Test
    public void tappedImageOpensFullScreenAndSaveDownloadsIt() {
        // External storage is marked as mounted so that the save action can enqueue a download.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = open(R.id.menu_event_images);
        RecyclerView grid = main.findViewById(R.id.rv_gallery);
        search(main, R.id.button_search_images, "1001");
        AppRule.waitFor(() -> grid.getAdapter().getItemCount() == 3);
        AppRule.runFrames(main.getWindow().getDecorView());
        // The thumbnail at position 1 is tapped, and the full-screen pager is then expected to
        // open at item 1.
        grid.getChildAt(1).findViewById(R.id.iv_thumbnail).performClick();
        Intent full = shadowOf(main).getNextStartedActivity();
        assertEquals(EventImageFullScreenActivity.class.getName(), full.getComponent().getClassName());
        // A started activity is only recorded, so the full-screen screen is built from the
        // captured intent.
        EventImageFullScreenActivity screen = Robolectric.buildActivity(EventImageFullScreenActivity.class, full).setup().get();
        assertEquals(1, screen.pager.getCurrentItem());
        screen.findViewById(R.id.btn_save).performClick();
        DownloadManager downloads = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads).getRequest(0) != null ? shadowOf(downloads).getRequest(0) : shadowOf(downloads).getRequest(1);
        // The saved URL for position 1 names photos-2.jpg, so the file names count from 1 while
        // the positions count from 0.
        assertEquals(app.server.url() + "media/noamundi/1001/photos-2.jpg", shadowOf(request).getUri().toString());
    }

    @Test
    public void eventImagesClearAndOfflineRefresh() {
        MainActivity main = open(R.id.menu_event_images);
        setOnline(false);
        // Offline, the gallery refresh shows the no-internet message without waiting.
        main.findViewById(R.id.iv_refresh).performClick();
        assertEquals(context.getString(R.string.error_no_internet_connectivity), text(main, R.id.txt_error_message));
        setOnline(true);
        ((EditText) main.findViewById(R.id.search_bib_et)).setText("1004");
        main.findViewById(R.id.iv_refresh).performClick();
        // With bib 1004 typed in, the refresh fills the grid with one item.
        AppRule.waitFor(() -> ((RecyclerView) main.findViewById(R.id.rv_gallery)).getAdapter().getItemCount() == 1);
        main.findViewById(R.id.clearable_button_clear).performClick();
        assertEquals("", text(main, R.id.search_bib_et));
        // Clearing empties the field and returns the gallery flipper to page 0.
        assertEquals(0, ((ViewFlipper) main.findViewById(R.id.view_flipper_gallery)).getDisplayedChild());
    }
}
