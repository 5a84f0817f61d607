/*
 * Shows runner positions on a course map page hosted in a WebView. onCreate reads the runner_data
 * and TITLE extras, loads the saved runner list, sets up the toolbar and resolves the map URL. It
 * then configures and loads the WebView and pushes runner ids to the page through a JavaScript
 * setpids call. MapWebViewClient repeats that push after each finished page load, and onNewIntent
 * repeats it when new extras arrive. A ViewFlipper shows the map (child 0), a loading view (child
 * 1) or an offline message (child 2). MapChromeClient handles the page's geolocation requests and
 * saves origin and callback for onRequestPermissionsResult.
 */
package com.tcs.tatasteel.tracking_and_search.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.location.LocationManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.base.android.common.helper.util.StorageUtils;
import com.google.gson.Gson;
import app.tracking.runners.RunnerListLoader;
import app.settings.store.AppConfig;
import app.settings.store.SessionPrefs;
import app.common.util.AnalyticsScreen;
import app.common.util.RegionHelper;

import com.tcs.marathonproduct.tracking_and_search.beans.runner.RunnerIndividual;
import com.tcs.tatasteel.R;
import com.tcs.tatasteel.common.activity.MainActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

@SuppressLint("SetJavaScriptEnabled")
public class MultipleRunnersJeremyTracking extends AppCompatActivity {

    //Variables
    public WebView webView;
    /**
     * runnerData comes from the runner_data extra and, when not empty, is passed as the second
     * setpids argument.
     */
    public String mapUrl, runnerData, title;

    public Toolbar toolbar;
    public TextView messageView;
    public String language;
    /**
     * Rebuilt by each loadRunners call; it stays null when nothing is stored or parsing fails.
     */
    public ArrayList<RunnerIndividual> runners;
    public Activity hostActivity;
    public ViewFlipper flipper;
    public static String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * geoOrigin and geoCallback are saved by MapChromeClient and read later in
     * onRequestPermissionsResult, which has no other way to reach them.
     */
    public String geoOrigin;
    public GeolocationPermissions.Callback geoCallback;
    public boolean isPageLoaded, hasPageError;
    public Activity activity;
    public ActionBar actionBar;
    /**
     * Set only in onNewIntent and sent to MainActivity as an extra on Back.
     */
    public boolean isFromTracking = false;
    public ArrayList<RunnerIndividual> parsedRunners;

    @Override
    @SuppressLint("RestrictedApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Intent
        if (getIntent() != null) {
            runnerData = getIntent().getStringExtra("runner_data");
            title = getIntent().getStringExtra("TITLE");
        }
        //View
        setContentView(R.layout.course_map_jeremy_fragment);
        activity = this;
        // hostActivity must be assigned before loadRunners, whose null check would otherwise skip
        // reading storage.
        hostActivity = this;
        loadRunners();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();

        webView = findViewById(R.id.maps_webview);
        messageView = findViewById(R.id.tv_message);
        flipper = findViewById(R.id.map_flipper);

        StorageUtils.setActionBarTitle(getApplicationContext(), title, actionBar);

        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        PorterDuffColorFilter colorFilter
                = new PorterDuffColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

        // Tints each ImageButton child of the toolbar, such as the up arrow, white using SRC_ATOP.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);

            if (child instanceof ImageButton) {
                ImageButton btn = (ImageButton) child;
                btn.setColorFilter(colorFilter);
            }
        }

        // initialize the flipper view
        if (StorageUtils.isNetworkAvailable(hostActivity)) {
            flipper.setDisplayedChild(0);
        } else {
            flipper.setDisplayedChild(2);
            messageView.setText(hostActivity.getResources().getString(R.string.error_no_internet_connectivity));
        }

        // Switches to the loading child; loadMapUrl and sendRunnerIds, called below, switch back
        // to child 0.
        showLoadingView();
        language = "en";
        final String lang = language;
        if (lang != null) {
            // The storage key is "map_android" joined with the language by an underscore and
            // passed through RegionHelper.toRegionKey. When that stored value is empty, a fixed
            // fallback URL is used.
            mapUrl = StorageUtils.getString(hostActivity, RegionHelper.toRegionKey(SessionPrefs.joinWithUnderscore("map_android", lang)));
            if (!RegionHelper.isNotEmpty(mapUrl)) {
                mapUrl = "https://app.rtrt.me/ENTEL-SANTIAGO-2018?oe=1&module=map&device=android&lang=en";
            }
        }
        setupWebView();
        sendRunnerIds();
    }

    /**
     * Reads the JSON stored under AppConfig.raceName and parses it with Gson into a
     * RunnerIndividual list, using the type from RunnerListLoader. Any exception leaves runners
     * null.
     */
    public final void loadRunners() {
        ArrayList<RunnerIndividual> list = null;
        try {
            if (hostActivity != null && StorageUtils.getString(hostActivity, AppConfig.raceName) != null) {
                String trackingJsonString = StorageUtils.getString(hostActivity, AppConfig.raceName);
                Gson gson = new Gson();
                Type type = new RunnerListLoader(MultipleRunnersJeremyTracking.this).getType();
                parsedRunners = (ArrayList<RunnerIndividual>) gson.fromJson(trackingJsonString, type);
                list = parsedRunners;
            }

        } catch (Exception e) {
            e.getMessage();
        }
        runners = list;
    }

    public void setupWebView() {
        webView.setWebViewClient(new SslWebViewClient());
        webView.setWebViewClient(new MapWebViewClient());
        webView.setWebChromeClient(new MapChromeClient());
        webView.getSettings().setUseWideViewPort(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // JavaScript must be on for the page to run setpids and to call the "native" interface.
        webView.getSettings().setJavaScriptEnabled(true);

        // API 16 and up renders on a hardware layer, API 11 to 15 on a software layer, and older
        // versions keep the default.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAllowFileAccess(true);
        // Exposes NativeInterface to page scripts under the name "native"; only its
        // @JavascriptInterface methods can be called.
        webView.addJavascriptInterface(new NativeInterface(this), "native");
        webView.setTouchDelegate(null);
        webView.getSettings().setGeolocationDatabasePath(this.getFilesDir().getPath());
        String appCachePath = activity.getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.setBackgroundColor(Color.TRANSPARENT);
        loadMapUrl();
    }

    /**
     * Reloads runners so later calls pick up changes in storage, then builds "chip:color" pairs
     * joined by commas. For example, chips A1 red and B2 blue give "A1:red,B2:blue," before the
     * trailing comma is cut.
     */
    public void sendRunnerIds() {
        try {
            loadRunners();
            String runnerIds = "";
            String debugUrl = "";
            if (runners != null) for (RunnerIndividual individual : runners) {
                runnerIds += individual.getChip_code() + ":" + individual.getColor() + ",";
            }
            // Removes only the final comma; an empty list leaves an empty string, so setpids
            // receives ''.
            if (runnerIds != null && runnerIds.length() > 0) {
                runnerIds = runnerIds.substring(0, runnerIds.length() - 1);
            }

            // With runnerData present the call is setpids('ids','data'); otherwise it is
            // setpids('ids') with a single argument.
            if (RegionHelper.isNotEmpty(runnerData)) {
                webView.loadUrl("javascript:"+"setpids("+"\'"+escapeForJs(runnerIds)+"\'"+","+"\'"+escapeForJs(runnerData)+"\'"+")");
                debugUrl = "URL"+runnerIds+"\'"+","+"\'"+runnerData;
            } else {
                webView.loadUrl("javascript:"+"setpids("+"\'"+escapeForJs(runnerIds)+"\'"+")");
                debugUrl = "URL"+runnerIds;
            }

            flipper.setDisplayedChild(0);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string.
    private static String escapeForJs(String value) {
        // Backslashes are doubled first so the backslashes added before quotes are not doubled
        // again. For example, it's becomes it\'s.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    public void loadMapUrl() {
        try {
            webView.loadUrl(mapUrl);
            flipper.setDisplayedChild(0);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * The null check matters because this also runs from onPageStarted; any exception is
     * swallowed.
     */
    public void showLoadingView() {
        try {
            if(flipper != null) {
                flipper.setDisplayedChild(1);
            }

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Builds a message from the SSL error type, falling back to a general message for other types.
     * It then asks the user and either proceeds or cancels the load based on the button pressed.
     */
    public class SslWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            AlertDialog dialog = builder.create();

            String message = "SSL Certificate error.";
            switch (error.getPrimaryError()) {
                case SslError.SSL_UNTRUSTED:
                    message = "The certificate authority is not trusted.";
                    break;
                case SslError.SSL_EXPIRED:
                    message = "The certificate has expired.";
                    break;
                case SslError.SSL_IDMISMATCH:
                    message = "The certificate Hostname mismatch.";
                    break;
                case SslError.SSL_NOTYETVALID:
                    message = "The certificate is not yet valid.";
                    break;
            }
            message += " Do you want to continue anyway?";

            dialog.setTitle("SSL Certificate Error");
            dialog.setMessage(message);
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", (dialogInterface, which) -> handler.proceed());
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", (dialogInterface, which) -> handler.cancel());
            dialog.show();
            return;
        }

    }

    public static String[] getLocationPermissions() {
        return locationPermissions;
    }

    // function to check for GPS
    public final void showGpsDialog(final GeolocationPermissions.Callback callback, final String origin) {
        if (RegionHelper.isGpsOff(this)) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(Html.fromHtml(getString(R.string.gps_text)))
                    .setCancelable(false)
                    .setPositiveButton("Yes", (dialog, id) -> {
                        // open the location settings
                        startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                    })
                    .setNegativeButton("No", (dialog, id) -> {
                        dialog.cancel();
                        callback.invoke(origin, false, false);
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Super is not called, so this screen stays alive while MainActivity, with the
        // isFromTracking extra, is brought to the front.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("isFromTracking", isFromTracking);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    public class NativeInterface {

        /**
         * The context argument is not stored; calls use the enclosing activity's startActivity.
         */
        public NativeInterface(Context context) { }

        @JavascriptInterface
        public void showMileMarkerTransporation(String mile) {
            // Opens a map view intent with a fixed destination.
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?daddr=19.41,72.82"));
            startActivity(intent);
        }

        @JavascriptInterface
        public void showMileMarkerTransporation(double lat, double lng) {
            // Builds the destination from lat and lng. For example, 19.41 and 72.82 give
            // daddr=19.41,72.82.
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?daddr=" + lat + "," + lng));
            startActivity(intent);
        }
    }


    //Override Methods
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Offline, the new intent is not stored, and runner_data and the tracking flag are left as
        // they were.
        if (StorageUtils.isNetworkAvailable(hostActivity)) {
            flipper.setDisplayedChild(0);
            // setIntent makes getIntent below return the new intent rather than the one that first
            // started this screen.
            setIntent(intent);
            if (intent != null) {
                if (intent.getExtras() != null) {
                    String openTrackingOnly = intent.getExtras().getString("PleaseOpenTrackingOnly");
                    // True only when the PleaseOpenTrackingOnly extra equals "OK", ignoring case;
                    // a missing value gives false.
                    isFromTracking = RegionHelper.isNotEmpty(openTrackingOnly) && openTrackingOnly.equalsIgnoreCase("OK");
                }
                runnerData = getIntent().getStringExtra("runner_data");
                sendRunnerIds();
            }
        } else {
            flipper.setDisplayedChild(2);
            messageView.setText(hostActivity.getResources().getString(R.string.error_no_internet_connectivity));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home goes through onBackPressed, and the item is still passed to super.
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 101 matches the request code used in MapChromeClient; on a grant the saved
            // geoCallback approves the saved origin without retaining it.
            case 101:
                try {
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        geoCallback.invoke(geoOrigin, true, false);
                    } else {
                        // On a denial a toast is shown and the saved callback is not invoked;
                        // exceptions in either branch are swallowed.
                        Toast.makeText(hostActivity, hostActivity.getResources().getString(R.string.denied_permissions), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Logs the analytics screen view on each resume; errors are ignored so resuming cannot
            // fail here.
            StorageUtils.logScreenView(hostActivity, AnalyticsScreen.Android_EstimationTrackingMapScreen);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public class MapChromeClient extends WebChromeClient {
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // A disabled GPS provider triggers showGpsDialog, but the permission check below runs
            // either way.
            final LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // keep the prompt values for the GPS dialog
            geoOrigin = origin;
            geoCallback = callback;
            // check if the gps is enabled and if not trigger gps
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                showGpsDialog(geoCallback, geoOrigin);
            }
            try {

                // Approves at once when fine location is already granted. On API 23 and up it
                // requests permission instead, and the answer arrives in
                // onRequestPermissionsResult with code 101.
                if (ContextCompat.checkSelfPermission(activity, MultipleRunnersJeremyTracking.getLocationPermissions()[0]) == PackageManager.PERMISSION_GRANTED) {
                    callback.invoke(origin, true, false);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(MultipleRunnersJeremyTracking.getLocationPermissions(), 101);
                    }
                }

            } catch (Exception e) {
                e.getMessage();
            }

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At full progress, isPageLoaded becomes true only when isGpsOff reports true and is
            // otherwise left as it was; any lower progress clears it.
            if (newProgress == 100) {
                if (!RegionHelper.isGpsOff(MultipleRunnersJeremyTracking.this)) {
                    return;
                }
                isPageLoaded = true;
            } else {
                isPageLoaded = false;
            }
        }
    }

    public class MapWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String mUrl) {
            // Returning false lets the WebView load every navigation itself instead of passing it
            // to another app.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // reset the page state
            hasPageError = false;
            isPageLoaded = false;
            showLoadingView();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // After each finished page the runner ids are pushed again, so a reloaded or new page
            // also receives setpids. Offline, the offline message is shown instead.
            isPageLoaded = false;
            if (StorageUtils.isNetworkAvailable(activity)) {
                sendRunnerIds();
            } else {
                flipper.setDisplayedChild(2);
                messageView.setText(hostActivity.getResources().getString(R.string.error_no_internet_connectivity));
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // there is some error while loading the page
            hasPageError = true;
        }
    }
}
