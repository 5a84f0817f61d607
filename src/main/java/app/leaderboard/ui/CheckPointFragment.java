/*
 * Builds the leaderboard screen from event master data cached in storage. onCreate keeps only
 * events flagged for the leaderboard that have checkpoints, and onCreateView adds one tab per kept
 * event and shows the first. Choosing a tab calls showEvent, which fills the seek bar with
 * checkpoint names and selects checkpoint 0. selectCheckpoint, also reached from the seek bar's
 * interval clicks and the refresh button, asks LeaderboardModel for that checkpoint's data. The
 * fields event and checkpoint hold the current selection that a refresh replays, and the
 * LeaderboardView callbacks fill leaderboardLayout or messageView.
 */
package app.leaderboard.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.android.common.helper.util.StorageUtils;
import app.coursemap.BaseFragment;
import app.leaderboard.view.LeaderboardView;
import app.results.adapter.RunnerListAdapter;
import app.search.view.SearchView;
import app.settings.store.AppConfig;
import app.views.base.ContextBaseView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tcs.marathonproduct.common.beans.masterdata_events.MasterDatum;
import com.tcs.marathonproduct.leaderboard.beans.CheckpointBean;
import com.tcs.marathonproduct.leaderboard.beans.LeaderboardResponseBean;
import com.tcs.marathonproduct.leaderboard.beans.LeaderboardResult;
import com.tcs.marathonproduct.leaderboard.model.LeaderboardModel;
import com.tcs.marathonproduct.tracking_and_search.beans.checkpoint.CheckPointResult;
import com.tcs.marathonproduct.tracking_and_search.beans.runner.RunnerIndividual;
import com.tcs.tatasteel.R;
import com.tcs.tatasteel.leaderboard.util.SeekBarWithIntervals;
import com.tcs.tatasteel.leaderboard.view.LeaderboardHelpScreenActivity;

import java.util.ArrayList;
import java.util.List;

/** The leaderboard tab: an event's runners ranked at the checkpoint picked on the seek bar, by gender (POST LeaderBoardInfo). */
public class CheckPointFragment extends BaseFragment implements ContextBaseView, SearchView, LeaderboardView,
        View.OnClickListener {
    /**
     * Created in onCreate with this fragment passed in as its view.
     */
    public LeaderboardModel model;
    /**
     * Holds only qualifying events, and tab position i maps to index i in this list.
     */
    public List<MasterDatum> events = new ArrayList<>();
    public MasterDatum event;
    /**
     * Index of the selected split within event's checkpoint list; the refresh button reloads this
     * index.
     */
    public int checkpoint;
    public SeekBarWithIntervals seekBar;
    public LinearLayout leaderboardLayout;
    public TextView messageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new LeaderboardModel(this);
        // A missing "masterdata" entry makes Gson return null, which the loop below treats as an
        // empty list.
        List<MasterDatum> all = new Gson().fromJson(StorageUtils.getString(getContext(), "masterdata"),
                new TypeToken<ArrayList<MasterDatum>>() { }.getType());
        for (MasterDatum datum : all == null ? new ArrayList<MasterDatum>() : all) {
            // Calling equals on the literal keeps a null flag from throwing, but
            // getCheckpointBeans must not return null.
            if ("1".equals(datum.getLeaderBoard()) && !datum.getCheckpointBeans().isEmpty()) {
                events.add(datum);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leaderboard, container, false);
        seekBar = view.findViewById(R.id.sb_checkpoints);
        // This back-reference lets the seek bar's interval click listeners call selectCheckpoint
        // on this fragment.
        seekBar.checkPointFragment = this;
        leaderboardLayout = view.findViewById(R.id.ll_leaderboard);
        messageView = view.findViewById(R.id.txt_error_message);
        view.findViewById(R.id.ib_refresh_btn).setOnClickListener(this);
        TabLayout tabs = view.findViewById(R.id.tl_leaderboard_events);
        for (MasterDatum datum : events) {
            tabs.addTab(tabs.newTab().setText(datum.getEventName()));
        }
        // The listener is registered after the tabs are added, so the automatic selection of the
        // first tab does not reach it, and the first event is shown explicitly below.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showEvent(events.get(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // With no qualifying events there are no tabs and event stays null, so the refresh button
        // does nothing.
        if (events.isEmpty()) {
            showError(getString(R.string.no_leaderboard_start_msg));
        } else {
            showEvent(events.get(0));
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The help screen opens again on every resume until this flag is stored as true elsewhere.
        if (!StorageUtils.getBoolean(getContext(), "help_screen_leaderboard_done")) {
            startActivity(new Intent(getContext(), LeaderboardHelpScreenActivity.class));
        }
    }

    public void showEvent(MasterDatum datum) {
        event = datum;
        List<String> names = new ArrayList<>();
        // Names are added in list order, so seek bar position i matches checkpoint i.
        for (CheckpointBean split : datum.getCheckpointBeans()) {
            names.add(split.getName());
        }
        seekBar.setIntervals(names);
        // Switching events always starts at the first split, which exists because onCreate dropped
        // events with no checkpoints.
        selectCheckpoint(0);
    }

    /** Shows the leaderboard of the selected event at its split of that index. */
    public void selectCheckpoint(int index) {
        checkpoint = index;
        // The progress moves before the network check, so the seek bar shows the chosen split even
        // when no request is sent.
        seekBar.seekBar.setProgress(index);
        if (!StorageUtils.isNetworkAvailable(getContext())) {
            showError(getString(R.string.error_no_internet_connectivity));
            return;
        }
        // The request uses the split's key and the event id; an index outside the checkpoint list
        // throws here.
        model.getLeaderBoardData(event.getCheckpointBeans().get(index).getKey(), event.getEventId(), AppConfig.language, null);
    }

    @Override
    public void onClick(View view) {
        // Refresh replays the current event and split, and does nothing before any event has been
        // shown.
        if (event != null) {
            selectCheckpoint(checkpoint);
        }
    }

    @Override
    public void showLeaderboard(LeaderboardResponseBean leaderboard) {
        messageView.setVisibility(View.GONE);
        // The previous groups are cleared so that a refresh or a new checkpoint does not stack
        // lists.
        leaderboardLayout.removeAllViews();
        // Each result group becomes a gender heading followed by its own vertical RecyclerView;
        // the adapter gets an empty row callback.
        for (LeaderboardResult group : leaderboard.getResult()) {
            TextView gender = new TextView(getContext());
            gender.setText(group.gender);
            RecyclerView runners = new RecyclerView(getContext());
            runners.setLayoutManager(new LinearLayoutManager(getContext()));
            runners.setAdapter(new RunnerListAdapter(getContext(), group.list, (runner, rank) -> { }));
            leaderboardLayout.addView(gender);
            leaderboardLayout.addView(runners);
        }
    }

    @Override
    public void showError(String error) {
        // This guard covers calls that arrive before onCreateView has bound the views.
        if (leaderboardLayout != null) {
            leaderboardLayout.removeAllViews();
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(error);
        }
    }

    @Override
    public void showMessage(String message) {
        // Messages reuse the error view, which replaces any leaderboard on screen.
        showError(message);
    }

    @Override
    public void showRunners(List<RunnerIndividual> runners) {
        // the leaderboard lists runners by gender (showLeaderboard)
    }

    @Override
    public void showCheckpointResult(CheckPointResult result) {
        // the leaderboard shows no runner's splits
    }
}
