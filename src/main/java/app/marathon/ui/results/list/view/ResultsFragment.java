/*
 * Hosts three tabs, current results, past results and records, in a ViewPager linked to a
 * TabLayout. The pages come from a FragmentPagerAdapter on the child fragment manager. The parent
 * screen calls isPanelStateSet and hideSlidingPanel to close an open runner panel in the
 * current-results tab. That tab is found among the attached child fragments.
 */
package app.marathon.ui.results.list.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.currentresults.ui.CurrentResultsFragment;
import app.results.past.ui.PastResultsFragment;
import app.results.records.ui.RecordsFragment;

import com.google.android.material.tabs.TabLayout;
import com.tcs.tatasteel.R;

/** The results screen of the drawer: current results, past results and course records as tabs. */
public class ResultsFragment extends Fragment {
    public ViewPager viewPager;

    public static ResultsFragment newInstance() {
        return new ResultsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_results, container, false);
        viewPager = view.findViewById(R.id.viewpager_results);
        viewPager.setAdapter(new ResultsPagerAdapter(getChildFragmentManager()));
        // A limit of 2 keeps both other pages alive from any page, so all three tabs stay created
        // once visited.
        viewPager.setOffscreenPageLimit(2);
        ((TabLayout) view.findViewById(R.id.tab_layout_results)).setupWithViewPager(viewPager);
        return view;
    }

    private CurrentResultsFragment currentResults() {
        // The children are searched rather than held, because a pager adapter can reattach
        // restored fragments without calling getItem. Returns null before the tab exists.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof CurrentResultsFragment) {
                return (CurrentResultsFragment) fragment;
            }
        }
        return null;
    }

    /** Whether a runner's split panel is open in the current results (the back key closes it first). */
    public boolean isPanelStateSet() {
        CurrentResultsFragment current = currentResults();
        return current != null && current.selectedRunner != null;
    }

    public void hideSlidingPanel() {
        CurrentResultsFragment current = currentResults();
        // Assumes the current-results tab exists, as after isPanelStateSet returned true;
        // otherwise current is null and this throws.
        current.selectedRunner = null;
        current.hideSlidingPanel();
    }

    public class ResultsPagerAdapter extends FragmentPagerAdapter {
        public ResultsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is current results, 1 is past results and anything else is records, in
            // the same order as getPageTitle.
            return position == 0 ? CurrentResultsFragment.newInstance() : position == 1 ? new PastResultsFragment() : new RecordsFragment();
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.heading_current_results : position == 1 ? R.string.heading_past_results : R.string.heading_records);
        }
    }
}
