/*
 * Handles pull to refresh by sending the fragment's last stored request again through the
 * presenter's model. Without network, it stops the spinner and shows the no-connectivity message.
 */
package app.news.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.android.common.helper.util.StorageUtils;
import app.news.presenter.NewsPresenterImpl;

import com.tcs.tatasteel.R;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NewsFragment fragment;

    public RefreshListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (StorageUtils.isNetworkAvailable(fragment.activity)) {
            // Before the first loadNews there is no request, so nothing is sent.
            if (fragment.request != null) {
                NewsPresenterImpl presenterImpl = (NewsPresenterImpl) fragment.presenter;
                presenterImpl.model.getData(fragment.request, presenterImpl);
            }
        } else {
            fragment.swipeRefresh.setRefreshing(false);
            StorageUtils.showMessage(fragment.activity, fragment.getResources().getString(R.string.error_no_internet_connectivity));
        }

    }
}
