/*
 * Shows a remote document in a WebView by embedding the Google Docs viewer in an iframe, with a
 * message layout for failures. onCreate reads the document URL from the URL_KEY argument.
 * onCreateView then shows one of three results: the viewer when online with a non-empty URL, the
 * no-data message if setting up the WebView throws, or the no-connectivity message when offline.
 * An empty URL returns the layout as inflated.
 */
package app.pdf;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common.util.RegionHelper;
import app.base.android.common.helper.util.StorageUtils;

import com.tcs.tatasteel.R;

public class PdfFragment extends Fragment {

    public Activity activity;
    /**
     * Document address taken from the arguments; it stays null when no arguments were given.
     */
    public String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.url = bundle.getString("URL_KEY");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.pdf_fragment, viewGroup, false);
        WebView webView = view.findViewById(R.id.wv_map);
        LinearLayout llErrorLayout = view.findViewById(R.id.ll_error_layout);
        TextView tvDisplayMessage = view.findViewById(R.id.tv_error_msg);
        if (StorageUtils.isNetworkAvailable(this.activity)) {
            // With no URL, the inflated layout is returned unchanged, so this code switches
            // neither the viewer nor the error layout visible.
            if (!RegionHelper.isNotEmpty(this.url)) {
                return view;
            }
            try {
                // the document is shown through the Google Docs viewer inside an iframe
                String html = "<iframe src='http://docs.google.com/gview?embedded=true&url=" + this.url + "' width='100%' height='100%' style='border: none;'></iframe>";
                // JavaScript and file access are enabled before the markup is loaded, and the zoom
                // settings follow on the same settings object.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setAllowFileAccess(true);
                // loadData renders the iframe markup directly instead of navigating to a page
                // address.
                webView.loadData(html, "text/html", "UTF-8");
                WebSettings settings = webView.getSettings();
                settings.setBuiltInZoomControls(true);
                settings.setSupportZoom(true);
                webView.setVisibility(View.VISIBLE);
                llErrorLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                e.getMessage();
                webView.setVisibility(View.GONE);
                llErrorLayout.setVisibility(View.VISIBLE);
                tvDisplayMessage.setText(activity.getResources().getString(R.string.no_data_found));
            }
            return view;
        }
        // Reached only when the network check fails.
        webView.setVisibility(View.GONE);
        llErrorLayout.setVisibility(View.VISIBLE);
        tvDisplayMessage.setText(activity.getResources().getString(R.string.error_no_internet_connectivity));
        return view;
    }

}
