/*
 * Shows the app's about screen: a version line, a description fetched through the presenter, a web
 * page link, and feedback, rate and share actions. onCreate reads the region and builds the
 * presenter. onCreateView picks a layout by region, binds the views and wires the click handlers.
 * onViewCreated flips to the loading child and asks the presenter for data with the stored token
 * and "en". The presenter answers through showAbout (content, child 0) or showError (error, child
 * 2). showAbout stores the store link, email, subject and share text that onClick later reads, so
 * the actions use what the last response supplied.
 */
package app.about.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.about.presenter.AboutContract;
import app.about.presenter.AboutPresenter;
import app.about.view.AboutView;
import app.common.util.AnalyticsEvent;
import app.common.util.AnalyticsScreen;
import app.common.util.RegionHelper;
import app.coursemap.BaseFragment;
import app.settings.store.AppConfig;

import app.base.android.common.helper.util.StorageUtils;

import com.tcs.marathonproduct.about.beans.AboutData;
import com.tcs.marathonproduct.about.beans.AboutResponse;
import com.tcs.tatasteel.R;

/**
 * <h1>About</h1>
 * <p>
 * Fragment showing the information about the app, with feedback, rating and share actions.
 *
 */

public class AboutFragment extends BaseFragment implements AboutView, View.OnClickListener {

    //region Fields
    public AboutContract presenter;
    /**
     * Host activity captured in onCreate; used as the context for package, resource, network and
     * analytics calls throughout.
     */
    public Activity activity;
    /**
     * Child 0 holds the content, 1 the loading state and 2 the error message, as selected by
     * showAbout, showLoading and showError.
     */
    public ViewFlipper viewFlipper;

    public ImageView refreshButton;
    public TextView descriptionView;
    public TextView errorView;

    public Button linkButton;
    public LinearLayout feedbackLayout;
    public LinearLayout rateLayout;
    public LinearLayout shareLayout;

    /**
     * These four values are filled from the response in showAbout and stay null until one arrives;
     * onClick reads them when building its intents.
     */
    public String playStoreLink;
    public String feedbackEmail;
    public String mailSubject;
    public String shareMessage;

    /**
     * Region string from RegionHelper, used only to choose the layout in onCreateView.
     */
    public String region;
    //endregion

    //region Life cycle Methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView switches on region and before onViewCreated checks presenter;
        // if anything here throws, presenter stays null and onViewCreated skips the first fetch.
        try {
            activity = getActivity();
            region = RegionHelper.getRegion(activity);
            presenter = new AboutPresenter(this);
        } catch (Exception e) {
            e.getMessage();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView;
        // REGION_JAMSHEDPUR gets its own layout; REGION_NOAMUNDI, REGION_BHUBANESWAR and any other
        // value use the shared default layout. Both layouts must contain every id looked up below,
        // since the listeners are set on them without null checks.
        switch (region) {
            case "REGION_JAMSHEDPUR":
                rootView = inflater.inflate(R.layout.about_layout_jamshedpur_fragment, container, false);
                break;
            case "REGION_NOAMUNDI":
            case "REGION_BHUBANESWAR":
            default:
                rootView = inflater.inflate(R.layout.about_layout_fragment, container, false);
                break;
        }

        viewFlipper = rootView.findViewById(R.id.view_flipper_about);
        feedbackLayout = rootView.findViewById(R.id.ll_feedback);
        rateLayout = rootView.findViewById(R.id.ll_rate);
        shareLayout = rootView.findViewById(R.id.ll_share);
        TextView versionView = rootView.findViewById(R.id.tv_version);
        descriptionView = rootView.findViewById(R.id.tv_about_description);
        linkButton = rootView.findViewById(R.id.btn_link);
        errorView = rootView.findViewById(R.id.txt_error_message);
        refreshButton = rootView.findViewById(R.id.iv_refresh);

        errorView.setTextColor(getResources().getColor(R.color.white));

        // The format joins the label and versionName with nothing between them, so any spacing
        // must come from the label resource: label "Version: " and name "2.0" give "Version: 2.0".
        // If the package lookup fails, the view keeps its layout text.
        try {
            PackageManager pkManager = activity.getPackageManager();
            PackageInfo pkInfo = pkManager.getPackageInfo(activity.getPackageName(), 0);
            String appVersion = pkInfo.versionName;
            String versionLabel = getResources().getString(R.string.version);
            versionView.setText(String.format("%s%s", versionLabel, appVersion));
        } catch (PackageManager.NameNotFoundException e) {
            e.getMessage();
        }

        // The fragment is the single listener for refresh, feedback, rate and share, and onClick
        // tells them apart by view id; the link button is wired later, in showAbout.
        refreshButton.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The flipper is moved to the loading child before the request, so loading shows until
        // showAbout or showError flips it. The presenter is cast to AboutPresenter to reach
        // fetchData, so it must be that class.
        if (presenter != null) {
            try {
                if (viewFlipper != null) {
                    viewFlipper.setDisplayedChild(1);
                }
            } catch (Exception e) {
                e.getMessage();
            }
            String tokenValue = AppConfig.tokenKey;
            ((AboutPresenter)presenter).fetchData(tokenValue, "en");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen is tracked only when the network is available
        try {
            if(StorageUtils.isNetworkAvailable(activity)) {
                StorageUtils.logScreenView(activity, AnalyticsScreen.Android_About_Screen);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    //endregion

    //region View Related Methods

    public void showLoading() {
        try {
            if(viewFlipper != null) {
                viewFlipper.setDisplayedChild(1);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Issues the same fetch as onViewCreated, reading the token at call time and fixing the
     * language to "en"; the refresh click calls it right after showLoading.
     */
    public final void loadAbout() {
        String tokenValue = AppConfig.tokenKey;
        ((AboutPresenter)presenter).fetchData(tokenValue, "en");
    }

    public void showAbout(AboutResponse aboutResponse) {
        // A response without an about block is ignored, so the flipper stays on whatever it showed
        // before, typically the loading child.
        if (aboutResponse != null && aboutResponse.getAboutTheApp() != null) {
            AboutData aboutTheApp = aboutResponse.getAboutTheApp();
            try {
                // The content child is shown first. The title serves only as a presence check for
                // the link button, not as its text.
                viewFlipper.setDisplayedChild(0);
                String description = aboutTheApp.getContents();
                String link = aboutTheApp.getTitle();
                playStoreLink = aboutTheApp.getPlayStoreLink();
                feedbackEmail = aboutTheApp.getFeedbackEmailId();
                mailSubject = aboutTheApp.getMailSubject();
                shareMessage = aboutTheApp.getShareMsg();
                String webPageLink = aboutTheApp.getWebPageLink();
                // A null description keeps the layout's own text.
                if(description != null) {
                    descriptionView.setText(description);
                }
                // The link button is wired only when both the URL and the title exist; otherwise
                // it keeps any listener from an earlier response, or none.
                if(webPageLink != null && link != null) {
                    linkButton.setOnClickListener(view -> {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webPageLink));
                        startActivity(intent, null);
                        // Tracking has its own catch after the browser launch, so a tracking
                        // failure cannot undo or block the launch.
                        try {
                            StorageUtils.trackEvent(activity, AnalyticsEvent.Android_About_MarathonPageLinkButton);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    });
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    public void showError(String message) {
        try {
            if(viewFlipper != null) {
                if(errorView != null) {
                    if(message != null) {
                        // The error child appears only when the flipper, error view and message
                        // are all present; a null message leaves the current child showing.
                        viewFlipper.setDisplayedChild(2);
                        errorView.setText(message);
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    //endregion

    //region Click Methods


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_feedback:
                try {
                    // The mailto URI is the R.string.mailto prefix with the stored address
                    // appended, and ACTION_SENDTO with that data targets mail handlers. The
                    // subject falls back to R.string.feedback_sendText when the response gave
                    // none.
                    String feedBackUri = getResources().getString(R.string.mailto) + feedbackEmail;
                    Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
                    selectorIntent.setData(Uri.parse(feedBackUri));
                    String subject;
                    if (mailSubject != null) {
                        subject = mailSubject;
                    } else {
                        subject = activity.getResources().getString(R.string.feedback_sendText);
                    }
                    selectorIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    startActivity(selectorIntent, null);
                    if(StorageUtils.isNetworkAvailable(activity)) {
                        StorageUtils.trackEvent(activity, AnalyticsEvent.Android_About_FeedBackButton);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            case R.id.ll_rate:
                try {
                    // Rating needs the network; without it, a no-connectivity message is shown
                    // instead. The link opens only if some activity resolves it. A null link makes
                    // Uri.parse throw, and the inner catch ends the click.
                    if (StorageUtils.isNetworkAvailable(activity)) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreLink));
                            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                                startActivity(intent, null);
                            }
                            if(StorageUtils.isNetworkAvailable(activity)) {
                                StorageUtils.trackEvent(activity, AnalyticsEvent.Android_About_RateAndReviewButton);
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    } else {
                        StorageUtils.showMessage((Context) activity, getResources().getString(R.string.error_no_internet_connectivity));
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            case R.id.ll_share:
                try {
                    Intent shareFunctionIntent = new Intent(android.content.Intent.ACTION_SEND);
                    String type = getResources().getString(R.string.text_plain);
                    shareFunctionIntent.setType(type);
                    // The share text is the response's share message, or R.string.share_text when
                    // absent, followed directly by the store link.
                    String shareBody = shareMessage != null ? shareMessage + playStoreLink : activity.getResources().getString(R.string.share_text) + playStoreLink;
                    shareFunctionIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                    // createChooser shows the app picker every time, titled with
                    // R.string.choose_one.
                    startActivity(Intent.createChooser(shareFunctionIntent, activity.getResources().getString(R.string.choose_one)), null);
                    if(StorageUtils.isNetworkAvailable(activity)) {
                        StorageUtils.trackEvent(activity, AnalyticsEvent.Android_About_ShareButton);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            case R.id.iv_refresh:
                try {
                    // Refresh acts only while the activity context is valid. With network it shows
                    // loading and refetches; without it, the no-connectivity text goes to the
                    // error child.
                    if (RegionHelper.isContextValid(activity)) {
                        if (StorageUtils.isNetworkAvailable(activity)) {
                            showLoading();
                            loadAbout();
                        } else {
                            showError(activity.getString(R.string.error_no_internet_connectivity));
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
        }
    }

    //endregion

    //region Context Methods

    @Override
    public Context getActivityContext() {
        // Returns the activity captured in onCreate, so the result is null before onCreate has
        // run.
        try {
            return activity;
        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

    //endregion

}
