/*
 * Contract for fetching leaderboard data by key, event, language and category.
 */
package com.tcs.marathonproduct.leaderboard.model;

import app.mvp.base.BasePresenter;

public interface ILeaderboardModel extends BasePresenter {
    public void getLeaderBoardData(String keyValue, String eventID, String lang, String categoryId);
}
