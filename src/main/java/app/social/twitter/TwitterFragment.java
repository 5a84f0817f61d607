/*
 * Asks TwitterModel for the marathon's tweets in the current AppConfig.language when the tab's
 * view is built. It shows one row per tweet in the form "@screen_name: text". Example: screen name
 * "run" with text "Go!" becomes the row "@run: Go!".
 */
package app.social.twitter;

import app.views.base.TextListFragment;
import app.settings.store.AppConfig;
import app.social.twitter.view.TwitterView;

import com.tcs.marathonproduct.social.twitter.beans.TwitterResponse;
import com.tcs.marathonproduct.social.twitter.model.TwitterModel;

import java.util.ArrayList;

/** Twitter tab of the social hub: the marathon's tweets from TwitterModel. */
public class TwitterFragment extends TextListFragment implements TwitterView {
    @Override
    protected void load() {
        new TwitterModel(this).getData(AppConfig.tokenKey, AppConfig.language);
    }

    @Override
    public void showTweets(ArrayList<TwitterResponse> tweets) {
        ArrayList<String> rows = new ArrayList<>();
        for (TwitterResponse tweet : tweets) {
            rows.add("@" + tweet.getScreen_name() + ": " + tweet.getText());
        }
        showRows(rows);
    }
}
