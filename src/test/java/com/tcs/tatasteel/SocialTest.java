/*
 * Robolectric tests of the social screen, whose tabs are child fragments of SocialMainFragment:
 * NewsFragment, MediaGalleryFragment, FacebookFragment, TwitterFragment and InstagramFragment.
 * Each test opens the screen from the drawer, finds a tab's view by fragment class, and waits
 * until that tab's list has items. Connectivity is switched through the ConnectivityManager
 * shadow, which lets the offline paths run both with and without data from an earlier load.
 */
package com.tcs.tatasteel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.fragment.MediaGalleryFragment;
import app.news.ui.NewsFragment;
import app.social.SocialMainFragment;
import app.social.facebook.FacebookFragment;
import app.social.instagram.InstagramFragment;
import app.social.twitter.TwitterFragment;

import com.google.android.material.navigation.NavigationView;
import com.tcs.tatasteel.common.activity.MainActivity;
import com.tcs.tatasteel.gallery.GalleryFullScreenActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    @Rule
    public AppRule app = new AppRule();

    private final Context context = RuntimeEnvironment.getApplication();

    private MainActivity openSocial() {
        MainActivity main = app.launch();
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.menu_social));
        AppRule.idle();
        return main;
    }

    /**
     * Returns the view of the first child fragment of the given type. The AssertionError names the
     * class when no attached child matches.
     */
    private static View tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : ((SocialMainFragment) main.currentFragment).getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not a tab");
    }

    /**
     * Polls until the adapter exists and holds at least one item, because the lists fill some time
     * after the screen opens. Frames are then run so getChildAt returns laid-out rows.
     */
    private static RecyclerView list(MainActivity main, Class<? extends Fragment> type, int id) {
        RecyclerView list = tab(main, type).findViewById(id);
        AppRule.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        AppRule.runFrames(main.getWindow().getDecorView());
        return list;
    }

    /**
     * A null active network means no connection. The online case sets a connected Wi-Fi network.
     */
    private void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void newsListsTheNewestFirstOpensALinkAndComesFromTheCacheOffline() {
        MainActivity main = openSocial();
        RecyclerView news = list(main, NewsFragment.class, R.id.rv_news);
        // Row 0 is expected to be the newest item, so its title checks the adapter's order.
        assertEquals(3, news.getAdapter().getItemCount());
        TextView first = news.getChildAt(0).findViewById(R.id.tv_news_title);
        assertEquals("Noamundi Run: Bib Collection At The Expo", first.getText().toString());
        news.getChildAt(0).findViewById(R.id.rl_news_container).performClick();
        // Tapping a news row is expected to start an intent whose data is that item's link.
        assertEquals("https://noamundi-run.example/news/expo", shadowOf(main).getNextStartedActivity().getDataString());

        // The count taken before the refresh tap marks where to look, so only requests made after
        // the tap can satisfy the /NewsFeed check.
        int requests = app.server.requests.size();
        tab(main, NewsFragment.class).findViewById(R.id.iv_refresh).performClick();
        AppRule.waitFor(() -> app.server.requests.subList(requests, app.server.requests.size()).contains("/NewsFeed"));

        // The offline MainActivity must still list three items, which must come from what the
        // online load kept.
        setOnline(false);
        MainActivity offline = openSocial();
        assertEquals(3, list(offline, NewsFragment.class, R.id.rv_news).getAdapter().getItemCount());
    }

    @Test
    public void galleryThumbnailOpensTheFullScreenPager() {
        MainActivity main = openSocial();
        RecyclerView gallery = list(main, MediaGalleryFragment.class, R.id.rv_gallery);
        assertEquals(3, gallery.getAdapter().getItemCount());
        gallery.getAdapter().bindViewHolder(gallery.getAdapter().createViewHolder(gallery, 0), 0);
        gallery.getChildAt(2).findViewById(R.id.iv_thumbnail).performClick();
        Intent full = shadowOf(main).getNextStartedActivity();
        assertEquals(GalleryFullScreenActivity.class.getName(), full.getComponent().getClassName());
        GalleryFullScreenActivity screen = Robolectric.buildActivity(GalleryFullScreenActivity.class, full).setup().get();
        assertEquals(3, screen.pager.getAdapter().getCount());
        // The full-screen pager is expected to hold all three items and to open on index 2, the
        // thumbnail that was tapped.
        assertEquals(2, screen.pager.getCurrentItem());
    }

    @Test
    public void facebookPostsShowSharesAndOpenThePost() {
        MainActivity main = openSocial();
        RecyclerView posts = list(main, FacebookFragment.class, R.id.rv_social_facebook);
        assertEquals(2, posts.getAdapter().getItemCount());
        assertEquals("14", ((TextView) posts.getChildAt(0).findViewById(R.id.tv_share_counts)).getText().toString());
        posts.getChildAt(0).findViewById(R.id.rl_row_content_facebook).performClick();
        assertEquals("https://facebook.example/noamundi/posts/1", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void twitterAndInstagramTabsListTheirPosts() {
        MainActivity main = openSocial();
        ListView tweets = tab(main, TwitterFragment.class).findViewById(R.id.lv_feed);
        ListView photos = tab(main, InstagramFragment.class).findViewById(R.id.lv_feed);
        AppRule.waitFor(() -> tweets.getAdapter() != null && photos.getAdapter() != null);
        // These ListView adapters return display strings. A tweet joins the handle and the text,
        // and a photo joins the caption with its like count in brackets.
        assertEquals("@tatasteel_noamundi: Water stations every 2.5 km.", tweets.getAdapter().getItem(1));
        assertEquals("Sunrise at the Noamundi Run (310 likes)", photos.getAdapter().getItem(0));
    }

    @Test
    public void offlineWithoutCacheShowsTheMessages() {
        // Going offline before any load leaves nothing cached, so every tab shows
        // error_no_internet_connectivity. TwitterFragment uses its own error view, txt_feed_error.
        setOnline(false);
        MainActivity main = openSocial();
        String offline = context.getString(R.string.error_no_internet_connectivity);
        assertEquals(offline, ((TextView) tab(main, NewsFragment.class).findViewById(R.id.txt_error_message)).getText().toString());
        assertEquals(offline, ((TextView) tab(main, FacebookFragment.class).findViewById(R.id.txt_error_message)).getText().toString());
        assertEquals(offline, ((TextView) tab(main, MediaGalleryFragment.class).findViewById(R.id.txt_error_message)).getText().toString());
        assertEquals(offline, ((TextView) tab(main, TwitterFragment.class).findViewById(R.id.txt_feed_error)).getText().toString());
    }
}
