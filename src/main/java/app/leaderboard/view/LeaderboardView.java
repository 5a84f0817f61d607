/*
 * Declares the callbacks a leaderboard screen implements to show a LeaderboardResponseBean or an
 * error message.
 */
package app.leaderboard.view;

import app.mvp.base.BaseView;

import com.tcs.marathonproduct.leaderboard.beans.LeaderboardResponseBean;

public interface LeaderboardView extends BaseView {


    public void showLeaderboard(LeaderboardResponseBean leaderboardResponseBean);

    public void showError(String error);


}
