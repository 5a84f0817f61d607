/*
 * Drives the tracking tab. A typed query goes to SearchPresenterImpl, whose answer returns through
 * showRunners or showMessage, while the tracked runners are read from StorageUtils under the
 * AppConfig.raceName key. The search results and the tracked list share one area, so each show
 * method hides the other's list. Removing a runner sets the "update_push_runner" flag.
 * showTrackedRunners then registers for push while runners remain, and onRegistrationSuccess calls
 * syncRunners, which sends the chip codes only while that flag is set. Tapping a tracked row fills
 * the detail panel with a child RunnerDetailFragment, and hideDetail closes it.
 */
package app.runner.detail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.android.common.helper.util.StorageUtils;
import app.coursemap.BaseFragment;
import app.common.util.RegionHelper;
import app.search.presenter.SearchPresenterImpl;
import app.search.view.SearchView;
import app.settings.store.AppConfig;
import app.settings.store.SessionPrefs;
import app.tracking.runners.adapter.RunnerSearchAdapter;
import app.tracking.ui.runner.RunnerListAdapter;
import presenter.PresenterImpl;
import push.PushHandler;

import com.tcs.marathonproduct.tracking_and_search.beans.checkpoint.CheckPointResult;
import com.tcs.marathonproduct.tracking_and_search.beans.runner.RunnerIndividual;
import com.tcs.marathonproduct.tracking_and_search.model.SearchAndTrackingModel;
import com.tcs.tatasteel.R;
import com.tcs.tatasteel.common.beans.push.Chipcode;
import com.tcs.tatasteel.common.beans.push.Favorites;
import com.tcs.tatasteel.common.beans.push.UpdateFavoriteRequest;
import com.tcs.tatasteel.push.model.PushModel;
import com.tcs.tatasteel.tracking_and_search.view.MultipleRunnersJeremyTracking;
import com.tcs.tatasteel.tracking_and_search.view.TrackingHelpScreenActivity;

import java.util.ArrayList;
import java.util.List;

/** The tracking tab: runner search, the tracked runners, a tracked runner's splits, and the push sync of the tracked runners. */
public class SearchRunnerFragment extends BaseFragment implements SearchView, PushHandler, View.OnClickListener {

    /**
     * Row callbacks; runnerActions implements them and is handed to each RunnerListAdapter that
     * showTrackedRunners builds.
     */
    public interface RunnerActionHandler extends RunnerListAdapter.RunnerActionListener {
        void onRunnerClick(RunnerIndividual runner);

        void onRemoveClick(RunnerIndividual runner, int position);

        void onPhotoClick(RunnerIndividual runner);
    }

    /**
     * Set in onAttach; every storage, dialog and adapter call here uses it, so none may run before
     * attach.
     */
    public Context context;
    /**
     * Read in onCreateView through RegionHelper and passed to both list adapters.
     */
    public String region;
    /**
     * Its model is wired in onCreate; search() is its only caller here.
     */
    public SearchPresenterImpl presenter;
    public PushModel pushModel;
    public EditText searchText;
    public TextView messageView;
    public RecyclerView resultsList;
    public RecyclerView trackedList;
    /**
     * Its visibility is what isDetailShown reports.
     */
    public View detailPanel;
    /**
     * Set by onRunnerClick and cleared by hideDetail; the map button reads its chip code only
     * while the panel is visible.
     */
    public RunnerIndividual selectedRunner;
    /**
     * dismissShareDialogFrom closes it when it is non-null.
     */
    public Dialog shareDialog;

    public final RunnerActionHandler runnerActions = new RunnerActionHandler() {
        @Override
        public void onRunnerClick(RunnerIndividual runner) {
            // Stored before the panel opens, so a later tap on the map button can send this
            // runner's chip code.
            selectedRunner = runner;
            detailPanel.setVisibility(View.VISIBLE);
            // commitNow applies the replacement at once, swapping out any earlier runner's detail
            // fragment in fl_runner_detail.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_runner_detail, RunnerDetailFragment.newInstance(runner)).commitNow();
        }

        @Override
        public void onRemoveClick(RunnerIndividual runner, int position) {
            // Builds a confirmation dialog; Cancel only dismisses it, and nothing changes until
            // Delete is tapped.
            Dialog dialog = new Dialog(context);
            View layout = View.inflate(context, R.layout.custom_dialog_delete, null);
            ((TextView) layout.findViewById(R.id.tvName)).setText(runner.getName());
            ((TextView) layout.findViewById(R.id.tvDescription)).setText(R.string.deleteRunnerDialogMessage);
            layout.findViewById(R.id.tvCancel).setOnClickListener(view -> dialog.dismiss());
            layout.findViewById(R.id.tvDelete).setOnClickListener(view -> {
                // Removes the runner from the tracked list (raceName key) and from the checkpoint
                // data (raceYear key), both keyed by chip code.
                StorageUtils.removeRunner(context, runner.getChip_code(), AppConfig.raceName);
                StorageUtils.removeCheckpoint(context, runner.getChip_code(), AppConfig.raceYear);
                // Marks the tracked list as changed, so the next syncRunners sends the new chip
                // codes instead of returning early.
                StorageUtils.putBoolean(context, "update_push_runner", true);
                dialog.dismiss();
                // Rebuilds the list; if that was the last runner and push is registered, this also
                // deregisters.
                showTrackedRunners();
            });
            dialog.setContentView(layout);
            dialog.show();
        }

        @Override
        public void onPhotoClick(RunnerIndividual runner) {
            // the tracked-runner rows hide their photo button
        }
    };

    public static void dismissShareDialogFrom(SearchRunnerFragment owner) {
        // The dialog may never have been created, hence the null check.
        if (owner.shareDialog != null) {
            owner.shareDialog.dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for later calls; onCreateView's RegionHelper.getRegion runs after attach, so the
        // context is already set there.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this fragment as its view, and the model gets the presenter, so
        // search answers flow model, then presenter, then fragment.
        presenter = new SearchPresenterImpl(this);
        presenter.model = new SearchAndTrackingModel(presenter);
        PresenterImpl pushPresenter = new PresenterImpl(this);
        pushModel = new PushModel(pushPresenter);
        // PushModel gets the presenter and the presenter's service is set back to pushModel, so
        // the two refer to each other and push results reach this fragment.
        pushPresenter.service = pushModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_runner, container, false);
        region = RegionHelper.getRegion(context);
        searchText = view.findViewById(R.id.et_search_runner);
        messageView = view.findViewById(R.id.txt_no_runners);
        resultsList = view.findViewById(R.id.rv_search_results);
        trackedList = view.findViewById(R.id.rv_tracked_runners);
        detailPanel = view.findViewById(R.id.fl_runner_detail);
        resultsList.setLayoutManager(new LinearLayoutManager(context));
        trackedList.setLayoutManager(new LinearLayoutManager(context));
        view.findViewById(R.id.ib_search_runner).setOnClickListener(this);
        view.findViewById(R.id.tv_tracked_runners).setOnClickListener(this);
        view.findViewById(R.id.ib_tracking_map).setOnClickListener(this);
        // The keyboard's search action behaves like the search button.
        searchText.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            // Returning false leaves the action unconsumed, so the system's default editor
            // handling still runs.
            return false;
        });
        // The tracked list is the default view, and building it also runs the push register or
        // deregister check on every view creation.
        showTrackedRunners();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the help screen on every resume while the "help_screen_tracking_done" flag reads
        // false.
        if (!StorageUtils.getBoolean(context, "help_screen_tracking_done")) {
            startActivity(new Intent(context, TrackingHelpScreenActivity.class));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_search_runner:
                search();
                break;
            case R.id.tv_tracked_runners:
                showTrackedRunners();
                break;
            case R.id.ib_tracking_map:
                Intent intent = new Intent(context, MultipleRunnersJeremyTracking.class);
                intent.putExtra("TITLE", getString(R.string.heading_tracking));
                // The map gets the open runner's chip code as "runner_data" only while the panel
                // shows; after hideDetail, selectedRunner is null and this branch is skipped.
                if (isDetailShown()) {
                    intent.putExtra("runner_data", selectedRunner.getChip_code());
                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void search() {
        // Trimmed first, so "  123 " is sent as "123" and a query of only spaces counts as empty.
        String key = searchText.getText().toString().trim();
        if (key.isEmpty()) {
            showMessage(getString(R.string.search_error));
            return;
        }
        // Checked after the empty case, so an empty query shows the search error even when
        // offline.
        if (!StorageUtils.isNetworkAvailable(context)) {
            showMessage(getString(R.string.error_no_internet_connectivity));
            return;
        }
        // The answer arrives later through showRunners or showMessage.
        presenter.searchRunners(key, SessionPrefs.getToken(context), AppConfig.language);
    }

    /** Lists the tracked runners; registers for their push alerts while there are some, and deregisters when the last one goes. */
    public void showTrackedRunners() {
        // Stored runners under the current race's key; each call rebuilds the adapter from this
        // fresh read.
        List<RunnerIndividual> runners = StorageUtils.savedRunners(context, AppConfig.raceName);
        resultsList.setVisibility(View.GONE);
        trackedList.setVisibility(View.VISIBLE);
        // The adapter gets its own copy of the list, together with the row callbacks.
        trackedList.setAdapter(new RunnerListAdapter(new ArrayList<>(runners), context, runnerActions, new OwnerHolder(this), region));
        // The "no runners" text shows only when the list is empty; the text is set either way,
        // replacing any earlier search message.
        messageView.setVisibility(runners.isEmpty() ? View.VISIBLE : View.GONE);
        messageView.setText(R.string.no_runners);
        if (!runners.isEmpty()) {
            // Asks to register on every call that has runners; a successful registration then
            // leads to syncRunners.
            pushModel.pushRegister(context);
        } else if (StorageUtils.getBoolean(context, "push_registered")) {
            pushModel.pushDeRegister(context);
        }
    }

    /** Sends the tracked runners to the push middleware when they changed since the last sync. */
    public void syncRunners() {
        // Runs only after the tracked list has changed; without the flag set, nothing is sent.
        if (!StorageUtils.getBoolean(context, "update_push_runner")) {
            return;
        }
        Favorites favorites = new Favorites();
        // The device id comes from the stored "IMEI_NO" string.
        favorites.setUid(StorageUtils.getString(context, "IMEI_NO"));
        // Adds one Chipcode per tracked runner, e.g. two tracked runners give two chip codes in
        // the request.
        for (RunnerIndividual runner : StorageUtils.savedRunners(context, AppConfig.raceName)) {
            Chipcode chipcode = new Chipcode();
            chipcode.chipcode = runner.getChip_code();
            favorites.getChipcode().add(chipcode);
        }
        UpdateFavoriteRequest request = new UpdateFavoriteRequest();
        request.setFavorites(favorites);
        pushModel.sendRunner(context, request);
    }

    @Override
    public void showRunners(List<RunnerIndividual> runners) {
        // Hides the message and the tracked list so the search results take the shared area.
        messageView.setVisibility(View.GONE);
        trackedList.setVisibility(View.GONE);
        resultsList.setVisibility(View.VISIBLE);
        resultsList.setAdapter(new RunnerSearchAdapter(new ArrayList<>(runners), getActivity(), region));
    }

    @Override
    public void showMessage(String message) {
        // Hides only the results list; trackedList keeps whatever visibility it had.
        resultsList.setVisibility(View.GONE);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
    }

    @Override
    public void showError(String onError) {
        Toast.makeText(context, onError, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCheckpointResult(CheckPointResult result) {
        // the splits are shown by the runner's RunnerDetailFragment
    }

    public boolean isDetailShown() {
        // Reports false before onCreateView has found the panel.
        return detailPanel != null && detailPanel.getVisibility() == View.VISIBLE;
    }

    public void hideDetail() {
        // Clearing selectedRunner here stops the map button from sending a closed runner's chip
        // code.
        detailPanel.setVisibility(View.GONE);
        selectedRunner = null;
        // the rows show the last checkpoint the panel saved
        trackedList.getAdapter().notifyDataSetChanged();
    }

    public void onRegistrationSuccess() {
        // Recording the registration lets a later visit with no tracked runners deregister.
        StorageUtils.putBoolean(context, "push_registered", true);
        // Sends the tracked runners if they changed since the last sync.
        syncRunners();
    }

    public void onRegistrationFailure() {
        // the changed runners stay flagged and are sent after the next registration
    }

    public void onDeregistrationSuccess() {
        // Clears the flag, so later visits with no runners do not deregister again.
        StorageUtils.putBoolean(context, "push_registered", false);
    }

    public void onDeregistrationFailure(String reason) {
        // still registered: the next visit without tracked runners tries again
    }
}
