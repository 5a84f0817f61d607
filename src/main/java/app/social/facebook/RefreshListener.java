/*
 * Handles a pull-to-refresh on FacebookFragment: with network it reloads the feed, and without
 * network it stops the spinner and shows a short toast.
 */
package app.social.facebook;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.android.common.helper.util.StorageUtils;

import com.tcs.tatasteel.R;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FacebookFragment fragment;

    public RefreshListener(final FacebookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        try {

            if (StorageUtils.isNetworkAvailable(fragment.activity)) {
                // The spinner keeps running until showFacebookPosts or showError turns it off.
                fragment.loadFacebookData();
            } else {
                fragment.swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.error_no_internet_connectivity), Toast.LENGTH_SHORT).show();
            }
        } catch (final Exception ex) {
            // Exceptions are swallowed so a failed refresh cannot crash the gesture handling.
            ex.getMessage();
        }
    }
}
