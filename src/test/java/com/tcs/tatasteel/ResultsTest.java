package com.tcs.tatasteel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.currentresults.ui.CurrentResultsFragment;
import app.marathon.ui.results.list.view.ResultsFragment;
import app.results.past.ui.PastResultsFragment;
import app.results.records.ui.RecordsFragment;

import com.google.android.material.navigation.NavigationView;
import com.tcs.tatasteel.common.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {
    @Rule
    public AppRule app = new AppRule();

    private final Context context = RuntimeEnvironment.getApplication();

    private MainActivity openResults() {
        MainActivity main = app.launch();
        AppRule.waitFor(() -> app.server.requests.contains("/ResultEventList"));
        AppRule.idle();
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.menu_result));
        AppRule.idle();
        return main;
    }

    private static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment fragment : ((ResultsFragment) main.currentFragment).getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not a tab");
    }

    @Test
    public void currentResultsGroupTheCategoryFinishersByGender() {
        MainActivity main = openResults();
        CurrentResultsFragment current = tab(main, CurrentResultsFragment.class);
        RecyclerView groups = current.getView().findViewById(R.id.rv_current_results_runners);
        AppRule.waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
        assertEquals(1, groups.getAdapter().getItemCount());
    }

    @Test
    public void pastResultsAndRecordsTabsListTheirRows() {
        MainActivity main = openResults();
        ListView past = tab(main, PastResultsFragment.class).list;
        ListView records = tab(main, RecordsFragment.class).list;
        AppRule.waitFor(() -> past.getAdapter() != null && records.getAdapter() != null);
        assertEquals("2025 10K Run Open Male: 1. Rahul Mahto 00:33:58", past.getAdapter().getItem(0));
        assertEquals("10K Women: Kavita Oraon (IND) 00:38:40, 2025-11-09", records.getAdapter().getItem(1));
    }
}
