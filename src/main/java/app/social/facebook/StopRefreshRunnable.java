/*
 * Posted to the swipe layout in onCreateView and turns off the refresh indicator when the message
 * queue runs it.
 */
package app.social.facebook;

public class StopRefreshRunnable implements Runnable {
    public final FacebookFragment fragment;

    public StopRefreshRunnable(final FacebookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
