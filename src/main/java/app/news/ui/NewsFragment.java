/*
 * Shows the news screen, built around a ViewFlipper with three children: child 0 holds the news
 * RecyclerView, child 1 is shown while loading, and child 2 shows the error text. onCreate
 * captures the activity and creates the presenter with this fragment as its view. onCreateView
 * inflates the layout, installs an empty adapter and applies region colors, and onViewCreated then
 * switches to child 1 and calls loadNews. loadNews hands a NewsRequest to the presenter's model,
 * and showNews or showError swap the flipper to the list or the error child. The last request is
 * kept in a field so that RefreshListener can send it again.
 */
package app.news.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.android.common.helper.util.StorageUtils;
import app.settings.store.AppConfig;
import app.news.presenter.NewsPresenter;
import app.news.presenter.NewsPresenterImpl;
import app.news.view.NewsView;
import app.coursemap.BaseFragment;
import app.common.util.AnalyticsScreen;
import app.common.util.RegionHelper;
import app.news.adapter.NewsAdapter;

import com.tcs.marathonproduct.news.beans.NewsList;
import com.tcs.marathonproduct.news.beans.NewsRequest;
import com.tcs.marathonproduct.news.beans.NewsResponse;
import com.tcs.tatasteel.R;

import java.util.ArrayList;

public class NewsFragment extends BaseFragment implements NewsView, View.OnClickListener {
    public RelativeLayout mainLayout;
    public NewsPresenter presenter;
    /**
     * Captured in onCreate and used as the context by the adapter, the listeners and
     * getActivityContext.
     */
    public Activity activity;

    public ViewFlipper flipper;
    public RecyclerView newsList;
    public TextView errorMessage;
    public TextView errorHeading;

    /**
     * Last request built by loadNews; it stays null until the first load and is reused by
     * RefreshListener.
     */
    public NewsRequest request;
    public String language;
    public String region;
    public ImageView refreshButton;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (StorageUtils.isNetworkAvailable(activity)) {
                StorageUtils.logScreenView(activity, AnalyticsScreen.Android_News_Screen);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_layout_main, container, false);
        flipper = view.findViewById(R.id.view_flipper_news);
        mainLayout = view.findViewById(R.id.rl_main_layout);
        errorMessage = view.findViewById(R.id.txt_error_message);
        errorHeading = view.findViewById(R.id.errorHeading);
        newsList = view.findViewById(R.id.rv_news);
        swipeRefresh = view.findViewById(R.id.news_swipe_container);
        // Refresh indicator starts hidden
        swipeRefresh.setRefreshing(false);
        // One span, so the grid lays the items out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 1);
        newsList.setLayoutManager(gridLayoutManager);
        // Empty adapter until the news arrive
        NewsAdapter adapter = new NewsAdapter();
        newsList.setAdapter(adapter);
        refreshButton = view.findViewById(R.id.iv_refresh);
        region = RegionHelper.getRegion(activity);
        // Every branch makes the error texts white. Noamundi and Bhubaneswar get a transparent
        // background, while Jamshedpur and any other region get a white one.
        switch (region) {
            case "REGION_NOAMUNDI":
                errorMessage.setTextColor(getResources().getColor(R.color.white));
                errorHeading.setTextColor(getResources().getColor(R.color.white));
                mainLayout.setBackgroundColor(getResources().getColor(R.color.tata_steel_transparent));
                break;
            case "REGION_JAMSHEDPUR":
                errorMessage.setTextColor(getResources().getColor(R.color.white));
                errorHeading.setTextColor(getResources().getColor(R.color.white));
                mainLayout.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case "REGION_BHUBANESWAR":
                errorMessage.setTextColor(getResources().getColor(R.color.white));
                errorHeading.setTextColor(getResources().getColor(R.color.white));
                mainLayout.setBackgroundColor(getResources().getColor(R.color.tata_steel_transparent));
                break;
            default:
                errorMessage.setTextColor(getResources().getColor(R.color.white));
                errorHeading.setTextColor(getResources().getColor(R.color.white));
                mainLayout.setBackgroundColor(getResources().getColor(R.color.white));
                break;
        }
        // Posted so the spinner is cleared again after the view has been laid out.
        swipeRefresh.post(new RefreshStopper(this));

        // Setup refresh listener which triggers new data loading
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        refreshButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            activity = getActivity();
            presenter = new NewsPresenterImpl(this);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Needs presenter to be a NewsPresenterImpl, as set in onCreate; otherwise the cast below
     * throws.
     */
    public final void loadNews() {
        request =new NewsRequest();
        request.setMarathonName(AppConfig.marathonName);
        // Language is fixed to "en", so the null check always passes.
        language = "en";
        if (language != null) {
            request.setLanguage(language);
        }
        request.setKey("news");
        NewsPresenterImpl presenterImpl = (NewsPresenterImpl)  presenter;
        // Calls the model directly, passing the presenter along with the request.
        presenterImpl.model.getData(request, presenterImpl);
    }

    @Override
    public void onClick(View v) {
        // Only the refresh button is handled; clicks on other views do nothing.
        switch (v.getId()) {
            case R.id.iv_refresh:
                try {
                    // Nothing happens unless RegionHelper accepts the activity as valid.
                    if (RegionHelper.isContextValid(activity)) {
                        if (StorageUtils.isNetworkAvailable(activity)) {
                            showLoading();
                            loadNews();
                        } else {
                            showError(activity.getString(R.string.error_no_internet_connectivity));
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            if (presenter != null) {
                // Presenter is null only if onCreate threw or has not run; in that case no load
                // starts and the flipper stays as inflated.
                flipper.setDisplayedChild(1);
                loadNews();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void showNews(NewsResponse news) {
        // An empty news list is reported as no data found, the same as a null response.
        if (news != null && news.getNews().size() > 0) {
            try {
                flipper.setDisplayedChild(0);
                ArrayList<NewsList> newsItems = news.getNews();
                NewsPresenterImpl presenterImpl = (NewsPresenterImpl)  presenter;
                // The model converts the dates before the items reach the adapter, whose rows show
                // getPublishDate as plain text.
                presenterImpl.model.convertDate(newsItems);
                // A fresh adapter replaces the empty one from onCreateView and carries the
                // activity that binding needs for colors and clicks.
                NewsAdapter adapter = new NewsAdapter(activity, newsItems);
                newsList.setAdapter(adapter);
                // Stops the spinner when this response follows a pull to refresh.
                swipeRefresh.setRefreshing(false);
            } catch (Exception e) {
                // Any failure while showing the list falls back to the error child.
                this.showError(activity.getString(R.string.no_data_found));
            }
        } else{
            this.showError(activity.getString(R.string.no_data_found));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void showError(String errorMessage) {
        try {
            // Skipped when called before onCreateView has found the views.
            if (flipper != null && this.errorMessage != null) {
                flipper.setDisplayedChild(2);
                this.errorMessage.setText(errorMessage);
                swipeRefresh.setRefreshing(false);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public Context getActivityContext() {
        try {
            // Returns the activity captured in onCreate, or null if onCreate has not yet run.
            return activity;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    public void showLoading() {
        // Changes only the flipper child and leaves the swipe spinner untouched.
        flipper.setDisplayedChild(1);
    }
}
