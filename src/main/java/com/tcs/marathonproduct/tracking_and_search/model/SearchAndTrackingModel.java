/*
 * Sends runner searches and checkpoint lookups to the web service and hands each outcome to the
 * presenter. Each request builds a new Retrofit client for AppConfig.webGenericUrl, posts to
 * SearchRunnerAPI or FavouriteRunnerInfo, and enqueues the call so the reply arrives in a
 * callback. Callbacks cast mPresenter to SearchPresenterImpl: searches report through showRunners
 * or showMessage, checkpoints through showCheckpointResult or showError. mContext is taken from
 * the presenter when a request starts and is used to look up error strings. Every callback checks
 * mPresenter for null, because onDestroy may clear it before the reply arrives.
 */
package com.tcs.marathonproduct.tracking_and_search.model;

import android.content.Context;

import app.resources.StringIds;
import app.settings.store.AppConfig;
import app.network.retrofit.RetrofitClient;
import app.search.presenter.SearchPresenter;
import app.search.presenter.SearchPresenterImpl;

import com.tcs.marathonproduct.tracking_and_search.beans.checkpoint.CheckPointInput;
import com.tcs.marathonproduct.tracking_and_search.beans.checkpoint.CheckPointResult;
import com.tcs.marathonproduct.tracking_and_search.beans.runner.RunnerParent;
import com.tcs.marathonproduct.tracking_and_search.beans.runner.SearchRunnerRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class SearchAndTrackingModel implements ISearchAndTrackingModel {

    /**
     * Set by the constructor and cleared by onDestroy. All results go through it, so once it is
     * null, replies are dropped without anything being shown.
     */
    public SearchPresenter mPresenter;
    /**
     * Activity context captured at the start of each request; it is used only to resolve string
     * resources for error text.
     */
    public Context mContext;

    public SearchAndTrackingModel(SearchPresenter presenter) {
        mPresenter = presenter;

    }

    /**
     * Returns null once the presenter has been cleared; otherwise it returns whatever the
     * presenter reports.
     */
    public Context getAppContext() {
        Context context = null;

        if (mPresenter != null) {
            context = mPresenter.getAppContext();
        }

        return context;
    }

    @Override
    public void onDestroy(boolean configurationChanged) {
        // Only a configuration change clears the presenter; with false, the reference is kept.
        if (configurationChanged) {
            mPresenter = null;
        }
    }

    @Override
    public void searchRunner(String searchKey, String tokenId, String lang) {
        // searchRunnerNetworkCall catches its own exceptions, so this only swallows one thrown
        // from inside that catch block, such as a failed string lookup.
        try {
            searchRunnerNetworkCall(searchKey, tokenId, lang);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void getCheckpoints(final CheckPointInput checkPointInput) {
        try {
            getCheckPointNetworkCall(checkPointInput);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void getCheckPointNetworkCall(CheckPointInput checkPointInput) {
        try {
            // If onDestroy has cleared mPresenter, this throws and the catch below finds
            // mPresenter null, so no request is sent and nothing is shown.
            mContext = mPresenter.getActivityContext();
            Retrofit retrofit = RetrofitClient.createRetrofit(AppConfig.webGenericUrl);

            SearchRunnerApiInterface apiService = retrofit.create(SearchRunnerApiInterface.class);
            // Overwrites the caller's marathon name with AppConfig.tokenKey, changing the
            // passed-in object itself.
            checkPointInput.setMarathonName(AppConfig.tokenKey);

            Call<CheckPointResult> passwordResultCall = apiService.getCheckPoints(checkPointInput);
            passwordResultCall.enqueue(new Callback<CheckPointResult>() {
                @Override
                public void onResponse(Call<CheckPointResult> call, Response<CheckPointResult> response) {
                    try {
                        if (response.isSuccessful()) {
                            CheckPointResult checkPointResult = response.body();
                            // A status code of "0" is the success branch; any other code shows the
                            // server's own status message. A null body or null status throws here
                            // and ends in the catch, which shows the generic server_error text.
                            if (checkPointResult.getStatus().getCode().equals("0")) {
                                // Diagnostic text, built but not logged
                                String logMessage = "CheckPointResult" + checkPointResult.getRunnerInfo().size();
                                if (mPresenter != null) {
                                    ((SearchPresenterImpl) mPresenter).showCheckpointResult(checkPointResult);
                                }
                            } else {
                                if (mPresenter != null) {
                                    ((SearchPresenterImpl) mPresenter).showError(checkPointResult.getStatus().getMessage());
                                }

                            }
                        } else {
                            // An HTTP error status skips body parsing and shows the generic
                            // server_error string.
                            if (mPresenter != null) {
                                ((SearchPresenterImpl) mPresenter).showError(mContext.getResources().getString(StringIds.server_error));
                            }
                            String logMessage = "CheckPointResult" + response.message();

                        }
                    } catch (Exception e) {
                        if (mPresenter != null) {
                            ((SearchPresenterImpl) mPresenter).showError(mContext.getResources().getString(StringIds.server_error));
                        }
                    }

                }

                @Override
                public void onFailure(Call<CheckPointResult> call, Throwable t) {
                    // Transport failures show the same server_error text as HTTP errors.
                    if (mPresenter != null) {
                        ((SearchPresenterImpl) mPresenter).showError(mContext.getResources().getString(StringIds.server_error));
                    }
                }
            });
        } catch (Exception e) {
            e.getMessage();
            // Reached when preparing or enqueuing the request throws, before any callback is
            // registered.
            if (mPresenter != null) {
                ((SearchPresenterImpl) mPresenter).showError(mContext.getResources().getString(StringIds.server_error));
            }
            String logMessage = "CheckPointResult" + e.getMessage();

        }
    }

    public void searchRunnerNetworkCall(String searchKey, String tokenId, String lang) {
        try {
            mContext = mPresenter.getActivityContext();
            Retrofit retrofit = RetrofitClient.createRetrofit(AppConfig.webGenericUrl);

            SearchRunnerApiInterface apiService = retrofit.create(SearchRunnerApiInterface.class);
            // The constructor order is searchKey, marathonName, tokenId, lang, so
            // AppConfig.tokenKey lands in marathonName.
            Call<RunnerParent> passwordResultCall = apiService.getSearchRunner(new SearchRunnerRequest(searchKey, AppConfig.tokenKey, tokenId, lang));
            passwordResultCall.enqueue(new Callback<RunnerParent>() {
                @Override
                public void onResponse(Call<RunnerParent> call, Response<RunnerParent> response) {
                    try {
                        if (response.isSuccessful()) {

                            // Search replies have four outcomes. Runners are shown for code "0"
                            // with a non-empty list. The status message is shown for code "0" with
                            // an empty list or for any other code. no_data_found is shown for a
                            // null body. server_error is shown for anything that throws.
                            RunnerParent runnerParent = response.body();
                            if (null != runnerParent) {
                                // For example, a null status fails this check and goes to the else
                                // branch, where getStatus().getMessage() throws, so the catch
                                // shows server_error instead. A null RunnerList with code "0"
                                // likewise throws on size() and ends the same way.
                                if (runnerParent.getStatus() != null && runnerParent.getStatus().getCode().equals("0")) {
                                    if (runnerParent.getRunnerList().size() > 0) {
                                        if (mPresenter != null) {
                                            ((SearchPresenterImpl) mPresenter).showRunners(runnerParent.getRunnerList());
                                        }
                                    } else {
                                        if (mPresenter != null) {
                                            ((SearchPresenterImpl) mPresenter).showMessage(runnerParent.getStatus().getMessage());
                                        }
                                    }

                                } else {
                                    if (mPresenter != null) {
                                        ((SearchPresenterImpl) mPresenter).showMessage(runnerParent.getStatus().getMessage());

                                    }
                                }

                            } else if (mPresenter != null) {
                                ((SearchPresenterImpl) mPresenter).showMessage(mContext.getResources().getString(StringIds.no_data_found));
                            }

                        } else {
                            if (mPresenter != null) {
                                ((SearchPresenterImpl) mPresenter).showMessage(mContext.getResources().getString(StringIds.server_error));
                            }

                        }
                    } catch (Exception e) {
                        e.getMessage();
                        if (mPresenter != null) {
                            ((SearchPresenterImpl) mPresenter).showMessage(mContext.getResources().getString(StringIds.server_error));
                        }


                    }

                }

                @Override
                public void onFailure(Call<RunnerParent> call, Throwable t) {
                    if (mPresenter != null) {
                        ((SearchPresenterImpl) mPresenter).showMessage(mContext.getResources().getString(StringIds.server_error));
                    }
                }
            });
        } catch (Exception e) {
            e.getMessage();
            if (mPresenter != null) {
                ((SearchPresenterImpl) mPresenter).showMessage(mContext.getResources().getString(StringIds.server_error));
            }

        }

    }


    /**
     * Retrofit builds the implementation at runtime. Both endpoints are POSTs relative to
     * AppConfig.webGenericUrl, with the argument serialized as the request body.
     */
    public interface SearchRunnerApiInterface {

        @POST("SearchRunnerAPI")
        Call<RunnerParent> getSearchRunner(@Body SearchRunnerRequest searchRunnerRequest);

        @POST("FavouriteRunnerInfo")
        Call<CheckPointResult> getCheckPoints(@Body CheckPointInput checkPointInput);

    }
}
