/*
 * Click listener that closes the leaderboard help screen by finishing the activity it was given.
 */
package app.leaderboard.ui;

import android.view.View;

import com.tcs.tatasteel.leaderboard.view.LeaderboardHelpScreenActivity;

public class CloseClickListener implements View.OnClickListener{

    public final LeaderboardHelpScreenActivity activity;
    public CloseClickListener(LeaderboardHelpScreenActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
