/*
 * Loads a news feed over the network or from a JSON copy kept in local storage, and reports the
 * outcome to a presenter that must be a NewsPresenterImpl, since every path casts to it. getData
 * picks the source: the network when connected, otherwise the stored copy if one exists, else a
 * no-connectivity error. A successful non-empty network response is written to storage by
 * cacheData before it is shown, so a later offline call can read it back. Data reaches the
 * presenter's NewsFragment view through showNews, and errors go through the presenter's showError.
 */
package com.tcs.marathonproduct.news.model;

import android.content.Context;

import app.base.android.common.helper.util.StorageUtils;
import com.google.gson.Gson;
import app.resources.StringIds;
import app.settings.store.AppConfig;
import app.settings.store.SessionPrefs;
import app.network.retrofit.RetrofitClient;
import app.news.presenter.NewsPresenter;
import app.news.presenter.NewsPresenterImpl;
import app.news.ui.NewsFragment;

import com.tcs.marathonproduct.news.beans.NewsList;
import com.tcs.marathonproduct.news.beans.NewsRequest;
import com.tcs.marathonproduct.news.beans.NewsResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class NewsModel implements INewsModel {

    /**
     * Activity context taken from the presenter; it serves storage reads and writes, the
     * connectivity check and error strings.
     */
    public Context mContext;

    /**
     * Retrofit interface: getNewsFeed posts the request as the body to the NewsFeed path under the
     * base URL given to RetrofitClient.
     */
    public interface NewsService {
        @POST("NewsFeed")
        Call<NewsResponse> getNewsFeed(@Body NewsRequest newsRequest);
    }

    public NewsModel(NewsPresenter newsPresenterImpl) {
        // Any presenter other than NewsPresenterImpl throws ClassCastException at this cast.
        this.mContext = ((NewsPresenterImpl) newsPresenterImpl).getActivityContext();
    }

    /**
     * Parses and reformats with the same day month year pattern in the default locale, so a
     * one-digit day comes back padded to two digits; unparseable or null input returns null.
     */
    private String convertDate(String publishDate) {
        try {
            Date date = new SimpleDateFormat("dd MMM yyyy").parse(publishDate);
            publishDate = new SimpleDateFormat("dd MMM yyyy").format(date);
            return publishDate;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    public void cacheData(NewsResponse response, String lang) {
        try {
            Gson gson = new Gson();
            // The whole response is stored as one JSON string under a key built from NEWS_DATA and
            // AppConfig.tokenKey, the same key both readers use.
            String jsonArray = gson.toJson(response);
            StorageUtils.putString(mContext, SessionPrefs.joinWithUnderscore("NEWS_DATA", AppConfig.tokenKey), jsonArray);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Walks the list in place and returns the same list object; null entries and entries without a
     * publish date are left untouched, and an exception on one entry does not stop the loop.
     */
    @Override
    public ArrayList<NewsList> convertDate(ArrayList<NewsList> data) {
        for (int i = 0, j = data.size(); i < j; i++) {
            NewsList newsData = data.get(i);
            if (newsData != null) {
                try {
                    if (newsData.getPublishDate() != null) {
                        data.get(i).setPublishDate(newsData.getPublishDate());
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
        return data;
    }

    public void fetchDataFromCache(final NewsRequest request, final NewsPresenter mPresenter) {
        // A null string means nothing is cached under the current tokenKey.
        String newsResponse = StorageUtils.getString(mContext, SessionPrefs.joinWithUnderscore("NEWS_DATA", AppConfig.tokenKey));

        if (newsResponse != null) {
            Gson gson = new Gson();
            // The rebuilt response is shown only when a presenter and its view are present;
            // otherwise it is dropped.
            NewsResponse newsData = gson.fromJson(newsResponse, NewsResponse.class);
            if (mPresenter != null && ((NewsPresenterImpl) mPresenter).getView() != null) {
                ((NewsFragment) ((NewsPresenterImpl) mPresenter).view.get()).showNews(newsData);
            }
        } else {
            // With no cache, the network is tried if available; otherwise the no-connectivity
            // message is reported.
            if (StorageUtils.isNetworkAvailable(mContext)) {
                fetchDataFromNetwork(request, mPresenter);
            } else {
                if (mPresenter != null) {
                    String msg = mContext.getResources().getString(StringIds.error_no_internet_connectivity);
                    ((NewsPresenterImpl) mPresenter).showError(msg);
                }
            }
        }
    }

    public void fetchDataFromNetwork(final NewsRequest request, final NewsPresenter mPresenter) {
        NewsService mService = RetrofitClient.createRetrofit(AppConfig.resourceUrlAlt).create(NewsService.class);
        // Only marathon name, language and key are copied into the fresh request that is posted.
        Call<NewsResponse> mCall = mService.getNewsFeed(new NewsRequest(request.getMarathonName(), request.getLanguage(), request.getKey()));
        // enqueue runs the call asynchronously, so this method returns before either callback
        // reports a result.
        mCall.enqueue(new Callback<NewsResponse>() {
            @Override
            public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        NewsResponse newsData = response.body();
                        // Only a non-null body with at least one news item is cached and shown; a
                        // null news list throws here and is caught below as no data found.
                        if (newsData != null && newsData.getNews().size() > 0) {
                            cacheData(newsData, request.getLanguage());
                            if (mPresenter != null && ((NewsPresenterImpl) mPresenter).getView() != null) {
                                ((NewsFragment) ((NewsPresenterImpl) mPresenter).view.get()).showNews(newsData);
                            }
                        } else {
                            if (mPresenter != null) {
                                // A null body yields the generic no-data string, while an empty
                                // list yields the server's own status message.
                                String msg = newsData == null ? mContext.getResources().getString(StringIds.no_data_found) : newsData.getStatus().getMessage();
                                ((NewsPresenterImpl) mPresenter).showError(msg);
                            }
                        }
                    } else {
                        // Responses outside the 2xx range report the generic no-data string.
                        if (mPresenter != null) {
                            String msg = mContext.getResources().getString(StringIds.no_data_found);
                            ((NewsPresenterImpl) mPresenter).showError(msg);
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                    if (mPresenter != null) {
                        String msg = mContext.getResources().getString(StringIds.no_data_found);
                        ((NewsPresenterImpl) mPresenter).showError(msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<NewsResponse> call, Throwable t) {
                if (mPresenter != null) {
                    String msg = mContext.getResources().getString(StringIds.no_data_found);
                    ((NewsPresenterImpl) mPresenter).showError(msg);
                }
            }
        });
    }

    @Override
    public void getData(NewsRequest request, NewsPresenter newsPresenterImpl) {
        try {
            // The network is preferred whenever available, so the stored copy is read only while
            // offline.
            if (StorageUtils.isNetworkAvailable(mContext)) {
                fetchDataFromNetwork(request, newsPresenterImpl);
            } else {
                String newsResponse = StorageUtils.getString(mContext, SessionPrefs.joinWithUnderscore("NEWS_DATA", AppConfig.tokenKey));
                if (newsResponse != null) {
                    fetchDataFromCache(request, newsPresenterImpl);
                } else {
                    if (newsPresenterImpl != null) {
                        String msg = mContext.getResources().getString(StringIds.error_no_internet_connectivity);
                        ((NewsPresenterImpl) newsPresenterImpl).showError(msg);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions raised before the asynchronous call starts are caught here and produce no
            // error message.
            e.getMessage();
        }
    }
}
