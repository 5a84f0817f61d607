/*
 * Hosts a WebView that shows a content page, with a progress overlay and an error panel that
 * replaces the page on failure; the page URL, page key and version key come from fragment
 * arguments. onCreate stores the argument version under the page's new-version storage key.
 * onCreateView builds the views, configures the WebView and has CmsPageLoader choose the cache
 * mode and start the load. PageWebClient then drives the overlay, retries a failed URL once while
 * the network is up and maps WebView error codes to messages. It also sends mail links to a
 * chooser, PDF links to an embedded viewer and other links to an external app.
 */
package app.cms.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.base.android.common.helper.util.StorageUtils;
import app.text.StringHelper;

import com.tcs.tatasteel.R;

public class CmsFragment extends Fragment implements CmsHost {
    public Context context;
    public View rootView;
    public WebView webView;
    public LinearLayout errorLayout;
    public RelativeLayout progressLayout;
    public TextView errorText;
    /**
     * Created in onCreateView; onDestroyView clears its host, which cuts the loader's link to this
     * fragment.
     */
    public CmsPageLoader loader;



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (loader != null) {
                loader.host = null;
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * CmsPageLoader calls this when the page is not served from cache alone. It forces a network
     * load and copies the stored new version into the saved-version slot, so the next load of the
     * same page can go cache-only.
     */
    public void updateStoredVersion(String newVerKey, String keyName) {
        try {
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            int newVersion = 0;
            try {
                // parseInt throws NumberFormatException on a missing (null) or non-numeric value,
                // and the copy is then skipped.
                newVersion = Integer.parseInt(StorageUtils.getString(this.context, CmsUtils.newVersionKey(keyName)));
                StorageUtils.putString(this.context, CmsUtils.savedVersionKey(keyName), String
                        .valueOf(newVersion));
            } catch (NumberFormatException e) {
                e.getMessage();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            this.context = getActivity();
            // This must run before the load in onCreateView, because CmsPageLoader reads the value
            // back from storage. A missing argument is stored as a non-numeric value, so the
            // loader never picks cache-only for it.
            StorageUtils.putString(this.context, CmsUtils.newVersionKey(getKeyName()), String.valueOf(getNewVersionKey()));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Page name used to build the version storage keys. With no arguments bundle, the exception is
     * caught, the activity is finished and an empty string is returned.
     */
    public String getKeyName() {
        try {
            return getArguments().getString("keyName");
        } catch (Exception e) {
            e.getMessage();
            if (getActivity() != null) {
                getActivity().finish();
            }
            return "";
        }
    }

    /**
     * Same pattern as getKeyName; the value is the page's current version number as text.
     */
    public String getNewVersionKey() {
        try {
            return getArguments().getString("newVerKey");
        } catch (Exception e) {
            e.getMessage();
            if (getActivity() != null) {
                getActivity().finish();
            }
            return "";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        try {
            this.rootView = inflater.inflate(R.layout.cms_fragment, container, false);
            // The context is replaced with the container's. A null container throws here, and the
            // catch returns the inflated view without the rest of the setup.
            this.context = container.getContext();
            this.progressLayout = this.rootView.findViewById(R.id.rl_prog);
            this.webView = this.rootView.findViewById(R.id.webview_cms);
            this.errorText = this.rootView.findViewById(R.id.tv_error_msg);
            this.errorLayout = this.rootView.findViewById(R.id.ll_error_pack);
            // This runs before the load below, so the web client and cache mode are in place for
            // the first page.
            configureWebView();
            // Back inside the WebView walks the page history. The handler hides the error panel
            // and switches back to cache-or-network mode so the earlier page can come from cache.
            // At the start of the history the key is not consumed, so the activity handles it.
            webView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && CmsFragment.this.webView.canGoBack()) {
                    CmsFragment.this.errorLayout.setVisibility(View.GONE);
                    CmsFragment.this.webView.setVisibility(View.VISIBLE);
                    CmsFragment.this.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    CmsFragment.this.goBack();
                    return true;
                }
                return false;
            });
            this.webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> StringHelper.log("CMSHandler Called", url));
            // The same back handling applies when the error panel, not the WebView, receives the
            // key.
            this.errorLayout.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode != KeyEvent.KEYCODE_BACK || !CmsFragment.this.webView.canGoBack()) {
                    return false;
                }
                if (CmsFragment.this.errorLayout.getVisibility() == View.VISIBLE) {
                    CmsFragment.this.errorLayout.setVisibility(View.GONE);
                    CmsFragment.this.webView.setVisibility(View.VISIBLE);
                    CmsFragment.this.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                }
                CmsFragment.this.goBack();
                return true;
            });
            // The loader sets the cache mode from the stored versions, then calls loadUrl.
            this.loader = new CmsPageLoader(getActivity(), this);
            loader.load(getLoadingUrl(), getNewVersionKey(), getKeyName());
        } catch (Exception e) {
            e.getMessage();
        }
        return this.rootView;
    }

    /**
     * URL of the page to show; a missing bundle finishes the activity, as in getKeyName.
     */
    String getLoadingUrl() {
        try {
            return getArguments().getString("LoadingURL");
        } catch (Exception e) {
            e.getMessage();
            if (getActivity() != null) {
                getActivity().finish();
            }
            return "";
        }
    }

    /**
     * Always reports the long click as handled.
     */
    public static boolean consumeLongClick(View v) {
        return true;
    }

    public final boolean isNotFoundPage(WebView webView) {
        try {
            // True when the page title contains either the not_found or the not_found_code string.
            // A null view or null title ends in the catch and returns false.
            if ((webView == null || webView.getTitle() == null || !webView.getTitle().contains(getString(R.string.not_found))) && !webView.getTitle().contains(getString(R.string.not_found_code))) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    /**
     * Hides the page and shows the message in its place; the back-key handlers switch the two
     * back.
     */
    public final void showError(String error) {
        try {
            this.webView.setVisibility(View.GONE);
            this.errorLayout.setVisibility(View.VISIBLE);
            this.errorText.setText(error);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Turns on JavaScript, DOM storage, database and file access, turns off zoom and scrollbars,
     * and starts in cache-or-network mode so a cached page is used when present.
     */
    public void configureWebView() {
        try {
            WebViewClient sslErrorDialogClient = new CmsFragment.SslErrorDialogClient();
            this.webView.setWebViewClient(sslErrorDialogClient);
            this.webView.setWebViewClient(new CmsFragment.PageWebClient());
            this.webView.getSettings().setBuiltInZoomControls(false);
            this.webView.getSettings().setSupportZoom(false);
            this.webView.getSettings().setUseWideViewPort(false);
            this.webView.setVerticalScrollBarEnabled(false);
            this.webView.setHorizontalScrollBarEnabled(false);
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            this.webView.getSettings().setDatabaseEnabled(true);
            this.webView.getSettings().setDomStorageEnabled(true);
            this.webView.getSettings().setLoadsImagesAutomatically(true);
            this.webView.getSettings().setLoadWithOverviewMode(true);
            this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            this.webView.getSettings().setGeolocationEnabled(false);
            this.webView.getSettings().setLightTouchEnabled(false);
            this.webView.getSettings().setDisplayZoomControls(false);
            this.webView.getSettings().setAllowFileAccess(true);
            // Long presses go to LongClickConsumer, which marks every one as handled.
            this.webView.setOnLongClickListener(LongClickConsumer.INSTANCE);
            this.webView.setLongClickable(false);
            this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            this.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            // Color value 0 is fully transparent, so the layout behind shows until the page draws.
            this.webView.setBackgroundColor(0);
            this.webView.pageUp(true);
            this.webView.setFocusable(true);
            this.webView.setFocusableInTouchMode(true);
            this.webView.setTouchDelegate(null);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Used by CmsPageLoader when the stored version is current; no network fetch is made, so a
     * page missing from the cache reaches onReceivedError.
     */
    public void useCacheOnly() {
        try {
            this.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void hideProgress() {
        try {
            // The null check covers calls made before onCreateView has found the overlay.
            if (this.progressLayout != null) {
                this.progressLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void showProgress() {
        try {
            if (this.progressLayout != null) {
                this.progressLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public final void goBack() {
        try {
            if (this.webView != null) {
                this.webView.goBack();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void loadUrl(String url) {
        try {
            if (url != null) {
                // Any URL that contains ".pdf" anywhere, the query included, goes to the embedded
                // viewer. A null URL only shows a toast.
                if (url.contains(".pdf")) {
                    loadPdf(url);
                } else {
                    this.webView.loadUrl(url);
                }
            } else {
                Toast.makeText(getActivity(), "Url Not Found", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public final void loadPdf(String url) {
        // Uri.encode escapes the whole URL so it travels as one query parameter of the viewer. The
        // resulting full-size iframe HTML is loaded with no base URL.
        String pdf = StringHelper.concat("<iframe src='http://docs.google.com/gview?embedded=true&url=",
                Uri.encode(url), "' width='100%' height='100%' style='border: none;'></iframe>");
        StringHelper.log("PDF URL", pdf);
        this.webView.loadDataWithBaseURL(null, pdf, "text/html", "UTF-8", null);
    }

    /**
     * Holds per-load state. errorOcc marks that the current load reported an error. retriedUrl
     * remembers the URL already retried, so a failing page is reloaded at most once in a row.
     */
    public class PageWebClient extends WebViewClient {
        public boolean errorOcc;
        public String retriedUrl;

        public PageWebClient() {
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                // A clean load makes the view visible and clears the retry marker. After an error,
                // the view stays as the error path left it.
                if (!this.errorOcc) {
                    view.setVisibility(View.VISIBLE);
                    this.retriedUrl = null;
                }
                this.errorOcc = false;
                CmsFragment.this.progressLayout.setVisibility(View.GONE);
                // The not-found title check runs only when the network is reported up or no
                // activity is attached.
                if (CmsFragment.this.getActivity() == null || StorageUtils.isNetworkAvailable(CmsFragment.this.getActivity())) {
                    if (CmsFragment.this.isNotFoundPage(view)) {
                        CmsFragment.this.showError(CmsFragment.this.getString(R.string.no_data_found));
                    }

                }
            } catch (Exception e) {
                e.getMessage();
            }
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            try {
                this.errorOcc = false;
                CmsFragment.this.progressLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.getMessage();
            }
        }

        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            try {
                this.errorOcc = true;
                CmsFragment.this.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                // Code -1 or a cache miss is retried once, when online and the URL differs from
                // retriedUrl. For example, if page A is missing from the cache in cache-only mode,
                // A is hidden and loaded again in cache-or-network mode. A second failure for A
                // then takes the message path.
                if (errorCode == -1 || description.equalsIgnoreCase("net::ERR_CACHE_MISS")) {
                    if (StorageUtils.isNetworkAvailable(CmsFragment.this.getActivity()) && !failingUrl.equals(this.retriedUrl)) {
                        if (description.equalsIgnoreCase("Couldn't connect to the server")) {
                            CmsFragment.this.showError(CmsFragment.this.getString(R.string.error_no_internet_connectivity));
                        }
                        CmsFragment.this.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                        view.setVisibility(View.GONE);
                        this.retriedUrl = failingUrl;
                        CmsFragment.this.loadUrl(failingUrl);
                    } else {
                        // Code -10, which showErrorForCode maps to the unsupported-URI message, is
                        // never shown from this method.
                        if (errorCode != -10) {
                            CmsFragment.this.showErrorForCode(errorCode);
                        }

                    }
                } else {
                    if (errorCode != -10) {
                        CmsFragment.this.showErrorForCode(errorCode);
                    }
                }
                // This runs after every branch above. Offline, the panel ends on the
                // no-connectivity message; online, a code with a mapped message ends on that
                // message.
                if (!StorageUtils.isNetworkAvailable(CmsFragment.this.getActivity())) {
                    CmsFragment.this.showError(CmsFragment.this.getString(R.string.error_no_internet_connectivity));
                } else {
                    if (errorCode != -10) {
                        CmsFragment.this.showErrorForCode(errorCode);
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }

        /**
         * Takes over every link. Mail links open a send chooser, PDFs load in the embedded viewer
         * and anything else opens in an external app; offline, only a toast is shown. It returns
         * true in all these cases, so the WebView never navigates a clicked link itself. It
         * returns false only when an exception is caught.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (url.contains("mailto")) {
                    // The loop keeps the last colon-separated piece, so "mailto:name" gives
                    // "name"; any text after the address stays attached.
                    String[] urlSplit = url.split(":");
                    String emailId = "";
                    for (int i = 0; i < urlSplit.length; i++) {
                        if (i == urlSplit.length - 1) {
                            emailId = urlSplit[i];
                        }
                    }
                    if (StorageUtils.isNetworkAvailable(CmsFragment.this.context)) {
                        Intent emailIntent = new Intent("android.intent.action.SEND");
                        emailIntent.setType("plain/text");
                        emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{emailId});
                        CmsFragment.this.startActivity(Intent.createChooser(emailIntent, ""),null);
                        return true;
                    }
                    Toast.makeText(CmsFragment.this.getActivity(), CmsFragment.this.getString(R.string.error_no_internet_connectivity), Toast.LENGTH_SHORT).show();
                    return true;
                }
                if (StorageUtils.isNetworkAvailable(CmsFragment.this.context)) {
                    if (url.contains(".pdf")) {
                        loadPdf(url);
                    } else {
                        Intent browserIntent = new Intent("android.intent.action.VIEW");
                        browserIntent.setData(Uri.parse(url));
                        context.startActivity(browserIntent);
                    }
                    return true;
                }
                Toast.makeText(CmsFragment.this.getActivity(), CmsFragment.this.getString(R.string.error_no_internet_connectivity), Toast.LENGTH_SHORT).show();
                return true;
            } catch (Exception e) {
                e.getMessage();
                return false;
            }
        }

        /**
         * Cancelling refuses the certificate and stops the load; a fixed invalid-certificate
         * message replaces the page.
         */
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError er) {
            handler.cancel();
            try {
                CmsFragment.this.showError(CmsFragment.this.getString(R.string.notification_error_ssl_cert_invalid));
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Cancels the load on any SSL error and picks a message from the primary error kind: expired,
     * not yet valid, host mismatch or untrusted. Any other kind gets the generic certificate
     * message.
     */
    public class SslErrorDialogClient extends WebViewClient {
        public SslErrorDialogClient() {
        }

        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError er) {
            handler.cancel();
            try {
                String message = CmsFragment.this.getString(R.string.ssl_certificate_error);
                switch (er.getPrimaryError()) {
                    case SslError.SSL_EXPIRED:
                        message = CmsFragment.this.getString(R.string.cert_expired);
                        break;
                    case SslError.SSL_NOTYETVALID:
                        message = CmsFragment.this.getString(R.string.cert_not_valid);
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = CmsFragment.this.getString(R.string.cert_mismatch);
                        break;
                    case SslError.SSL_UNTRUSTED:
                        message = CmsFragment.this.getString(R.string.cert_not_trusted);
                        break;
                }
                CmsFragment.this.showError(message);
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Maps WebView error codes to message strings. Codes without a branch, such as -1 or -5, leave
     * errorMessage null, so nothing is shown.
     */
    public void showErrorForCode(int errorCode) {
        String errorMessage = null;
        try {
            if (errorCode == -4) {
                errorMessage = getString(R.string.user_auth_failed);
                getString(R.string.user_auth_failed_title);
            } else if (errorCode == -8) {
                errorMessage = getString(R.string.server_busy);
                getString(R.string.conn_timeout);
            } else if (errorCode == -15) {
                errorMessage = getString(R.string.too_many_requests);
                getString(R.string.too_many_request_title);
            } else if (errorCode == -12) {
                errorMessage = getString(R.string.check_entered_url);
                getString(R.string.malformed_url_title);
            } else if (errorCode == -6) {
                errorMessage = getString(R.string.connection_failed);
                getString(R.string.connection);
            } else if (errorCode == -11) {
                errorMessage = getString(R.string.failed_ssl_handshake);
                getString(R.string.failed_ssl_handshake_title);
            } else if (errorCode == -2) {
                errorMessage = getString(R.string.proxy_failed);
                getString(R.string.host_error);
            } else if (errorCode == -9) {
                errorMessage = getString(R.string.too_many_redirects);
                getString(R.string.redirect_loop_error);
            } else if (errorCode == -3) {
                errorMessage = getString(R.string.unsupported_authentication);
                getString(R.string.auth_scheme_error);
            } else if (errorCode == -10) {
                errorMessage = getString(R.string.unsupported_uri);
                getString(R.string.uri_scheme_error);
            } else if (errorCode == -13) {
                errorMessage = getString(R.string.generic_file_error);
                getString(R.string.file);
            } else if (errorCode == -14) {
                errorMessage = getString(R.string.file_not_found);
                getString(R.string.file);
            } else if (errorCode == -7) {
                errorMessage = getString(R.string.server_failed);
                getString(R.string.io_erreo);
            }
            if (errorMessage != null) {
                showError(errorMessage);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
