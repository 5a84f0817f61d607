/*
 * Stops the fragment's swipe-refresh spinner; NewsFragment posts it to its swipe layout.
 */
package app.news.ui;

public class RefreshStopper implements Runnable {
    public final NewsFragment fragment;

    public RefreshStopper(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.swipeRefresh.setRefreshing(false);
    }
}
