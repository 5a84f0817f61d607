/*
 * Screen contract for a list of tweets and error messages; it declares its own activity-context
 * getter instead of extending BaseView.
 */
package app.social.twitter.view;

import android.content.Context;

import com.tcs.marathonproduct.social.twitter.beans.TwitterResponse;

import java.util.ArrayList;

public interface TwitterView {
    void showTweets(ArrayList<TwitterResponse> tweets);

    void showError(String message);

    Context getActivityContext();
}
