/*
 * Fetches leaderboard results from the configured web service and reports them to a
 * LeaderboardView. getLeaderBoardData builds a request from its arguments plus the stored token
 * key and session token, then posts it asynchronously through a Retrofit service. The callback
 * either hands a non-empty result to showLeaderboard or sends a message to showError, and keeps
 * the latest response body in main.
 */
package com.tcs.marathonproduct.leaderboard.model;

import android.content.Context;

import app.resources.StringIds;
import app.network.retrofit.RetrofitClient;
import app.settings.store.AppConfig;
import app.settings.store.SessionPrefs;
import app.leaderboard.view.LeaderboardView;

import com.tcs.marathonproduct.leaderboard.beans.LatestCheckpointResponse;
import com.tcs.marathonproduct.leaderboard.beans.LeaderboardRequestBody;
import com.tcs.marathonproduct.leaderboard.beans.LeaderboardResponseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class LeaderboardModel implements ILeaderboardModel {
    /**
     * Set to the body on every successful HTTP response, including one with an empty result,
     * cleared on an HTTP error status, and left unchanged when the request fails outright.
     */
    public LeaderboardResponseBean main;
    public LatestCheckpointResponse latestCheckpointMain;
    public Context mContext;
    public LeaderboardView mPresenter;

    /**
     * The presenter is dereferenced here to obtain the activity context, so it must be non-null at
     * construction even though later calls check it for null.
     */
    public LeaderboardModel(LeaderboardView presenter) {
        this.mContext = presenter.getActivityContext();
        this.mPresenter = presenter;
    }

    @Override
    public void getLeaderBoardData(String keyValue, String eventID, String lang, String categoryId) {
        // The request body takes categoryId before the token key and session token, a different
        // order from this method's parameters.
        RetrofitClient
                .createRetrofit(AppConfig.webGenericUrl)
                .create(LeaderBoardService.class)
                .getLeaderboardResult(new LeaderboardRequestBody(keyValue, eventID, categoryId, AppConfig.tokenKey, SessionPrefs.getToken(mContext), lang))
                .enqueue(new Callback<LeaderboardResponseBean>() {
                    @Override
                    public void onResponse(Call<LeaderboardResponseBean> call, Response<LeaderboardResponseBean> response) {
                        if (response.isSuccessful()) {
                            try {
                                LeaderboardResponseBean mLeaderboardResponseBean = response.body();
                                main = mLeaderboardResponseBean;
                                // Only a non-null body with at least one result goes to
                                // showLeaderboard; otherwise the server's own status message is
                                // shown.
                                if(mLeaderboardResponseBean!=null && mLeaderboardResponseBean.getResult().size() >0)
                                {
                                    if (mPresenter != null) {
                                        mPresenter.showLeaderboard(mLeaderboardResponseBean);
                                    }
                                }
                                else
                                {
                                    if (mPresenter != null) {
                                        mPresenter.showError(response.body().getStatus().getMessage());
                                    }
                                }

                            } catch (Exception e) {
                                // Any exception while reading the body, such as a null body
                                // reaching the status lookup or a null result list, ends in the
                                // generic no-data message.
                                e.getMessage();
                                if (mPresenter != null) {
                                    mPresenter.showError(mContext.getResources().getString(StringIds.no_data_found));
                                }
                            }
                        } else {
                            main = null;
                            if (mPresenter != null) {
                                mPresenter.showError(mContext.getResources().getString(StringIds.no_data_found));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LeaderboardResponseBean> call, Throwable t) {
                        if (mPresenter != null) {
                            mPresenter.showError(mContext.getResources().getString(StringIds.server_error));
                        }
                    }
                });
    }

    @Override
    public void onDestroy(boolean isChangeConfiguration) {

    }

    public Context getAppContext() {
        return null;
    }


    /**
     * Retrofit interface that posts the request bean as the body to LeaderBoardInfo, relative to
     * AppConfig.webGenericUrl.
     */
    public interface LeaderBoardService {
        @POST("LeaderBoardInfo")
        Call<LeaderboardResponseBean> getLeaderboardResult(@Body LeaderboardRequestBody mLeaderboardRequestBody);
    }
}
