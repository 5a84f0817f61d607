/*
 * Lets the user enter a bib number, fetches that bib's timing certificate through the presenter's
 * model, then downloads it as a PDF and can open it. A search click or the keyboard search action
 * copies the field into bibNumber and calls the model. The response comes back through
 * handleCertificateResponse, which stores the first certificate's URL. It then downloads at once
 * if storage write permission is already held; otherwise it requests the permission and downloads
 * from onRequestPermissionsResult once granted. The ViewFlipper acts as a state switch: child 0
 * after clearing or a denied permission, child 2 while fetching, child 3 with the error text.
 */
package app.certificate;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.certificate.download.CertificateDownloadTask;
import app.certificate.download.CertificateDownloadListener;
import app.certificate.view.TimingCertificateView;
import app.certificate.presenter.TimingCertificatePresenter;
import app.certificate.presenter.TimingCertificatePresenterImpl;

import app.main.MainActivityInterface;
import app.common.util.AnalyticsScreen;
import app.common.util.RegionHelper;

import app.base.android.common.helper.util.StorageUtils;

import app.settings.store.AppConfig;

import com.tcs.marathonproduct.timing_certificate.beans.TimingCertificateResponse;
import com.tcs.marathonproduct.timing_certificate.model.TimingCertificateModel;
import com.tcs.tatasteel.R;
import com.tcs.tatasteel.common.activity.MainActivity;

import java.io.File;
import java.util.Objects;

/**
 * Acts as the presenter's view, the click handler for the refresh, search and clear buttons, and
 * the listener that CertificateDownloadTask reports back to.
 */
public class CertificateFragment extends Fragment implements TimingCertificateView, View.OnClickListener, CertificateDownloadListener {

    /**
     * Cached in onCreate; nearly every method reads it, so it is null only before onCreate has
     * run.
     */
    public Activity activity;
    /**
     * Built in onCreate; fetchCertificate casts it to TimingCertificatePresenterImpl to reach its
     * model, so any other implementation would throw ClassCastException there.
     */
    public TimingCertificatePresenter presenter;
    /**
     * Set in onAttach, where a host that does not implement MainActivityInterface is rejected;
     * getAppContext delegates to it.
     */
    public MainActivityInterface listener;
    /**
     * Null until the first certificate response arrives; downloadCertificate passes it to the
     * download task as the URL to fetch.
     */
    public String certificateUrl;
    public TextView noCertText;

    public ViewFlipper viewFlipper;
    public RelativeLayout mainLayout;
    public TextView errorText;
    public ImageButton searchButton;
    public ImageView refreshButton;
    public CoordinatorLayout coordinatorLayout;
    public EditText bibEditText;
    public Button clearButton;
    /**
     * Built anew in each onCreateView and handed to every download task started from this view.
     */
    public ProgressDialog progressDialog;
    /**
     * Captured from the field when a fetch starts, so the download and openPdf use that bib even
     * if the field is edited later.
     */
    public String bibNumber;

    public CertificateFragment() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics logging is skipped entirely when offline.
        if (StorageUtils.isNetworkAvailable(activity)) {
            StorageUtils.logScreenView(activity, AnalyticsScreen.Android_Gallery_Screen);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_timing_cert, container, false);
        viewFlipper = view.findViewById(R.id.view_flipper_cert);
        mainLayout = view.findViewById(R.id.rl_main_layout);
        errorText = view.findViewById(R.id.txt_error_message);
        refreshButton = view.findViewById(R.id.iv_refresh);
        searchButton = view.findViewById(R.id.button_search_cert);
        bibEditText = view.findViewById(R.id.search_bib_et);
        clearButton = view.findViewById(R.id.clearable_button_clear);
        coordinatorLayout = view.findViewById(R.id.coordinate_layout);
        noCertText = view.findViewById(R.id.txt_no_cert);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading Timing Certificate");
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Non-cancelable, so the user cannot dismiss it with back or an outside tap while it is
        // shown.
        progressDialog.setCancelable(false);
        // Unknown region strings fall to default, which matches REGION_BHUBANESWAR.
        // REGION_JAMSHEDPUR gets black text, a black refresh icon and a white flipper; the other
        // two get white text on the transparent background color.
        switch (RegionHelper.getRegion(activity)) {

            case "REGION_JAMSHEDPUR":
                errorText.setTextColor(getResources().getColor(R.color.black));
                noCertText.setTextColor(getResources().getColor(R.color.black));
                refreshButton.setColorFilter(getResources().getColor(R.color.black));
                mainLayout.setBackgroundColor(getResources().getColor(R.color.tata_steel_transparent));
                viewFlipper.setBackgroundColor(getResources().getColor(R.color.white));

                break;
            case "REGION_NOAMUNDI":

                errorText.setTextColor(getResources().getColor(R.color.white));
                noCertText.setTextColor(getResources().getColor(R.color.white));
                mainLayout.setBackgroundColor(getResources().getColor(R.color.tata_steel_transparent));
                viewFlipper.setBackgroundColor(getResources().getColor(R.color.tata_steel_transparent));

                break;
            case "REGION_BHUBANESWAR":
            default:
                errorText.setTextColor(getResources().getColor(R.color.white));
                noCertText.setTextColor(getResources().getColor(R.color.white));
                mainLayout.setBackgroundColor(getResources().getColor(R.color.tata_steel_transparent));
                viewFlipper.setBackgroundColor(getResources().getColor(R.color.tata_steel_transparent));
        }
        refreshButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // The keyboard's search action triggers the search button
        bibEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchButton.performClick();
                return true;
            }
            // Returning false leaves every other editor action to its default handling.
            return false;
        });

        // The watcher shows the clear button only while the field holds text.
        bibEditText.addTextChangedListener(new SearchTextWatcher(this));

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // The presenter gets this fragment as its view, and the model gets the presenter as its
        // callback. The model must be assigned before fetchCertificate reaches it through the
        // presenter.
        TimingCertificatePresenterImpl presenterImpl = new TimingCertificatePresenterImpl(this);
        presenterImpl.model = new TimingCertificateModel(presenterImpl);
        presenter = presenterImpl;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tinting runs only when hosted by MainActivity; under any other host the toolbar is left
        // untouched.
        if (getActivity() instanceof MainActivity) {

            // Tint the toolbar's image buttons white
            ViewGroup toolbar = ((MainActivity) getActivity()).getToolbar();
            // SRC_ATOP paints white over the icon's opaque pixels, so each glyph keeps its shape
            // but turns white.
            PorterDuffColorFilter filter = new PorterDuffColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            // Only direct children of the toolbar are checked; image buttons nested inside other
            // groups are not tinted.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View view = toolbar.getChildAt(i);
                if (view instanceof ImageButton) {
                    ImageButton btn = (ImageButton) view;
                    btn.setColorFilter(filter);
                }
            }
        }
    }

    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 101 is the request code used in handleCertificateResponse.
        if (requestCode == 101) {
            // An empty result array, as when the request is interrupted, is handled like a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadCertificate();
            } else {
                // Records that storage permission has been refused at least once; once written
                // true it is never reset here.
                boolean firstTime = StorageUtils.getBoolean(activity, "REQUEST_CODE_ASK_PERMISSIONS_STORAGE_FIRST_RUN");
                if (!firstTime) {
                    StorageUtils.putBoolean(activity, "REQUEST_CODE_ASK_PERMISSIONS_STORAGE_FIRST_RUN", true);
                }
                Toast.makeText(activity, "Please provide permission to download certificate", Toast.LENGTH_SHORT).show();
                // Leaves the loading state so the screen is not stuck on the spinner after a
                // refusal.
                viewFlipper.setDisplayedChild(0);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof MainActivityInterface) {
            listener = (MainActivityInterface) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement FragmentMainActivityInterface");
        }
    }

    public void openPdf(View view) {
        File file = new File(StorageUtils.getDownloadDirectory().getAbsolutePath() + File.separator + getPdfFileName(bibNumber));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(Objects.requireNonNull(getContext()), activity.getPackageName() + ".provider", file);
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent, null);
        } else {
            Uri pdfUri = Uri.fromFile(file);
            intent.setDataAndType(pdfUri, "application/pdf");
            Intent chooserIntent = Intent.createChooser(intent, "Open File");
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(chooserIntent, null);
        }
    }

    /**
     * Appends ".pdf" to the bib as given, e.g. "1234" becomes "1234.pdf"; a null bib gives
     * "null.pdf".
     */
    public final String getPdfFileName(String bibNumber) {
        return bibNumber + ".pdf";
    }

    public final void downloadCertificate() {
       // Builds the same "<bib>.pdf" name as getPdfFileName inline; the two must stay equal or
       // openPdf will look for a file that was never written.
       new CertificateDownloadTask(progressDialog, bibNumber + ".pdf",this).execute(certificateUrl);
    }

    @Override
    public void onClick(final View clickedView) {
        switch (clickedView.getId()) {
            case R.id.iv_refresh: {
                // Nothing happens if the cached activity is no longer usable.
                if (RegionHelper.isContextValid(activity)) {

                    if (StorageUtils.isNetworkAvailable(activity)) {
                        if (viewFlipper != null) {
                            // Shows the loading child before the request starts; the result later
                            // replaces it.
                            viewFlipper.setDisplayedChild(2);

                        }
                        fetchCertificate();
                    } else {
                        String message = activity.getString(R.string.error_no_internet_connectivity);
                        if (viewFlipper != null && errorText != null) {
                            viewFlipper.setDisplayedChild(3);
                            errorText.setText(message);
                        }
                    }
                }
                break;
            }
            case R.id.button_search_cert: {
                // isEmpty only checks length, so a field holding only spaces still triggers a
                // fetch.
                if (!TextUtils.isEmpty(bibEditText.getText().toString())){
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        // getCurrentFocus must be non-null here, or requireNonNull throws
                        // NullPointerException before the fetch starts.
                        imm.hideSoftInputFromWindow(Objects.requireNonNull(activity.getCurrentFocus()).getWindowToken(), 0);
                    }
                    if (viewFlipper != null) {
                        viewFlipper.setDisplayedChild(2);
                    }
                    fetchCertificate();
                } else {
                    Toast.makeText(activity, "Please Enter BIB Number", Toast.LENGTH_SHORT).show();
                }

                break;
            }
            case R.id.clearable_button_clear: {
                // Emptying the field also hides the clear button through SearchTextWatcher.
                bibEditText.setText("");
                viewFlipper.setDisplayedChild(0);
                break;
            }
        }
    }

    public final void fetchCertificate() {
        try {
            // Exceptions thrown while starting the request, such as a failed cast, become the
            // server error on child 3. Failures reported later by the model do not pass through
            // this catch.
            bibNumber = bibEditText.getText().toString();
            ((TimingCertificatePresenterImpl) presenter).model.getCertificateData(AppConfig.tokenKey, bibNumber);
        } catch (final Exception ex) {
            showError(activity.getString(R.string.server_error));
        }
    }

    public void showError(String message) {
        // Skips silently if the views were never bound.
        if (viewFlipper != null && errorText != null) {
            viewFlipper.setDisplayedChild(3);
            errorText.setText(message);
        }
    }

    public void handleCertificateResponse(TimingCertificateResponse certificateResponse) {
        // Only the first certificate is used, so the list must hold at least one entry; an empty
        // list throws IndexOutOfBoundsException.
        certificateUrl = certificateResponse.getCertificates().get(0).getUrl();
        // Without write permission it asks with request code 101, and the download resumes in
        // onRequestPermissionsResult.
        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        } else {
            downloadCertificate();
        }
    }

    @Override
    public Context getActivityContext() {
        return activity;
    }

    @Override
    public Context getAppContext() {
        // Returns null before onAttach has stored the listener.
        if (listener != null) {
            return listener.getAppContext();
        }
        return null;
    }
}
