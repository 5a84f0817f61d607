package app.news.view2;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c.e.a.b.e.p.e_2;
import app.news.presenter.NewsPresenterImpl;

import com.tcs.tatasteel.R;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NewsFragment fragment;

    public RefreshListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (e_2.d(fragment.activity)) {
            if (fragment.request != null) {
                NewsPresenterImpl presenterImpl = (NewsPresenterImpl) fragment.presenter;
                presenterImpl.model.getData(fragment.request, presenterImpl);
            }
        } else {
            fragment.swipeRefresh.setRefreshing(false);
            e_2.a((Context) fragment.activity, fragment.x().getString(R.string.error_no_internet_connectivity));
        }

    }
}
