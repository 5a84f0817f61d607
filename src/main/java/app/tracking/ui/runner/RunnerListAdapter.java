/*
 * Binds a list of RunnerIndividual entries to swipe-to-delete RecyclerView rows, merging each
 * runner with any checkpoint record StorageUtils has saved for it. getItemViewType picks a row
 * layout resource from the region string, and onCreateViewHolder inflates that resource directly,
 * so the view type and the layout id are the same number. onBindViewHolder fills each field from
 * the saved checkpoint first, then from the runner itself, then from the NA string resource, and
 * it wires row clicks and delete taps to the listener. The public inDeleteMode flag and the shared
 * ViewBinderHelper carry state across rows and rebinds.
 */
package app.tracking.ui.runner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.adapter.AdapterCallback;
import app.common.adapter.AdapterContract;
import app.common.util.AnalyticsEvent;
import app.common.util.RegionHelper;
import app.runner.detail.SearchRunnerFragment.RunnerActionHandler;
import app.base.android.common.helper.util.StorageUtils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.tcs.marathonproduct.tracking_and_search.beans.checkpoint.RunnerInfo;
import com.tcs.marathonproduct.tracking_and_search.beans.runner.RunnerIndividual;
import com.tcs.tatasteel.R;

import java.util.ArrayList;

public class RunnerListAdapter extends RecyclerView.Adapter implements AdapterContract {

    /**
     * Backing list, read by position in every bind and click. A null list counts as empty in
     * getItemCount.
     */
    public ArrayList<RunnerIndividual> runners;
    /**
     * Used for string resources and storage lookups. The delete analytics call casts it to
     * Activity, so it should be one.
     */
    public Context context;
    /**
     * Declared as the empty RunnerActionListener, but every click handler casts it to
     * RunnerActionHandler. It must implement that interface, or the cast throws when a row is
     * tapped.
     */
    public RunnerActionListener listener;
    /**
     * Read at bind time to decide the map and photo buttons, and again on each card tap to
     * suppress opening the runner. Changing it needs a rebind before the buttons follow.
     */
    public boolean inDeleteMode = false;
    /**
     * Keeps the open or closed swipe state per row key, so a recycled view shows the state of the
     * position it is bound to.
     */
    public ViewBinderHelper swipeStateTracker = new ViewBinderHelper();

    /**
     * Must be non-null, because getItemViewType switches on it and a String switch on null throws
     * NullPointerException.
     */
    public String region;

    public RunnerListAdapter(ArrayList<RunnerIndividual> runners, Context context,
                             RunnerActionListener listener, AdapterCallback callback, String region) {

        // The list is held by reference, so changes made to it elsewhere show up once the adapter
        // is notified.
        this.runners = runners;
        this.context = context;
        this.listener = listener;
        this.region = region;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // the view type is the row layout chosen in getItemViewType
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false);

        // Every region layout must contain each id that RunnerViewHolder looks up.
        return new RunnerViewHolder(view);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        // The cast holds because onCreateViewHolder only ever creates RunnerViewHolder instances.
        RunnerViewHolder runnerViewHolder = (RunnerViewHolder) holder;
        try {
            // Saved checkpoint data for this runner, or null when none is stored. Wherever it has
            // a non-empty value, that value wins over the list entry.
            RunnerInfo getDetailsOffline=StorageUtils.getSavedCheckpoint(context, runners.get(i));

            // Binds the swipe layout under the position's string key. setOpenOnlyOne makes opening
            // one row close any other open row.
            swipeStateTracker.bind(runnerViewHolder.swipeLayout, Integer.toString(i));
            swipeStateTracker.setOpenOnlyOne(true);

            final String napresent = context.getResources().getString(R.string.NA);

            // Bib falls back from the checkpoint, to the runner's bib number, to NA. The + ""
            // turns the number into a String for the emptiness check.
            if (getDetailsOffline != null && RegionHelper.isNotEmpty(getDetailsOffline.getBib())) {
                runnerViewHolder.bibView.setText(String.format(" %s", getDetailsOffline.getBib()));
            } else if (RegionHelper.isNotEmpty(runners.get(i).getBib_no() + "")) {
                runnerViewHolder.bibView.setText(String.format(" %s", runners.get(i).getBib_no()));
            } else {
                runnerViewHolder.bibView.setText(String.format(" %s", napresent));
            }
            // Only null is checked here, so an empty checkpoint event type is shown as empty text
            // instead of falling back.
            if (getDetailsOffline != null && getDetailsOffline.getEventType() != null) {
                runnerViewHolder.eventView.setText(getDetailsOffline.getEventType());
            } else if (!RegionHelper.isNotEmpty(runners.get(i).getEvent() + "")) {
                runnerViewHolder.eventView.setText(String.format(" %s", napresent));
            } else {
                runnerViewHolder.eventView.setText(String.format(" %s", runners.get(i).getEvent()));
            }

            // Color.parseColor throws IllegalArgumentException on an unknown color string, and the
            // outer catch then skips every later step for this row. With no color, the background
            // is left as it was.
            if (!TextUtils.isEmpty(runners.get(i).getColor() + "") && RegionHelper.isNotEmpty(runners.get(i).getColor())) {

                runnerViewHolder.colorLayout.setBackgroundColor(Color.parseColor(runners.get(i).getColor()));
            }


            if (getDetailsOffline != null && RegionHelper.isNotEmpty(getDetailsOffline.getCountry())) {
                runnerViewHolder.citizenshipView.setText(String.format(" %s", getDetailsOffline.getCountry()));
            } else if (RegionHelper.isNotEmpty(runners.get(i).getNation().trim())) {
                runnerViewHolder.citizenshipView.setText(String.format(" %s", runners.get(i).getNation().trim()));
            } else {
                runnerViewHolder.citizenshipView.setText(context.getString(R.string.NA));
            }

            // With checkpoint data, both last-crossed views are shown. The time view is hidden
            // again when the last-crossed value is empty or equals NA ignoring case; for example,
            // "na" shows " na" with no time. Without checkpoint data, the row shows NA and no
            // time.
            if (getDetailsOffline != null) {
                runnerViewHolder.lastCrossedView.setVisibility(View.VISIBLE);
                runnerViewHolder.lastCrossedTimeView.setVisibility(View.VISIBLE);

                if (!RegionHelper.isEmpty(getDetailsOffline.getTime())) {
                    runnerViewHolder.lastCrossedTimeView.setText(String.format(" %s", getDetailsOffline.getTime().trim()));
                } else {
                    runnerViewHolder.lastCrossedTimeView.setText(context.getString(R.string.NA));
                }

                if (!RegionHelper.isEmpty(getDetailsOffline.getLastCrossed())) {

                    runnerViewHolder.lastCrossedView.setText(String.format(" %s", getDetailsOffline.getLastCrossed().trim()));

                    if (getDetailsOffline.getLastCrossed().equalsIgnoreCase("NA"))
                        runnerViewHolder.lastCrossedTimeView.setVisibility(View.GONE);
                } else {
                    runnerViewHolder.lastCrossedView.setText(context.getString(R.string.NA));
                    runnerViewHolder.lastCrossedTimeView.setVisibility(View.GONE);
                }

            } else {
                runnerViewHolder.lastCrossedView.setText(context.getString(R.string.NA));
                runnerViewHolder.lastCrossedTimeView.setVisibility(View.GONE);

            }

            // The name gets no leading space, unlike the other values.
            if (getDetailsOffline != null && RegionHelper.isNotEmpty(getDetailsOffline.getName())) {
                runnerViewHolder.nameView.setText(String.format("%s", getDetailsOffline.getName()));
            } else if (RegionHelper.isNotEmpty(runners.get(i).getName().trim())) {
                runnerViewHolder.nameView.setText(runners.get(i).getName().trim());
            } else {
                runnerViewHolder.nameView.setText(context.getString(R.string.NA));
            }

            if (getDetailsOffline != null && RegionHelper.isNotEmpty(getDetailsOffline.getSex())) {
                runnerViewHolder.genderView.setText(String.format(" %s", getDetailsOffline.getSex().trim()));
            } else if (RegionHelper.isNotEmpty(runners.get(i).getGender())) {
                runnerViewHolder.genderView.setText(String.format(" %s", runners.get(i).getGender().trim()));
            } else {
                runnerViewHolder.genderView.setText(context.getString(R.string.NA));
            }
            // The runner fallback here skips isNotEmpty and calls trim directly, so a null event
            // throws and ends the bind in the catch below.
            if (getDetailsOffline != null && RegionHelper.isNotEmpty(getDetailsOffline.getEventType())) {
                runnerViewHolder.raceView.setText(String.format(" %s", getDetailsOffline.getEventType().trim()));

            } else {
                if (!runners.get(i).getEvent().trim().isEmpty()) {
                    runnerViewHolder.raceView.setText(runners.get(i).getEvent().trim());
                } else {
                    runnerViewHolder.raceView.setText(context.getString(R.string.NA));
                }
            }

            // The listeners capture the bound position i, so a tap acts on whatever runner sits at
            // that index when it happens. The delete-mode check runs on every tap, not at bind
            // time.
            runnerViewHolder.cardView.setOnClickListener(view -> {
                if (!inDeleteMode) {
                    ((RunnerActionHandler) listener).onRunnerClick(runners.get(i));
                    swipeStateTracker.closeLayout(String.valueOf(i));

                }
            });

            // hiding photo button
            runnerViewHolder.photoButton.setVisibility(View.GONE);



            // Removal is reported with the runner and its position first. Any analytics failure,
            // including a context that is not an Activity, is swallowed after that.
            runnerViewHolder.deleteButtonLayout.setOnClickListener(view -> {
                ((RunnerActionHandler) listener).onRemoveClick(runners.get(i), i);
                try {
                    StorageUtils.trackEvent((Activity) context, AnalyticsEvent.Android_Tracking_DeleteButton);
                } catch (Exception e1) {
                    e1.getMessage();
                }
            });


            /*
                hiding map button
             */
            if (!inDeleteMode) {
                // Hidden only outside delete mode. In delete mode the map button keeps whatever
                // visibility the layout or an earlier bind gave it.
                runnerViewHolder.mapButton.setVisibility(View.GONE);
            }

            if (!inDeleteMode) {
                // The photo listener is registered only outside delete mode.
                runnerViewHolder.photoButton.setOnClickListener(view -> ((RunnerActionHandler) listener).onPhotoClick(runners.get(i)));
            }
        } catch (Exception e) {
            // Any exception ends binding silently, leaving the row with whatever was set before
            // the failure.
            e.getMessage();
        }
    }

    @Override public int getItemCount() {
        // A null or empty list gives zero rows.
        if (runners == null || runners.size() <= 0)
            return 0;
        else
            return runners.size();
    }

    /**
     * Carries no methods; handlers cast it to RunnerActionHandler to reach the click callbacks.
     */
    public interface RunnerActionListener {
    }

    /**
     * Each view is looked up once when the holder is created. An id missing from the inflated
     * layout leaves that field null, and binding then fails into its catch.
     */
    public class RunnerViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView eventView;
        public TextView citizenshipView;
        public TextView bibView;
        public TextView raceView;
        public TextView lastCrossedView;
        public TextView genderView;
        public ImageButton mapButton;
        public ImageButton photoButton;
        public RelativeLayout cardView;
        public SwipeRevealLayout swipeLayout;
        public TextView lastCrossedTimeView;
        public FrameLayout deleteButtonLayout;
        public LinearLayout colorLayout;

        public RunnerViewHolder(View itemView) {

            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            citizenshipView = itemView.findViewById(R.id.tv_citizenship_value);
            bibView = itemView.findViewById(R.id.tv_bib_value);
            lastCrossedView = itemView.findViewById(R.id.tv_last_crossed_value);
            genderView = itemView.findViewById(R.id.tv_gender_value);
            raceView = itemView.findViewById(R.id.tv_race_name);
            eventView = itemView.findViewById(R.id.tv_event_value);
            mapButton = itemView.findViewById(R.id.ib_map);
            photoButton = itemView.findViewById(R.id.ib_photo);
            cardView = itemView.findViewById(R.id.card_view_main);
            lastCrossedTimeView = itemView.findViewById(R.id.tv_last_crossed_time);
            colorLayout=itemView.findViewById(R.id.ll_runner_color);

            swipeLayout = itemView.findViewById(R.id.swipe_reveal_layout);
            deleteButtonLayout = itemView.findViewById(R.id.fl_remove_button);


        }
    }

    /**
     * Returns a layout resource id as the view type. Only REGION_JAMSHEDPUR gets
     * track_runner_row_swipedelete. REGION_BHUBANESWAR and every other value use the Bhubaneswar
     * layout, so there are at most two view types.
     */
    @Override public int getItemViewType(int position) {
        // the row layout depends on the region
        int layout;
        switch (region){
            case "REGION_JAMSHEDPUR":
                layout = R.layout.track_runner_row_swipedelete;
                break;
            case "REGION_BHUBANESWAR":
                layout = R.layout.track_runner_swipedelete_bhubaneswar;
                break;
            default:
                layout = R.layout.track_runner_swipedelete_bhubaneswar;

        }
        return layout;
    }
}
