/*
 * Shows one tracked runner's checkpoint splits in a panel whose ViewFlipper switches between the
 * splits list (child 0), the child shown while a request is pending (child 1) and an error message
 * (child 2). The runner arrives as a parcelable argument. onCreate builds the search presenter and
 * its model, onCreateView binds the views and starts the first load, and the refresh button
 * repeats that load. loadCheckpoints sends a request keyed by the runner's chip code. The
 * presenter answers through showCheckpointResult, showError or showMessage, and these do nothing
 * once the view is gone.
 */
package app.runner.detail;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.android.common.helper.util.StorageUtils;
import app.coursemap.BaseFragment;
import app.search.presenter.SearchPresenterImpl;
import app.search.view.SearchView;
import app.settings.store.AppConfig;
import app.settings.store.SessionPrefs;
import app.tracking.runners.adapter.CheckpointAdapter;

import com.tcs.marathonproduct.tracking_and_search.beans.checkpoint.CheckPointInput;
import com.tcs.marathonproduct.tracking_and_search.beans.checkpoint.CheckPointResult;
import com.tcs.marathonproduct.tracking_and_search.beans.checkpoint.RunnerInfo;
import com.tcs.marathonproduct.tracking_and_search.beans.checkpoint.SearchKey;
import com.tcs.marathonproduct.tracking_and_search.beans.runner.RunnerIndividual;
import com.tcs.marathonproduct.tracking_and_search.model.SearchAndTrackingModel;
import com.tcs.tatasteel.R;

import java.util.ArrayList;
import java.util.List;

/** A tracked runner's splits (POST FavouriteRunnerInfo), in the tracking tab's panel; its button refreshes them. */
public class RunnerDetailFragment extends BaseFragment implements SearchView {
    public RunnerIndividual runner;
    public SearchPresenterImpl presenter;
    public ViewFlipper flipper;
    public TextView raceNameView;
    public TextView lastCrossedView;
    public TextView lastCrossedTimeView;
    public TextView errorView;
    public RecyclerView checkpointList;
    public Dialog shareDialog;

    /**
     * The runner travels in the arguments Bundle under "runner", the key onCreate reads back, so
     * it is restored when the fragment is re-created.
     */
    public static RunnerDetailFragment newInstance(RunnerIndividual runner) {
        RunnerDetailFragment fragment = new RunnerDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("runner", runner);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Takes the fragment explicitly, and does nothing when no share dialog has been set.
     */
    public static void dismissShareDialogFor(RunnerDetailFragment owner) {
        if (owner.shareDialog != null) {
            owner.shareDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        runner = requireArguments().getParcelable("runner");
        // The presenter and model refer to each other, so the model is built from the presenter
        // and then set on it before any load can run.
        presenter = new SearchPresenterImpl(this);
        presenter.model = new SearchAndTrackingModel(presenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_runner_detail, container, false);
        ((TextView) view.findViewById(R.id.tv_name)).setText(runner.getName());
        raceNameView = view.findViewById(R.id.tv_race_name);
        lastCrossedView = view.findViewById(R.id.tv_last_crossed_value);
        lastCrossedTimeView = view.findViewById(R.id.txtLastCrossedTime);
        flipper = view.findViewById(R.id.view_flipper_checkpoint_panel);
        errorView = view.findViewById(R.id.txt_error_message);
        checkpointList = view.findViewById(R.id.rv_checkpoint_details);
        checkpointList.setLayoutManager(new LinearLayoutManager(getContext()));
        view.findViewById(R.id.ib_refresh_btn).setOnClickListener(v -> loadCheckpoints());
        // Hiding the panel is left to the parent, which is cast to SearchRunnerFragment.
        view.findViewById(R.id.ib_hide).setOnClickListener(v -> ((SearchRunnerFragment) getParentFragment()).hideDetail());
        // The first load runs only after every view field is assigned, because even the offline
        // path writes errorView and flipper.
        loadCheckpoints();
        return view;
    }

    public void loadCheckpoints() {
        // With no network, the error panel shows the connectivity message and no request is sent.
        if (!StorageUtils.isNetworkAvailable(getContext())) {
            showError(getString(R.string.error_no_internet_connectivity));
            return;
        }
        flipper.setDisplayedChild(1);
        CheckPointInput input = new CheckPointInput();
        // The flag goes to the server as the string "true".
        input.setFlag(String.valueOf(true));
        input.setLang(AppConfig.language);
        input.setTokenId(SessionPrefs.getToken(getContext()));
        ArrayList<SearchKey> keys = new ArrayList<>();
        // Only this runner's chip code is searched, which is why the answer handler reads just the
        // first RunnerInfo.
        keys.add(new SearchKey(runner.getChip_code()));
        input.setSearchKey(keys);
        presenter.loadCheckpoints(input);
    }

    @Override
    public void showCheckpointResult(CheckPointResult result) {
        // An answer that arrives after the view is destroyed is dropped.
        if (getView() == null) {
            return;
        }
        if (result.getRunnerInfo() == null || result.getRunnerInfo().isEmpty()) {
            showError(getString(R.string.no_data_found));
            return;
        }
        // The first entry is saved to storage before the header is filled.
        RunnerInfo info = result.getRunnerInfo().get(0);
        StorageUtils.saveCheckpoint(getContext(), info);
        raceNameView.setText(info.getEventType());
        lastCrossedView.setText(info.getLastCrossed());
        lastCrossedTimeView.setText(info.getTime());
        // When there are no checkpoints, the header keeps the values just set and only the flipper
        // switches to the no-data message.
        if (info.getRunnerCheckPoint() == null || info.getRunnerCheckPoint().isEmpty()) {
            showError(getString(R.string.no_data_found));
            return;
        }
        // Each answer gets a new adapter, replacing the previous list.
        checkpointList.setAdapter(new CheckpointAdapter(info.getRunnerCheckPoint(), getContext()));
        flipper.setDisplayedChild(0);
    }

    @Override
    public void showError(String onError) {
        if (getView() != null) {
            errorView.setText(onError);
            flipper.setDisplayedChild(2);
        }
    }

    @Override
    public void showRunners(List<RunnerIndividual> runners) {
        // the panel shows one runner's splits
    }

    @Override
    public void showMessage(String message) {
        // Messages reuse the error panel.
        showError(message);
    }
}
