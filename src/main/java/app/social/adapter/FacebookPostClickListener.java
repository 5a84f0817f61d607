/*
 * Opens a feed post when its row is tapped, using the adapter's context. With a network
 * connection, it builds the post's Facebook address from the site's base address plus the post id
 * and sends a view intent. Without a connection, it shows the no-internet message instead. Any
 * exception during the tap is caught, and the tap then does nothing further.
 */
package app.social.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.base.android.common.helper.util.StorageUtils;

import com.tcs.marathonproduct.social.facebook.beans.FacebookFeedsData;
import com.tcs.tatasteel.R;

import app.common.util.RegionHelper;

public class FacebookPostClickListener implements View.OnClickListener {
    public final FacebookFeedAdapter adapter;
    public final FacebookFeedsData feed;

    public FacebookPostClickListener(FacebookFeedAdapter adapter, FacebookFeedsData feed) {
        this.adapter = adapter;
        this.feed = feed;
    }
    
    @Override
    public void onClick(View v) {
        try {
            if (StorageUtils.isNetworkAvailable(adapter.context)) {
                String link = "https://www.facebook.com/" + feed.getId();
                if (RegionHelper.isNotEmpty(link)) {
                    Intent openFbIntent = new Intent(Intent.ACTION_VIEW);
                    // The id-based address is tried first. If no installed app can handle it, the
                    // post's own link is used instead; if that link is empty, nothing opens.
                    openFbIntent.setData(Uri.parse(link));
                    // If there is an app available to handle the intent, launch it
                    if (openFbIntent.resolveActivity(adapter.context.getPackageManager()) != null) {
                        adapter.context.startActivity(openFbIntent);
                    } else if (RegionHelper.isNotEmpty(feed.getLink())) {
                        // Open the post URL
                        openFbIntent.setData(Uri.parse(feed.getLink()));
                        adapter.context.startActivity(openFbIntent);
                    }
                }
            } else {
                StorageUtils.showMessage(adapter.context, adapter.context.getString(R.string.error_no_internet_connectivity));
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
