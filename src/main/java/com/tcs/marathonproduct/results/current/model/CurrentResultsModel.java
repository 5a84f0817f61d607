/*
 * Sends the two current-results requests over Retrofit and routes each reply to the presenter the
 * model was built with. getCurrentResults posts to CurrentResult and getSearchCurrentResult posts
 * to SearchRunner, both through the nested CurrentResultsServices interface against
 * AppConfig.webGenericUrl. The calls are enqueued asynchronously, and their callbacks either hand
 * data to the presenter's view or show an error or message. mPresenter is the shared state: each
 * callback checks it for null before any UI work, and onDestroy can clear it, so replies that
 * arrive after teardown are dropped. The callbacks cast the presenter to
 * CurrentResultsPresenterImpl, so that is the class they expect.
 */
package com.tcs.marathonproduct.results.current.model;

import android.content.Context;

import app.resources.StringIds;
import app.settings.store.AppConfig;
import app.network.retrofit.RetrofitClient;
import app.results.current.presenter.CurrentResultsPresenter;
import app.results.current.presenter.CurrentResultsPresenterImpl;

import com.tcs.marathonproduct.results.current.beans.CurrentSearchResultMain;
import com.tcs.marathonproduct.results.current.beans.CurrentSearchResultRequest;
import com.tcs.marathonproduct.results.current.beans.ResultsCurrentRequestBody;
import com.tcs.marathonproduct.results.current.beans.ResultsCurrentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class CurrentResultsModel implements ICurrentResultsModel {

    /**
     * Activity context captured once in the constructor; the callbacks use it only to load the
     * server_error and no_data_found strings.
     */
    public Context mContext;
    /**
     * Set in the constructor and cleared by onDestroy unless the screen is only rotating; a null
     * value makes each callback skip its UI work.
     */
    public CurrentResultsPresenter mPresenter;

    /**
     * The presenter must be non-null here because its activity context is read at once.
     */
    public CurrentResultsModel(CurrentResultsPresenter presenter) {
        this.mPresenter = presenter;
        this.mContext = mPresenter.getActivityContext();
    }

    /**
     * Delegates to the presenter, so it returns null once onDestroy has cleared it.
     */
    public Context getAppContext() {
        if (mPresenter != null) {
            return mPresenter.getAppContext();
        }
        return null;
    }

    @Override
    public void getCurrentResults(ResultsCurrentRequestBody body) {
        // A new Retrofit instance and service proxy are built on each call rather than kept in a
        // field.
        Retrofit retrofit = RetrofitClient.createRetrofit(AppConfig.webGenericUrl);
        CurrentResultsServices services = retrofit.create(CurrentResultsServices.class);
        Call<ResultsCurrentResponse> call = services.getCurrentResults(body);
        // Outcomes: an HTTP success whose body has status code "0" (in any letter case) goes to
        // the view. Another code shows the server's status message through showError. A null body
        // does nothing. An HTTP error or a transport failure shows the server_error string through
        // showError. An exception while handling shows the same string through showMessage
        // instead.
        call.enqueue(new Callback<ResultsCurrentResponse>() {
            @Override
            public void onResponse(Call<ResultsCurrentResponse> call, Response<ResultsCurrentResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        ResultsCurrentResponse result = response.body();
                        if (result != null) {
                            if (mPresenter != null && result.getStatus().getCode().equalsIgnoreCase("0")) {
                                CurrentResultsPresenterImpl presenter = (CurrentResultsPresenterImpl) mPresenter;
                                // The view can be gone while the presenter remains, so it is
                                // checked separately before results are passed on.
                                if (presenter.getView() != null) {
                                    presenter.getView().showResultsResponse(result);
                                }
                            } else {
                                if (mPresenter != null) {
                                    ((CurrentResultsPresenterImpl) mPresenter).showError(result.getStatus().getMessage());
                                }
                            }
                        }
                    } else {
                        if (mPresenter != null) {
                            String serverErrorMsg = mContext.getResources().getString(StringIds.server_error);
                            ((CurrentResultsPresenterImpl) mPresenter).showError(serverErrorMsg);
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                    if (mPresenter != null) {
                        String serverErrorMsg = mContext.getResources().getString(StringIds.server_error);
                        ((CurrentResultsPresenterImpl) mPresenter).showMessage(serverErrorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultsCurrentResponse> call, Throwable t) {
                if (mPresenter != null) {
                    String serverErrorMsg = mContext.getResources().getString(StringIds.server_error);
                    ((CurrentResultsPresenterImpl) mPresenter).showError(serverErrorMsg);
                }
            }
        });
    }

    @Override
    public void getSearchCurrentResult(CurrentSearchResultRequest body) {
        Retrofit retrofit = RetrofitClient.createRetrofit(AppConfig.webGenericUrl);
        CurrentResultsServices services = retrofit.create(CurrentResultsServices.class);
        Call<CurrentSearchResultMain> call = services.getCurrentResult(body);
        // Unlike getCurrentResults, every non-data outcome here goes through showMessage. Status
        // "0" with a null or empty result list, or any other status code, shows the server's
        // status message. A missing body or status, an HTTP error or an exception shows
        // server_error.
        call.enqueue(new Callback<CurrentSearchResultMain>() {
            @Override
            public void onResponse(Call<CurrentSearchResultMain> call, Response<CurrentSearchResultMain> response) {
                if (response.isSuccessful()) {
                    CurrentSearchResultMain result = response.body();
                    try {
                        if (result != null) {
                            if (result.getStatus() != null) {
                                if (result.getStatus().getCode().equalsIgnoreCase("0")) {
                                    // Status "0" alone is not enough; the result list must hold at
                                    // least one entry before the view gets the results. For
                                    // example, a list of size 0 falls through to showing the
                                    // status message.
                                    if (result.getResult() != null && result.getResult().size() > 0) {
                                        if (mPresenter != null) {
                                            CurrentResultsPresenterImpl presenter = (CurrentResultsPresenterImpl) mPresenter;
                                            if (presenter.getView() != null) {
                                                presenter.getView().showSearchResults(result);
                                            }
                                        }
                                    } else {
                                        if (mPresenter != null) {
                                            ((CurrentResultsPresenterImpl) mPresenter).showMessage(result.getStatus().getMessage());
                                        }
                                    }
                                } else {
                                    if (mPresenter != null) {
                                        ((CurrentResultsPresenterImpl) mPresenter).showMessage(result.getStatus().getMessage());
                                    }
                                }
                            } else {
                                if (mPresenter != null) {
                                    String serverErrorMsg = mContext.getResources().getString(StringIds.server_error);
                                    ((CurrentResultsPresenterImpl) mPresenter).showMessage(serverErrorMsg);
                                }
                            }
                        } else {
                            if (mPresenter != null) {
                                String serverErrorMsg = mContext.getResources().getString(StringIds.server_error);
                                ((CurrentResultsPresenterImpl) mPresenter).showMessage(serverErrorMsg);
                            }
                        }
                    } catch (Exception e) {
                        e.getMessage();
                        if (mPresenter != null) {
                            String serverErrorMsg = mContext.getResources().getString(StringIds.server_error);
                            ((CurrentResultsPresenterImpl) mPresenter).showMessage(serverErrorMsg);
                        }
                    }
                } else {
                    response.code();
                    response.errorBody();
                    if (mPresenter != null) {
                        String serverErrorMsg = mContext.getResources().getString(StringIds.server_error);
                        ((CurrentResultsPresenterImpl) mPresenter).showMessage(serverErrorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<CurrentSearchResultMain> call, Throwable t) {
                // A transport failure here shows no_data_found rather than server_error, unlike
                // the HTTP error branch above.
                if (mPresenter != null) {
                    String serverErrorMsg = mContext.getResources().getString(StringIds.no_data_found);
                    ((CurrentResultsPresenterImpl) mPresenter).showMessage(serverErrorMsg);
                }
            }
        });
    }

    @Override
    public void onDestroy(boolean isOrientationChanged) {
        // On a rotation the presenter is kept, so replies to in-flight calls can still reach it;
        // otherwise it is dropped and later replies are ignored.
        if (!isOrientationChanged) {
            mPresenter = null;
        }
    }

    /**
     * Retrofit service definition; each path is relative to the base URL given to createRetrofit.
     * getCurrentResult posts to SearchRunner and backs the search request, not getCurrentResults.
     */
    public interface CurrentResultsServices {
        @POST("CurrentResult")
        Call<ResultsCurrentResponse> getCurrentResults(@Body ResultsCurrentRequestBody body);

        @POST("SearchRunner")
        Call<CurrentSearchResultMain> getCurrentResult(@Body CurrentSearchResultRequest body);
    }
}
