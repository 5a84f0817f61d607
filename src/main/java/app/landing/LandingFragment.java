/*
 * Landing screen of a race app. It builds region-specific tiles and an auto-rotating image banner,
 * starts network loads for the race timer, master data, token, weather and a daily fun fact, and
 * shows first-run dialogs. Presenters are wired in onCreate, and views are bound in onCreateView,
 * where bindViews must run before setupBanners because the banner set depends on the region that
 * bindViews reads. Banner rotation runs on a Handler that exists only between onResume and
 * onPause. Timer results arrive through handleTimer, which chains the runner/spectator choice, the
 * phone-state permission request and the download count, using stored booleans so each prompt is
 * offered once.
 */
package app.landing;

import android.provider.Settings;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.network.retrofit.RetrofitClient;
import com.tcs.marathonproduct.common.features.fun_fact.FunFactService;
import com.tcs.marathonproduct.common.features.fun_fact.beans.FunFactRequestBody;
import com.tcs.marathonproduct.common.features.fun_fact.beans.Funfactresponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base.android.common.helper.util.StorageUtils;
import com.google.gson.Gson;
import app.settings.store.AppConfig;
import app.settings.store.SessionPrefs;
import app.landing.presenter.LandingContract;
import app.landing.presenter.LandingPagePresenter;
import app.landing.view.LandingView;
import app.weather.presenter.WeatherPresenterImpl;
import app.landing.view.WeatherView;
import app.common.util.AnalyticsEvent;
import app.common.util.AnalyticsScreen;
import app.common.util.RegionHelper;
import app.pager.adapter.ImagePagerAdapter;

import com.tcs.marathonproduct.common.beans.masterdata_events.MasterData;
import com.tcs.marathonproduct.common.beans.masterdata_events.MasterDatum;
import com.tcs.marathonproduct.common.features.timer.TimerWidget;
import com.tcs.marathonproduct.landing_page.beans.TimerRequestBody;
import com.tcs.marathonproduct.landing_page.model.ILandingPageModel;
import com.tcs.marathonproduct.local_weather.forecastio_beans.WeatherResponse;
import com.tcs.marathonproduct.weather.model.WeatherModel;
import com.tcs.tatasteel.R;
import com.tcs.tatasteel.common.activity.MainActivity;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Acts as the view for both the landing and weather presenters, which call back into methods such
 * as handleTimer, handleMasterData and showWeather, and as the single click listener for every
 * landing tile.
 */
public class LandingFragment extends Fragment implements LandingView, View.OnClickListener, WeatherView {

    public TextView weatherText, registrationText;

    public LinearLayout eventsLayout, socialLayout, courseMapLayout, trackingLayout, resultsLayout, registrationLayout, weatherLayout;

    public ImageView topLogoImage, registrationImage;

    public ViewPager bannerPager;

    public ArrayList<Drawable> banners;

    public ImagePagerAdapter bannerAdapter;

    /**
     * Non-null only between onResume and onPause. The banner runnable checks it before reposting
     * itself, so clearing it ends the rotation loop.
     */
    public Handler handler;

    public NumberFormat numberFormat = NumberFormat.getInstance();

    /**
     * Index of the page the next banner tick will show. It is advanced after each post, so after a
     * tick it already names the following page.
     */
    public int bannerIndex = 0;

    public Activity activity;

    public LandingContract presenter;
    public TimerWidget timerWidget;

    /**
     * Holds the last runner/spectator dialog. handleTimer checks isShowing on it so a second timer
     * result does not stack another dialog over an open one.
     */
    public Dialog popupDialog;


    public WeatherPresenterImpl weatherPresenter;

    /**
     * Set to "en" by bindViews and passed to the weather request in onViewCreated.
     */
    public String language;

    /**
     * Region key read from RegionHelper in bindViews. setupBanners, onClick, getRemainingTime and
     * saveDeviceValues all depend on it, so it must be set before they run.
     */
    public String region;

    /**
     * Becomes true once either radio option is picked in showLandingPopup. The submit button does
     * nothing until then.
     */
    public boolean runnerSelected = false;

    /**
     * Each run shows page bannerIndex with animation, schedules itself again 3000 ms later and
     * then advances the index. onResume makes the first post after 2500 ms.
     */
    public Runnable bannerRunnable = new Runnable() {
        @Override
        public void run() {

            // When the fragment is detached or the activity is finishing, nothing runs, including
            // the repost, so a late tick ends the loop instead of touching dead views.
            if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                if (bannerIndex >= 5) {
                    bannerIndex = 0;
                }

                if (bannerPager != null) {
                    bannerPager.setCurrentItem(bannerIndex, true);
                }
                if (handler != null) {
                    handler.postDelayed(bannerRunnable, 3000);
               }

                bannerIndex++;
            }
        }
    };

    public LandingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The activity is cached first because every later call here and in the other methods
            // uses this field as its Context.
            activity = getActivity();
            if (StorageUtils.isNetworkAvailable(activity)) {
                StorageUtils.logScreenView(getActivity(), AnalyticsScreen.Android_HomeScreen);

            }
            // The presenter is given this view. Other methods cast presenter back to
            // LandingPagePresenter to reach its model field directly.
            presenter = new LandingPagePresenter(this);

            // The weather presenter and model refer to each other: the model is built with the
            // presenter and then set on it, so weather results flow from model to presenter to
            // showWeather.
            weatherPresenter = new WeatherPresenterImpl(this);

            WeatherModel weatherModel = new WeatherModel(weatherPresenter);

            weatherPresenter.setModel(weatherModel);

            // super.onCreate runs after the wiring, inside the try. If wiring throws, the
            // exception is swallowed and presenter may stay null, in which case onViewCreated
            // skips all loading.
            super.onCreate(savedInstanceState);

        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Tints toolbar icons only when hosted by MainActivity, which exposes its toolbar. Each
        // ImageButton child gets the same SRC_ATOP filter, so the icon takes the blue colour while
        // keeping its shape.
        if (getActivity() instanceof MainActivity) {

            ViewGroup toolbar = ((MainActivity) getActivity()).getToolbar();

            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(ContextCompat.getColor(activity, R.color.tata_steel_blue), PorterDuff.Mode.SRC_ATOP);

            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View view = toolbar.getChildAt(i);
                if (view instanceof ImageButton) {
                    ((ImageButton) view).setColorFilter(colorFilter);
                }
            }
        }
    }

    /**
     * Shows a popup offering the newer application version,
     * with a button that opens its store page
     */
    public final void showUpdatePopup() {


        try {
            // Builds a non-cancellable dialog whose message shows the newer version stored under
            // the region's android_version key.
            final Dialog downloadpopDailog = new Dialog(activity);
            int width;

            final Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            width = display.getWidth();
            int height = display.getHeight();

            @SuppressLint({"InflateParams", "WrongConstant"}) View popuplayout = View.inflate(activity, R.layout.app_version_popup, null);
            TextView textView = popuplayout.findViewById(R.id.dialog_text_1);
            Button updateButton = popuplayout.findViewById(R.id.delete_yes);
            Button cancelButton = popuplayout.findViewById(R.id.btn_cancel);

            textView.setText(String.format(activity.getResources().getString(R.string.dialog_new_version_string1), StorageUtils.getVersion(activity, RegionHelper.toRegionKey("android_version"))));

            // When offline, the dialog is neither built nor shown and the shown flag stays false,
            // so handleTimer can offer it again on a later run.
            if (StorageUtils.isNetworkAvailable(activity)) {

                // Update dismisses the dialog but does not set update_available_popup_shown. The
                // popup therefore returns the next time handleTimer sees a newer version; only
                // cancel suppresses it for good.
                updateButton.setOnClickListener(v -> {
                    downloadpopDailog.dismiss();
                    try {
                        // Falls back to an empty URL when no store URL is saved for the region.
                        // Any failure to start the view intent is caught below.
                        String url = "";
                        if (StorageUtils.getString(activity, RegionHelper.toRegionKey("android_playstore_url")) != null) {
                            url = StorageUtils.getString(activity, RegionHelper.toRegionKey("android_playstore_url"));
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
                        startActivity(intent, null);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                });

                cancelButton.setOnClickListener(v -> {
                    downloadpopDailog.dismiss();
                    StorageUtils.putBoolean(activity, "update_available_popup_shown", true);
                });

                // Android requires window features to be requested before setContentView,
                // otherwise it throws, so this must stay ahead of the content call.
                if (downloadpopDailog.getWindow() != null) {
                    downloadpopDailog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                }
                // Back finishes the whole activity. Returning true consumes every key, so together
                // with setCancelable(false) the dialog can only be left through its buttons or by
                // closing the activity.
                downloadpopDailog.setOnKeyListener((dialog, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        activity.finish();
                    }
                    return true;
                });
                downloadpopDailog.setCancelable(false);
                downloadpopDailog.setContentView(popuplayout);
                downloadpopDailog.setCanceledOnTouchOutside(false);
                // Width is six sevenths of the display width in integer maths. For example, 1080
                // px gives 6480 / 7 = 925 px. Height wraps the content.
                downloadpopDailog.getWindow().setLayout(6 * width / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
                downloadpopDailog.show();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // 100 is the request code used by checkPhonePermission for READ_PHONE_STATE.
            case 100: {
                // An interrupted request has no results: neither granted nor refused
                if (grantResults.length == 0) {
                    break;
                }
                // Grant sends the download count straight away. Denial leads to at most one
                // explanation popup.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    sendDownloadCount();
                } else {

                    // the explanation popup is shown only once
                    if (!StorageUtils.getBoolean(activity, "READ_PHONE_SATE_PERMISSION_FIRST_RUN")) {

                        try {
                            if (StorageUtils.isNetworkAvailable(activity)) {
                                final Dialog myDeletePopup = new Dialog(activity);
                                final Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                                int width = display.getWidth();
                                int height = display.getHeight();

                                @SuppressLint({"InflateParams", "WrongConstant"}) View deleteLayout = View.inflate(activity, R.layout.custom_dialog_delete, null);

                                TextView myDeleteText = deleteLayout.findViewById(R.id.tvName);
                                myDeleteText.setVisibility(View.GONE);

                                TextView myDeleteButton = deleteLayout.findViewById(R.id.tvDelete);
                                myDeleteButton.setText(getString(R.string.b_ok));

                                TextView myCancelButton = deleteLayout.findViewById(R.id.tvCancel);
                                myCancelButton.setText(getString(R.string.b_cancel));

                                TextView myDeleteDescription = deleteLayout.findViewById(R.id.tvDescription);

                                myDeleteDescription.setText(getString(R.string.push_permission_dialog));

                                // Cancel only closes the popup. OK calls checkPhonePermission
                                // again, which asks the system a second time if the permission is
                                // still missing.
                                myCancelButton.setOnClickListener(view -> myDeletePopup.dismiss());
                                myDeleteButton.setOnClickListener(view -> {

                                    checkPhonePermission();

                                    myDeletePopup.dismiss();
                                });

                                myDeletePopup.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                                // Consumes only the back key; other keys still reach the dialog.
                                myDeletePopup.setOnKeyListener((arg0, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
                                myDeletePopup.setCancelable(false);
                                myDeletePopup.setContentView(deleteLayout);
                                myDeletePopup.setCanceledOnTouchOutside(false);
                                myDeletePopup.getWindow().setLayout(6 * width / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
                                myDeletePopup.show();
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }

                        // The flag is written whether or not the popup could be shown, so a denial
                        // while offline also uses up the single explanation.
                        StorageUtils.putBoolean(activity, "READ_PHONE_SATE_PERMISSION_FIRST_RUN", true);
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Every load below needs the presenter from onCreate and is skipped if wiring failed.
        if (presenter != null) {

            // Online, the model is asked for the race timer and the result comes back through the
            // view. Offline, handleTimer(null) runs at once and uses the device clock as the
            // current time.
            if (StorageUtils.isNetworkAvailable(activity)) {
                // get the race timing
                TimerRequestBody timerRequestBody = new TimerRequestBody(AppConfig.tokenKey);
                ILandingPageModel model = ((LandingPagePresenter) presenter).model;
                if (model != null) {
                    model.getTimer(timerRequestBody);
                }
            } else {
                handleTimer(null);
            }
            // get master data if not cached already
            if (RegionHelper.isDataFresh(activity, "masterdata")) {
                if ((StorageUtils.getString(activity, "masterdata") == null || StorageUtils.getString(activity, "masterdata").equals("[]")) && StorageUtils.isNetworkAvailable(activity)) {
                    ILandingPageModel model = ((LandingPagePresenter) presenter).model;
                    if (model != null) {
                        model.getMasterData(AppConfig.tokenKey);
                    }
                }
            } else if (StorageUtils.isNetworkAvailable(activity)) {
                ILandingPageModel model = ((LandingPagePresenter) presenter).model;
                if (model != null) {
                    model.getMasterData(AppConfig.tokenKey);
                }
            }
            // get token id if not cached already
            if ((AppConfig.regionNames.contains(AppConfig.tokenKey) && StorageUtils.getString(activity, "token_id") == null)) {
                ILandingPageModel model = ((LandingPagePresenter) presenter).model;
                if (model != null) {
                    model.getToken(AppConfig.tokenKey);
                }
            }

            // After the first launch, the installed versionName and the stored APP_VERSION are
            // compared as decimals. For example, "1.3" against "1.2" gives 1.3 > 1.2, so the
            // permission check and download count run.
            if (StorageUtils.getBoolean(getActivityContext(), "FIRST_LAUNCH_SHOWN")) {
                try {
                    if (Double.parseDouble(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName) > Double.parseDouble(StorageUtils.getVersion(activity, RegionHelper.toRegionKey("APP_VERSION")))) {
                        checkPhonePermission();
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.getMessage();
                }
            }

            String headerImage = "header_image" + Integer.parseInt(StorageUtils.getVersion(activity, RegionHelper.toRegionKey("header_image"))) + " version";

            /** Weather update**/
            if (weatherPresenter != null && StorageUtils.isNetworkAvailable(activity)) {

                // The result returns through weatherPresenter to showWeather.
                weatherPresenter.model.getWeatherData(AppConfig.tokenKey, language);
            }

            /** Fun fact of the day, shown once a day by MainActivity **/
            if (StorageUtils.isNetworkAvailable(activity)) {
                fetchFunFact();
            }
        }
    }

    public final void fetchFunFact() {
        // Today's date as yyyy-MM-dd. Locale.UK keeps the digits Western so the string matches the
        // stored day exactly.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(new Date());
        if (today.equals(StorageUtils.getString(activity, RegionHelper.toRegionKey("fun_fact_day")))) {
            return;
        }
        // Asynchronous Retrofit call against the alternate resource URL; the callbacks are
        // delivered later.
        RetrofitClient.createRetrofit(AppConfig.resourceUrlAlt).create(FunFactService.class)
                .getFunFact(new FunFactRequestBody(AppConfig.tokenKey))
                .enqueue(new Callback<Funfactresponse>() {
                    @Override
                    public void onResponse(Call<Funfactresponse> call, Response<Funfactresponse> response) {
                        Funfactresponse funFact = response.body();
                        // The day is stored only after a usable response while the fragment is
                        // still added. A failed or empty response leaves it unset, so the next
                        // onViewCreated tries again.
                        if (response.isSuccessful() && funFact != null && funFact.getData() != null && isAdded()) {
                            StorageUtils.putString(activity, RegionHelper.toRegionKey("fun_fact_day"), today);
                            Intent intent = new Intent("fun-fact-broadcast-action");
                            intent.putExtra("fun_fact_broadcast_string", funFact.getData().getFunFact());
                            // LocalBroadcastManager delivers only to receivers registered inside
                            // this app process.
                            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                        }
                    }

                    // Failures are ignored and no day is stored, so the fetch is retried on the
                    // next view creation.
                    @Override
                    public void onFailure(Call<Funfactresponse> call, Throwable t) {
                    }
                });
    }

    public void refreshContent() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Tells the presenter whether this destroy is part of a configuration change such as
        // rotation.
        presenter.onDestroy(activity.isChangingConfigurations());
        banners = null;
        bannerAdapter = null;
        // Stops any pending banner tick in case onPause has not already done so.
        if (handler != null) {
            handler.removeCallbacks(bannerRunnable);
            handler = null;
        }

        bannerRunnable = null;
        bannerAdapter = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Removing the pending tick and dropping the handler stops rotation while paused; onResume
        // creates a fresh handler.
        if (handler != null) {
            handler.removeCallbacks(bannerRunnable);
            handler = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The no-argument Handler binds to the current thread's looper, which is the main thread
        // here, so the banner runnable runs on the UI thread.
        handler = new Handler();
        handler.postDelayed(bannerRunnable, 2500);
        // Rechecked on every resume so the permission step can follow a runner choice made
        // earlier.
        showPermissionPromptIfNeeded();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        try {
            // bindViews must run before setupBanners because it sets region, which decides the
            // banner set.
            View rootView = inflater.inflate(R.layout.fragment_landing, container, false);
            bindViews(rootView);
            setupBanners();
            return rootView;
        } catch (Exception e) {
            // On any failure the method returns null. With no view, the fragment does not call
            // onViewCreated, so no loading starts.
            e.getMessage();
        }
        return null;
    }

    /**
     * Function to bind view for the fragment
     *
     * @param view view
     */
    public final void bindViews(View view) {
        language = "en";

        bannerPager = view.findViewById(R.id.viewpager_landing);
        weatherText = view.findViewById(R.id.tv_weather);
        weatherLayout = view.findViewById(R.id.ll_weather);
        timerWidget = view.findViewById(R.id.timer);

        topLogoImage = view.findViewById(R.id.iv_top_logo_image);

        eventsLayout = view.findViewById(R.id.ll_landing_icon_events);


        courseMapLayout = view.findViewById(R.id.ll_landing_icon_course_map);
        socialLayout = view.findViewById(R.id.ll_landing_icon_social);
        trackingLayout = view.findViewById(R.id.ll_landing_icon_tracking_jamshedpur);
        resultsLayout = view.findViewById(R.id.ll_landing_icon_results_jamshedpur);
        registrationLayout = view.findViewById(R.id.ll_landing_icon_registration);
        registrationText = view.findViewById(R.id.tvRegistration);
        registrationImage = view.findViewById(R.id.ivRegistration);

        // Region is read before the switch and kept in the field for setupBanners, which runs
        // right after.
        region = RegionHelper.getRegion(activity);

        // Every branch shows course map, tracking and registration and hides social and results.
        // The branches differ in the header image; Jamshedpur also resets the registration alpha
        // to full; the default branch leaves the registration enabled state untouched.
        switch (region) {
            case "REGION_BHUBANESWAR":
                topLogoImage.setBackground(ContextCompat.getDrawable(activity, R.drawable.landing_header_bhubaneswar));
                trackingLayout.setVisibility(View.VISIBLE);
                courseMapLayout.setVisibility(View.VISIBLE);
                socialLayout.setVisibility(View.GONE);
                registrationLayout.setVisibility(View.VISIBLE);
                resultsLayout.setVisibility(View.GONE);
                registrationLayout.setEnabled(true);
                break;
            case "REGION_JAMSHEDPUR":
                topLogoImage.setBackground(ContextCompat.getDrawable(activity, R.drawable.landing_header_jamshedpur));
                courseMapLayout.setVisibility(View.VISIBLE);
                socialLayout.setVisibility(View.GONE);
                registrationLayout.setVisibility(View.VISIBLE);
                trackingLayout.setVisibility(View.VISIBLE);
                resultsLayout.setVisibility(View.GONE);
                registrationText.setAlpha(1.0f);
                registrationImage.setAlpha(1.0f);
                registrationLayout.setEnabled(true);
                break;
            case "REGION_NOAMUNDI":
                topLogoImage.setBackground(ContextCompat.getDrawable(activity, R.drawable.landing_header_noamundi));
                courseMapLayout.setVisibility(View.VISIBLE);
                socialLayout.setVisibility(View.GONE);
                registrationLayout.setVisibility(View.VISIBLE);
                trackingLayout.setVisibility(View.VISIBLE);
                resultsLayout.setVisibility(View.GONE);
                registrationLayout.setEnabled(true);
                break;
            default:
                topLogoImage.setBackground(ContextCompat.getDrawable(activity, R.drawable.landing_header_bhubaneswar));
                courseMapLayout.setVisibility(View.VISIBLE);
                trackingLayout.setVisibility(View.VISIBLE);
                socialLayout.setVisibility(View.GONE);
                registrationLayout.setVisibility(View.VISIBLE);
                resultsLayout.setVisibility(View.GONE);
                break;
        }


        // Every tile, including hidden ones, routes to onClick, which picks the target by view id.
        eventsLayout.setOnClickListener(this);
        socialLayout.setOnClickListener(this);
        courseMapLayout.setOnClickListener(this);
        trackingLayout.setOnClickListener(this);
        resultsLayout.setOnClickListener(this);
        registrationLayout.setOnClickListener(this);

    }

    /**
     * Sends the download count when it is still to be sent
     */
    public final void sendDownloadCount() {
        try {
            // When offline, nothing is stored or sent.
            if (!StorageUtils.isNetworkAvailable(activity)) {
                return;
            }
            // Device values are stored before the model call so they are in place when the request
            // runs. A NameNotFoundException from the package lookup is caught below and skips the
            // request.
            saveDeviceValues();
            ILandingPageModel model = ((LandingPagePresenter) presenter).model;
            if (model != null) {
                model.downloadCount(AppConfig.tokenKey);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Stores the device values the download count sends
     */
    public final void saveDeviceValues() throws PackageManager.NameNotFoundException {
        // Stores Settings.Secure.ANDROID_ID under the key IMEI_NO.
        StorageUtils.putString(activity, "IMEI_NO", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
        StorageUtils.putString(activity, "DEVICE_PLAFORM", "Android");
        StorageUtils.putString(activity, "DEVICE_INFO", Build.MANUFACTURER + " " + Build.MODEL);
        // versionName of the installed package; throws NameNotFoundException to the caller if the
        // lookup fails.
        StorageUtils.putString(activity, "DEVICE_VERSION", activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
        StorageUtils.putString(activity, "DEVICE_OS_VERSION", Build.VERSION.RELEASE);
        StorageUtils.putString(activity, "DEVICE_REGION", region);
    }

    /**
     * To get the remaining time before race start
     *
     * @param currentDateTimeString current server time obtained
     * @return : returns the missing time before the launch of race
     */
    public final long getRemainingTime(String currentDateTimeString) { //yyyy-MM-dd HH:mm:ss

        try {
            // A stored race time wins. Otherwise a region default is stored and used. For a
            // non-null region other than the two named, myTime stays null, the parse throws and
            // the method returns 0.
            String myTime = null;

            if (SessionPrefs.getRaceTime(activity) != null)
                myTime = SessionPrefs.getRaceTime(activity);
            else if (region != null) {
                if (region.equalsIgnoreCase("REGION_NOAMUNDI")) {
                    SessionPrefs.setRaceTime(getAppContext(), "2018-10-28 06:30:00 GMT+5:30");
                    myTime = "2018-10-28 06:30:00 GMT+5:30";

                } else if (region.equalsIgnoreCase("REGION_JAMSHEDPUR")) {
                    SessionPrefs.setRaceTime(getAppContext(), "2018-11-18 06:30:00 GMT+5:30");
                    myTime = "2018-11-18 06:30:00 GMT+5:30";
                }
            } else {
                SessionPrefs.setRaceTime(getAppContext(), "2018-11-18 06:30:00 GMT+5:30");
                myTime = "2018-11-18 06:30:00 GMT+5:30";
            }


            // Both times are parsed with the same pattern in UTC, so their difference is
            // consistent. DateFormat.parse(String) reads from the start and stops after the
            // seconds, so any trailing text is not parsed.
            DateFormat iso8601Format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            iso8601Format2.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date futureDate = null;
            futureDate = iso8601Format2.parse(myTime);


            numberFormat.setMinimumIntegerDigits(2);

            Date currentDateAndTime = new Date();

            DateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            iso8601Format.setTimeZone(TimeZone.getTimeZone("UTC"));
            String myDate = "";
            // With no server time, the current device time is formatted in UTC with the same
            // pattern, so the parse below round-trips it.
            if (currentDateTimeString == null) {
                currentDateTimeString = iso8601Format.format(currentDateAndTime);

            }
            myDate = currentDateTimeString;

            Date difference = iso8601Format.parse(myDate);
            // Result in milliseconds. For example, race at 06:30:00 and now at 05:00:00 on the
            // same day gives 5,400,000; once the race has passed the value is negative.
            long duration = futureDate.getTime() - difference.getTime();
            return duration;
        } catch (Exception e) {
            e.getMessage();
        }

        // Any parse error gives 0, which handleTimer treats the same as a race already started.
        return 0;
    }

    public void onTimerSuccess(String timerResponse) {

    }

    public void onTimerFailure(String timerResponseFailure) {
    }

    public void onTimerUpdate(String timerResponse) {

    }

    /**
     * Entry point for the race timer result, with null meaning no server time. It feeds the
     * widget, then decides between the runner popup and the permission step, then the update
     * popup.
     */
    public void handleTimer(String timeValue) {

        try {
            // The widget receives the raw server string, which is null when offline.
            timerWidget.setTimer(timeValue);


            long timeDifference = getRemainingTime(timeValue);

            // The runner flow runs only until Runner_POPUP_DONE is set, and never while a runner
            // dialog is already showing.
            if (!StorageUtils.getBoolean(getActivityContext(), "Runner_POPUP_DONE") && (popupDialog == null || !popupDialog.isShowing())) {
                // If the race is still ahead, the runner popup is offered. Otherwise, including an
                // unreadable time that gives 0, the choice is recorded as "2" and the flow goes
                // straight to the permission prompt.
                if (timeDifference > 0) {
                    showRunnerPopup();
                } else {
                    StorageUtils.putBoolean(getActivityContext(), "Runner_POPUP_DONE", true);
                    StorageUtils.putString(activity.getApplicationContext(), "IsRunnerParticipant", "2");
                    showPermissionPromptIfNeeded();
                }
            }

            // The update popup is independent of the runner flow: it is shown online when
            // RegionHelper reports a newer android_version and until cancel sets its flag.
            if(StorageUtils.isNetworkAvailable(activity) && RegionHelper.hasNewVersion(activity, "android_version"))
            {
                if(!StorageUtils.getBoolean(activity, "update_available_popup_shown"))
                    showUpdatePopup();
            }

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Function to  Process Page clicks
     *
     * @param view view
     */
    @Override
    public void onClick(View view) {
        // getActivity is null once the fragment is detached; the click is then ignored.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            // Each tile maps the region to a region-specific menu id. A null region uses a fixed
            // fallback target. Analytics are tracked only when online, and tracking failures are
            // swallowed.
            switch (view.getId()) {
                case R.id.ll_landing_icon_events:

                    if (region != null) {
                        if (region.equalsIgnoreCase("REGION_NOAMUNDI"))
                            mainActivity.navigateToRegionItem(region, R.id.menu_events);
                        else if (region.equalsIgnoreCase("REGION_JAMSHEDPUR"))
                            mainActivity.navigateToRegionItem(region, R.id.menu_events_jamshedpur);
                        else if (region.equalsIgnoreCase("REGION_BHUBANESWAR"))
                            mainActivity.navigateToRegionItem(region, R.id.menu_events_bhubaneswar);
                        else
                            mainActivity.navigateToRegionItem(region, R.id.menu_events);
                    } else
                        mainActivity.navigateToRegionItem("", R.id.menu_events_bhubaneswar);

                    if (StorageUtils.isNetworkAvailable(activity)) {
                        try {
                            StorageUtils.trackEvent(getActivity(), AnalyticsEvent.Android_Home_RaceInfo_Button);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    break;
                case R.id.ll_landing_icon_social:
                    if (region != null) {
                        if (region.equalsIgnoreCase("REGION_NOAMUNDI"))
                            mainActivity.navigateToRegionItem(region, R.id.menu_social);
                        else if (region.equalsIgnoreCase("REGION_JAMSHEDPUR"))
                            mainActivity.navigateToRegionItem(region, R.id.menu_social_jamshedpur);
                        else if (region.equalsIgnoreCase("REGION_BHUBANESWAR"))
                            mainActivity.navigateToRegionItem(region, R.id.menu_social_bhubaneswar);
                        else
                            mainActivity.navigateToRegionItem(region, R.id.menu_social);
                    } else
                        mainActivity.navigateToRegionItem("", R.id.menu_social_jamshedpur);

                    if (StorageUtils.isNetworkAvailable(activity)) {
                        try {
                            StorageUtils.trackEvent(getActivity(), AnalyticsEvent.Android_HomeSocialButton);

                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    break;
                case R.id.ll_landing_icon_course_map:
                    if (region != null) {
                        if (region.equalsIgnoreCase("REGION_NOAMUNDI"))
                            mainActivity.navigateToRegionItem(region, R.id.menu_course_map);
                        else if (region.equalsIgnoreCase("REGION_JAMSHEDPUR"))
                            mainActivity.navigateToRegionItem(region, R.id.menu_course_map_jamshedpur);
                        else if (region.equalsIgnoreCase("REGION_BHUBANESWAR"))
                            mainActivity.navigateToRegionItem(region, R.id.menu_course_map_bhubaneswar);
                        else
                            mainActivity.navigateToRegionItem(region, R.id.menu_course_map);
                    } else
                        mainActivity.navigateToRegionItem("", R.id.menu_course_map_bhubaneswar);

                    if (StorageUtils.isNetworkAvailable(activity)) {
                        try {
                            StorageUtils.trackEvent(getActivity(), AnalyticsEvent.Android_HomeSocialButton);

                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    break;
                case R.id.ll_landing_icon_tracking_jamshedpur:

                    // For a region outside the three named, tracking navigates nowhere but the
                    // analytics event is still sent.
                    if (region != null) {
                        if (region.equalsIgnoreCase("REGION_NOAMUNDI"))
                            mainActivity.navigateToRegionItem(region, R.id.menu_tracking);
                        else if (region.equalsIgnoreCase("REGION_JAMSHEDPUR"))
                            mainActivity.navigateToRegionItem(region, R.id.menu_tracking_jamshedpur);
                        else if (region.equalsIgnoreCase("REGION_BHUBANESWAR"))
                            mainActivity.navigateToRegionItem(region, R.id.menu_tracking_bhubaneswar);
                    } else
                        mainActivity.navigateToRegionItem("", R.id.menu_tracking_bhubaneswar);
                    if (StorageUtils.isNetworkAvailable(activity)) {
                        try {
                            StorageUtils.trackEvent(getActivity(), AnalyticsEvent.Android_HomeTrackingButton);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    break;
                case R.id.ll_landing_icon_results_jamshedpur:

                    // Only Jamshedpur and Bhubaneswar have a results target; other non-null
                    // regions do not navigate.
                    if (region != null) {
                        if (region.equalsIgnoreCase("REGION_JAMSHEDPUR"))
                            mainActivity.navigateToRegionItem(region, R.id.menu_result_jamshedpur);
                        else if (region.equalsIgnoreCase("REGION_BHUBANESWAR"))
                            mainActivity.navigateToRegionItem(region, R.id.menu_result_bhubaneswar);
                    } else
                        mainActivity.navigateToRegionItem("", R.id.menu_result_bhubaneswar);
                    if (StorageUtils.isNetworkAvailable(activity)) {
                        try {
                            StorageUtils.trackEvent(getActivity(), AnalyticsEvent.Android_HomeResultsButton);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    break;

                case R.id.ll_landing_icon_registration:

                    // For the three named regions, the tile's own layout id is passed as the
                    // navigation item.
                    if (region != null) {
                        if (region.equalsIgnoreCase("REGION_JAMSHEDPUR") || region.equalsIgnoreCase("REGION_BHUBANESWAR") || region.equalsIgnoreCase("REGION_NOAMUNDI"))
                            mainActivity.navigateToRegionItem(region, R.id.ll_landing_icon_registration);
                    } else
                        mainActivity.navigateToRegionItem("", R.id.menu_result_bhubaneswar);
                    if (StorageUtils.isNetworkAvailable(activity)) {
                        try {
                            StorageUtils.trackEvent(getActivity(), AnalyticsEvent.Android_HomeResultsButton);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    break;

                // Weather text has no action.
                case R.id.tv_weather:

                    break;
            }
        }
    }

    @SuppressLint("WrongConstant")
    public final void checkPhonePermission() {

        try {
            // Offline, neither the permission request nor the download count runs.
            if (StorageUtils.isNetworkAvailable(activity)) {

                // With a device id already stored, the count is sent without asking. Devices below
                // Android M also send directly, since runtime permission checks start at M.
                if (StorageUtils.getDeviceId(activity) == null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivityContext().checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

                        // Request code 100 is matched in onRequestPermissionsResult, where the
                        // asynchronous result decides whether to send or explain.
                        requestPermissions(new String[]{android.Manifest.permission.READ_PHONE_STATE},
                                100);

                    } else {
                        sendDownloadCount();
                    }
                } else {
                    sendDownloadCount();

                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void handleMasterData(MasterData masterData) {
        // A null result is ignored. Otherwise the list is stored as Gson JSON and timestamped,
        // which is what RegionHelper.isDataFresh checks in onViewCreated.
        if (masterData != null) {
            List<MasterDatum> masterDatumList = masterData.getMasterData();

            String json = new Gson().toJson(masterDatumList);
            StorageUtils.putString(activity, "masterdata", json);
            RegionHelper.saveTimestamp(activity, "masterdata");
        }

    }

    public void showWeather(WeatherResponse weatherResponse) {
        try {
            if (weatherResponse != null && weatherResponse.getCurrently() != null) {
                if (RegionHelper.isNotEmpty(weatherResponse.getCurrently().getTemperature())) {

                    // Cuts the temperature at the first '.'. For example, "27.64" becomes "27",
                    // "30" stays "30", and ".5" becomes empty, which hides the weather row.
                    String temperature = weatherResponse.getCurrently().getTemperature().substring(0, weatherResponse.getCurrently().getTemperature().indexOf('.') != -1 ? weatherResponse.getCurrently().getTemperature().indexOf('.') : weatherResponse.getCurrently().getTemperature().length());
                    String summary = weatherResponse.getCurrently().getSummary();
                    if (!temperature.equalsIgnoreCase("")) {
                        // Builds the temperature, degree label and summary, such as "27" plus the
                        // degree string, a space and the summary text.
                        weatherText.setText(String.format("%s%s %s", temperature, getString(R.string.degree_celcius), summary));
                        weatherLayout.setVisibility(View.VISIBLE);
                    } else {
                        weatherLayout.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }


    @Override
    public Context getActivityContext() {
        // Both context getters return the cached activity, which is null before onCreate has run.
        try {
            return activity;
        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

    @Override
    public Context getAppContext() {
        try {
            return activity;
        } catch (Exception e) {
            e.getMessage();
        }

        return null;
    }

    public void showRunnerPopup() {
        try {
            // In debug builds the runner/spectator choice dialog is shown. Otherwise the popup is
            // marked done without asking, and the participant value "2" and permission check
            // follow only when online.
            if (AppConfig.isDebug)
                showLandingPopup();
            else {
                StorageUtils.putBoolean(activity.getApplicationContext(), "Runner_POPUP_DONE", true);
                if (StorageUtils.isNetworkAvailable(activity)) {
                    StorageUtils.putString(activity.getApplicationContext(), "IsRunnerParticipant", "2");
                    checkPhonePermission();
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public final void showLandingPopup() {
        // Stored in the field so handleTimer can see whether a dialog is already showing.
        popupDialog = new Dialog(activity);
        Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        @SuppressLint({"InflateParams", "WrongConstant"}) View popupLayout = View.inflate(activity, R.layout.landing_popup, null);

        TextView titleView = popupLayout.findViewById(R.id.radioTitle);
        titleView.setVisibility(View.VISIBLE);

        RadioGroup radioGroup = popupLayout.findViewById(R.id.radioGroup);

        final Button button = popupLayout.findViewById(R.id.submit);

        if (StorageUtils.isNetworkAvailable(activity)) {


            // Picking an option colours the submit button with the accent colour, records "0" for
            // runner or "1" for spectator, and installs the submit listener. A later change of
            // choice replaces the listener.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {

                button.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));

                if (checkedId == R.id.radio_runner) {
                    StorageUtils.putString(activity.getApplicationContext(), "IsRunnerParticipant", "0");
                    runnerSelected = true;
                } else if (checkedId == R.id.radio_spectator) {
                    StorageUtils.putString(activity.getApplicationContext().getApplicationContext(), "IsRunnerParticipant", "1");
                    runnerSelected = true;
                }

                button.setOnClickListener(view1 -> {

                    // Submit closes the dialog and marks the popup done only after a choice, then
                    // continues to the permission step when online.
                    if (runnerSelected) {
                        popupDialog.dismiss();
                        StorageUtils.putBoolean(activity.getApplicationContext(), "Runner_POPUP_DONE", true);
                        if (StorageUtils.isNetworkAvailable(activity)) {
                            checkPhonePermission();
                        }
                    }
                });
            });


            // requireNonNull throws if the dialog has no window, which aborts the method before
            // anything is shown.
            Objects.requireNonNull(popupDialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);

            // Back finishes the activity and every key is consumed, so the dialog can only be left
            // by choosing and submitting.
            popupDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    activity.finish();
                }

                return true;
            });

            popupDialog.setCancelable(false);

            popupDialog.setContentView(popupLayout);
            popupDialog.setCanceledOnTouchOutside(false);
            popupDialog.getWindow().setLayout(6 * width / 7, ViewGroup.LayoutParams.WRAP_CONTENT);

            if (popupDialog.isShowing()) {
                popupDialog.dismiss();
            }

            // Network is checked again right before showing, since the state may have changed
            // while the dialog was built.
            if (StorageUtils.isNetworkAvailable(activity)) {
                popupDialog.show();
            }

        }
    }

    public final void showPermissionPromptIfNeeded() {
        // Runs only until FIRST_LAUNCH_SHOWN is set and only after the runner choice has been
        // recorded, so the permission request never comes before that dialog.
        if (!StorageUtils.getBoolean(getActivityContext(), "FIRST_LAUNCH_SHOWN")) {
            if (StorageUtils.getBoolean(getActivityContext(), "Runner_POPUP_DONE")) {
                checkPhonePermission();
            }
        }
    }

    public final void setupBanners() {
        // The list is rebuilt on every view creation. Bhubaneswar gets five pages, Noamundi,
        // Jamshedpur and unknown regions three, and a null region the Jamshedpur set.
        banners = new ArrayList<>();
        if (region != null) {
            if (region.equalsIgnoreCase("REGION_NOAMUNDI")) {
                banners.add(ContextCompat.getDrawable(activity, R.drawable.landing_banner_1));
                banners.add(ContextCompat.getDrawable(activity, R.drawable.landing_banner_2));
                banners.add(ContextCompat.getDrawable(activity, R.drawable.landing_banner_3));
            } else if (region.equalsIgnoreCase("REGION_JAMSHEDPUR")) {
                banners.add(ContextCompat.getDrawable(activity, R.drawable.landing_banner_jamshedpur_1));
                banners.add(ContextCompat.getDrawable(activity, R.drawable.landing_banner_jamshedpur_2));
                banners.add(ContextCompat.getDrawable(activity, R.drawable.landing_banner_jamshedpur_3));
            } else if (region.equalsIgnoreCase("REGION_BHUBANESWAR")) {
                banners.add(ContextCompat.getDrawable(activity, R.drawable.landing_banner_bhubaneswar_1));
                banners.add(ContextCompat.getDrawable(activity, R.drawable.landing_banner_bhubaneswar_2));
                banners.add(ContextCompat.getDrawable(activity, R.drawable.landing_banner_bhubaneswar_3));
                banners.add(ContextCompat.getDrawable(activity, R.drawable.landing_banner_bhubaneswar_4));
                banners.add(ContextCompat.getDrawable(activity, R.drawable.landing_banner_bhubaneswar_5));
            } else {
                banners.add(ContextCompat.getDrawable(activity, R.drawable.landing_banner_1));
                banners.add(ContextCompat.getDrawable(activity, R.drawable.landing_banner_2));
                banners.add(ContextCompat.getDrawable(activity, R.drawable.landing_banner_3));
            }
        } else {
            banners.add(ContextCompat.getDrawable(activity, R.drawable.landing_banner_jamshedpur_1));
            banners.add(ContextCompat.getDrawable(activity, R.drawable.landing_banner_jamshedpur_2));
            banners.add(ContextCompat.getDrawable(activity, R.drawable.landing_banner_jamshedpur_3));
        }

        // The adapter shows the drawable list. The pager starts at page 0, and automatic rotation
        // begins only after onResume posts the banner runnable.
        bannerAdapter = new ImagePagerAdapter(banners);
        bannerPager.setAdapter(bannerAdapter);

        bannerPager.setCurrentItem(0);
    }
}
