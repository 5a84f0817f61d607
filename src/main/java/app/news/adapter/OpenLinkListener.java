/*
 * Opens a news item's link with an ACTION_VIEW intent when a row is clicked. The item is looked up
 * in the adapter's list by the position captured at bind time. Without network, it shows the
 * no-connectivity message instead.
 */
package app.news.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.base.android.common.helper.util.StorageUtils;

import com.tcs.tatasteel.R;

public class OpenLinkListener implements View.OnClickListener {
    public final NewsAdapter adapter;
    public final int position;

    public OpenLinkListener(NewsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            // Stored on the adapter's shared link field, overwriting the previous click.
            adapter.link = adapter.newsList.get(position).getLink();
            if (StorageUtils.isNetworkAvailable(adapter.activity)) {
                // A null or empty link does nothing and shows no message.
                if (adapter.link != null && !adapter.link.isEmpty()) {
                    Intent openHTML = new Intent(Intent.ACTION_VIEW);
                    openHTML.setData(Uri.parse(adapter.link));
                    adapter.activity.startActivity(openHTML);
                }
            } else {
                StorageUtils.showMessage(adapter.activity, adapter.activity.getResources().getString(R.string.error_no_internet_connectivity));
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
