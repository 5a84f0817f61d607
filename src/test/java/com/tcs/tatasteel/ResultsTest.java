/*
 * Robolectric tests of the results section, which has current results, past results and records as
 * child tabs of ResultsFragment. openResults() waits until the launch has requested
 * /ResultEventList and then selects the results menu item. tab() finds a tab's fragment among
 * ResultsFragment's children, and row() builds and binds a list row so that its views can be read
 * or clicked. The search and help screens are started as intents and then built from those
 * intents.
 */
package com.tcs.tatasteel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.base.android.common.helper.util.StorageUtils;

import app.currentresults.ui.CurrentResultsFragment;
import app.marathon.ui.results.list.view.ResultsFragment;
import app.results.past.ui.PastResultsFragment;
import app.results.records.ui.RecordsFragment;

import com.google.android.material.navigation.NavigationView;
import com.tcs.tatasteel.common.activity.MainActivity;
import com.tcs.tatasteel.results.current.view.CurrentResultsHelpScreenActivity;
import com.tcs.tatasteel.results.current.view.CurrentSearchResultRunnerDetails;
import com.tcs.tatasteel.results.current.view.CurrentSearchResultsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {
    @Rule
    public AppRule app = new AppRule();

    private final Context context = RuntimeEnvironment.getApplication();

    private MainActivity openResults() {
        MainActivity main = app.launch();
        // The results menu is only opened after the fake server has seen the /ResultEventList
        // request that the launch makes.
        AppRule.waitFor(() -> app.server.requests.contains("/ResultEventList"));
        AppRule.idle();
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.menu_result));
        AppRule.idle();
        return main;
    }

    private static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        // currentFragment is cast to ResultsFragment, so calling this on another screen throws
        // ClassCastException. If no child matches, an AssertionError naming the type is thrown.
        for (Fragment fragment : ((ResultsFragment) main.currentFragment).getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not a tab");
    }

    /** The row a list shows at the position, bound by its adapter. */
    private static View row(RecyclerView list, int position) {
        // A fresh holder is created and bound on each call without being attached to the list, so
        // the list's laid-out children are left alone. Clicks on the returned row run the
        // listeners that were set during binding.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void currentResultsShowTheCategoryTabsAndFinishersByGender() {
        MainActivity main = openResults();
        CurrentResultsFragment current = tab(main, CurrentResultsFragment.class);
        RecyclerView groups = current.getView().findViewById(R.id.rv_current_results_runners);
        RecyclerView categories = current.getView().findViewById(R.id.rv_currentresults_event_categories);
        // The adapter is null until data arrives, and the && check stops the count from being read
        // before then.
        AppRule.waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
        assertEquals(2, categories.getAdapter().getItemCount());
        // Each group row holds a nested runners list. The first group in this data has 2 runners.
        RecyclerView men = row(groups, 0).findViewById(R.id.rv_runners_list);
        assertEquals(2, men.getAdapter().getItemCount());
        assertEquals("Ravi Kumar", text(row(men, 0), R.id.tv_name).trim());

        row(categories, 1).findViewById(R.id.tv_currentresults_horizontalscroll_category_name).performClick();
        // The nested row is rebuilt on each poll, so the check sees the data after the category
        // switch, whose first runner differs from the first category's.
        AppRule.waitFor(() -> text(row(row(groups, 0).findViewById(R.id.rv_runners_list), 0), R.id.tv_name).trim().equals("Priya Hembrom"));

    }

    @Test
    public void firstVisitShowsTheHelpOverlayAndItsButtonClosesIt() {
        MainActivity main = openResults();
        CurrentResultsFragment current = tab(main, CurrentResultsFragment.class);
        AppRule.waitFor(() -> ((RecyclerView) current.getView().findViewById(R.id.rv_current_results_runners)).getAdapter().getItemCount() > 0);
        // On a first visit, loading current results starts the help screen. Closing it finishes
        // that screen and stores the done flag.
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(CurrentResultsHelpScreenActivity.class.getName(), help.getComponent().getClassName());
        CurrentResultsHelpScreenActivity screen = Robolectric.buildActivity(CurrentResultsHelpScreenActivity.class, help).setup().get();
        screen.findViewById(R.id.iv_help_close).performClick();
        assertTrue(screen.isFinishing());
        assertTrue(StorageUtils.getBoolean(context, "help_screen_current_results_done"));
    }

    @Test
    public void searchListsTheMatchesAndOpensTheRunnerProfile() {
        MainActivity main = openResults();
        CurrentResultsFragment current = tab(main, CurrentResultsFragment.class);
        current.searchEditText.setText("");
        current.getView().findViewById(R.id.button_search_runner).performClick();
        assertEquals(context.getString(R.string.search_error), ShadowToast.getTextOfLatestToast());

        // Earlier started intents, such as the help screen, are cleared so that the next one read
        // is the search screen.
        shadowOf(main).clearNextStartedActivities();
        current.searchEditText.setText("ravi");
        current.getView().findViewById(R.id.button_search_runner).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        // The search screen is built from the captured intent, and it lists 2 matches for "ravi".
        CurrentSearchResultsActivity results = Robolectric.buildActivity(CurrentSearchResultsActivity.class, search).setup().get();
        RecyclerView list = results.findViewById(R.id.rv_current_search);
        AppRule.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Ravi Kumar", text(row(list, 0), R.id.tv_name).trim());

        // Clicking the second match's card starts the runner profile, which shows that runner's
        // name and event.
        row(list, 1).findViewById(R.id.card_view_current_search_result).performClick();
        Intent profile = shadowOf(results).getNextStartedActivity();
        CurrentSearchResultRunnerDetails details = Robolectric.buildActivity(CurrentSearchResultRunnerDetails.class, profile).setup().get();
        assertEquals("Ravi Tudu", ((TextView) details.findViewById(R.id.tv_runner_name)).getText().toString());
        assertEquals("5K Run", ((TextView) details.findViewById(R.id.tv_event_value)).getText().toString());

        // The search text travels in the "current_results_search_text_key" extra. A term with no
        // matches shows the server's message, which names the term.
        CurrentSearchResultsActivity none = Robolectric.buildActivity(CurrentSearchResultsActivity.class,
                new Intent(context, CurrentSearchResultsActivity.class).putExtra("current_results_search_text_key", "zzz")).setup().get();
        AppRule.waitFor(() -> ((TextView) none.findViewById(R.id.txt_error_message)).getText().toString().equals("No runners found for zzz"));
    }

    @Test
    public void pastResultsAndRecordsTabsListTheirRows() {
        MainActivity main = openResults();
        // Each tab fragment exposes its ListView as the list field. Its adapter is set once that
        // tab's data has loaded.
        ListView past = tab(main, PastResultsFragment.class).list;
        ListView records = tab(main, RecordsFragment.class).list;
        AppRule.waitFor(() -> past.getAdapter() != null && records.getAdapter() != null);
        // Each item is a preformatted line that joins the year, event, category, rank, name and
        // time.
        assertEquals("2025 10K Run Open Male: 1. Rahul Mahto 00:33:58", past.getAdapter().getItem(0));
        assertEquals("10K Women: Kavita Oraon (IND) 00:38:40, 2025-11-09", records.getAdapter().getItem(1));

        // the next visit reads both tabs from their caches
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.menu_result));
        AppRule.idle();
        // Reselecting the menu creates new tab fragments, whose lists are read again and compared
        // with the first visit.
        ListView cachedPast = tab(main, PastResultsFragment.class).list;
        ListView cachedRecords = tab(main, RecordsFragment.class).list;
        AppRule.waitFor(() -> cachedPast.getAdapter() != null && cachedRecords.getAdapter() != null);
        assertEquals(past.getAdapter().getItem(0), cachedPast.getAdapter().getItem(0));
    }

    @Test
    public void tappingARunnerOpensItsSplitsPanel() {
        MainActivity main = openResults();
        CurrentResultsFragment current = tab(main, CurrentResultsFragment.class);
        RecyclerView groups = current.getView().findViewById(R.id.rv_current_results_runners);
        AppRule.waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
        // Clicking the second runner of the first group selects that runner and opens a splits
        // panel with 2 checkpoints.
        row(row(groups, 0).findViewById(R.id.rv_runners_list), 1).findViewById(R.id.cv_current_runner).performClick();
        assertEquals("Sanjay Munda", current.selectedRunner.getName());
        RecyclerView splits = current.getView().findViewById(R.id.rv_checkpoint_details);
        AppRule.waitFor(() -> splits.getAdapter() != null && splits.getAdapter().getItemCount() == 2);
        assertEquals("00:17:50", text(row(splits, 0), R.id.tv_checkpoint_time).trim());
        assertEquals("Finish", text(row(splits, 1), R.id.tv_checkpoint_name).trim());
        // Back first closes the splits panel: selectedRunner becomes null and ResultsFragment
        // stays the current screen.
        main.onBackPressed();
        AppRule.idle();
        assertEquals(null, current.selectedRunner);
        assertTrue(main.currentFragment instanceof ResultsFragment);
    }
}
