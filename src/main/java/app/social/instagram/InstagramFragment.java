/*
 * Asks SocialInstagramModel for the marathon's Instagram posts, keyed by AppConfig.tokenKey, when
 * the tab's view is built. It shows one row per post, made of its caption and like count. Example:
 * caption "Race day" with 120 likes becomes the row "Race day (120 likes)".
 */
package app.social.instagram;

import app.views.base.TextListFragment;
import app.settings.store.AppConfig;
import app.social.instagram.view.InstagramView;

import com.tcs.marathonproduct.social.instagram.beans.InstagramFeedsData;
import com.tcs.marathonproduct.social.instagram.beans.InstagramResponse;
import com.tcs.marathonproduct.social.instagram.model.SocialInstagramModel;

import java.util.ArrayList;

/** Instagram tab of the social hub: the marathon's posts from SocialInstagramModel. */
public class InstagramFragment extends TextListFragment implements InstagramView {
    @Override
    protected void load() {
        new SocialInstagramModel(this).fetchInstagramData(AppConfig.tokenKey, this);
    }

    @Override
    public void showInstagramResponse(InstagramResponse instagramResponse) {
        ArrayList<String> rows = new ArrayList<>();
        for (InstagramFeedsData post : instagramResponse.getFeeds()) {
            rows.add(post.getCaption() + " (" + post.getLikeCount() + " likes)");
        }
        showRows(rows);
    }
}
