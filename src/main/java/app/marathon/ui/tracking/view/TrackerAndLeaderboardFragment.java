/*
 * Hosts two tabs, runner tracking and the checkpoint leaderboard, in a ViewPager linked to a
 * TabLayout. The parent screen calls isPanelStateSet and hideSlidingPanel to close the tracking
 * tab's detail panel. That tab is found among the attached child fragments.
 */
package app.marathon.ui.tracking.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.leaderboard.ui.CheckPointFragment;
import app.runner.detail.SearchRunnerFragment;

import com.google.android.material.tabs.TabLayout;
import com.tcs.tatasteel.R;

/** The tracking screen of the drawer: runner tracking and the leaderboard as tabs. */
public class TrackerAndLeaderboardFragment extends Fragment {
    public ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses fragment_results, so this screen relies on the same pager and tab ids as
        // ResultsFragment.
        View view = inflater.inflate(R.layout.fragment_results, container, false);
        viewPager = view.findViewById(R.id.viewpager_results);
        viewPager.setAdapter(new TrackingPagerAdapter(getChildFragmentManager()));
        ((TabLayout) view.findViewById(R.id.tab_layout_results)).setupWithViewPager(viewPager);
        return view;
    }

    private SearchRunnerFragment tracking() {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof SearchRunnerFragment) {
                return (SearchRunnerFragment) fragment;
            }
        }
        return null;
    }

    /** Whether a tracked runner's split panel is open (the back key closes it first). */
    public boolean isPanelStateSet() {
        SearchRunnerFragment tracking = tracking();
        return tracking != null && tracking.isDetailShown();
    }

    public void hideSlidingPanel() {
        // Call only when isPanelStateSet is true; with no tracking fragment attached this throws
        // NullPointerException.
        tracking().hideDetail();
    }

    public class TrackingPagerAdapter extends FragmentPagerAdapter {
        public TrackingPagerAdapter(FragmentManager manager) {
            // With this behaviour only the page in view is resumed and the other stays started, so
            // its onResume runs each time it is selected.
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return position == 0 ? new SearchRunnerFragment() : new CheckPointFragment();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.sidemenu_string_tracking : R.string.sidemenu_string_leaderboard);
        }
    }
}
