/*
 * Opens the region's stored Facebook link with an ACTION_VIEW intent when the hashtag text is
 * tapped. The link is read at click time, so a newly stored value takes effect without rebinding,
 * and a null value does nothing.
 */
package app.social.facebook;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.common.util.RegionHelper;

import app.base.android.common.helper.util.StorageUtils;

public class FacebookLinkListener implements View.OnClickListener {

    public final FacebookFragment fragment;

    public FacebookLinkListener(final FacebookFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        String link = StorageUtils.getString(fragment.activity, RegionHelper.toRegionKey("facebookLink"));
        if (link != null) {
            Intent linkIntent = new Intent(Intent.ACTION_VIEW);
            linkIntent.setData(Uri.parse(link));
            fragment.startActivity(linkIntent, null);
        }
    }
}
