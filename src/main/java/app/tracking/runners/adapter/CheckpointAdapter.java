/*
 * Shows a runner's checkpoints in a RecyclerView: each row is inflated from the checkpoint detail
 * layout, held in a CheckpointViewHolder, and filled from the RunnerCheckPoint at that position.
 * Rows whose time is "NA" get an accent background, the rest alternate two completed-panel shades,
 * and blank fields fall back to placeholder text.
 */
package app.tracking.runners.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tcs.marathonproduct.tracking_and_search.beans.checkpoint.RunnerCheckPoint;
import com.tcs.tatasteel.R;

import java.util.ArrayList;

public class CheckpointAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, used by reference; it may be null, in which case the adapter reports zero
     * rows.
     */
    public ArrayList<RunnerCheckPoint> checkpoints;
    public LayoutInflater inflater;
    public Context context;

    public CheckpointAdapter(ArrayList<RunnerCheckPoint> checkpoint, Context activity) {
        this.checkpoints = checkpoint;
        context = activity;
        // The inflater is built once from the given context and reused for every row.
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent
        // still supplies the layout params.
        View v = inflater.inflate(R.layout.row_checkpoint_detail_layout, parent, false);

        //Here we use a View Holder Pattern
        CheckpointViewHolder holder = new CheckpointViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CheckpointViewHolder myHolder = (CheckpointViewHolder) holder;
        try {

            if (checkpoints != null && checkpoints.size() > 0) {
                RunnerCheckPoint checkPoint = checkpoints.get(position);
                // All four text views are set to white on every bind, so a recycled row always
                // starts from the same text colour.
                myHolder.checkpointName.setTextColor(context.getResources().getColor(R.color.white));
                myHolder.checkpointTime.setTextColor(context.getResources().getColor(R.color.white));
                myHolder.checkpointTimeOfDay.setTextColor(context.getResources().getColor(R.color.white));
                myHolder.pace.setTextColor(context.getResources().getColor(R.color.white));

                // Background priority: a time of "NA" (any case) wins; otherwise odd positions get
                // the dark shade and even ones the light, e.g. position 3 is dark and position 4
                // light.
                if (checkPoint.getTime().equalsIgnoreCase("NA")) {
                    myHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorAccentLight));
                } else if (position % 2 != 0) {
                    myHolder.itemView.setBackgroundResource(R.color.checkpoint_panel_completed_dark);
                } else {
                    myHolder.itemView.setBackgroundResource(R.color.checkpoint_panel_completed_light);
                }
                // A field counts as blank when it is empty after trimming, but non-blank values
                // are shown untrimmed; a null getter result throws inside the try, so the rest of
                // this row's binding is skipped.
                if(!TextUtils.isEmpty(checkPoint.getSplit().trim()))
                    myHolder.checkpointName.setText(checkPoint.getSplit());
                else myHolder.checkpointName.setText("NA");

                if(!TextUtils.isEmpty(checkPoint.getTime().trim()))
                    myHolder.checkpointTime.setText(checkPoint.getTime());
                else
                    myHolder.checkpointTime.setText("00:00");

                if(!TextUtils.isEmpty(checkPoint.getTimeOfDay().trim()))
                    myHolder.checkpointTimeOfDay.setText(checkPoint.getTimeOfDay());
                else myHolder.checkpointTimeOfDay.setText("00:00:00");

                if(!TextUtils.isEmpty(checkPoint.getPace().trim()))
                    myHolder.pace.setText(checkPoint.getPace());
                else myHolder.pace.setText("NA");

            }

        } catch (Exception e) {
            // any exception is ignored
            e.getMessage();
        }
    }


    @Override
    public int getItemCount() {
        // Returns 0 for both a null and an empty list, matching the guard in onBindViewHolder.
        if(checkpoints != null && checkpoints.size()>0)
            return checkpoints.size();
        else
            return 0;
    }


    /**
     * Caches the four text views looked up once per inflated row, so binding does not search the
     * view tree again.
     */
    public class CheckpointViewHolder extends RecyclerView.ViewHolder {

        public TextView checkpointName, checkpointTime, checkpointTimeOfDay,pace;

        public CheckpointViewHolder(View itemView) {
            super(itemView);
            pace = itemView.findViewById(R.id.tv_pace);
            checkpointName = itemView.findViewById(R.id.tv_checkpoint_name);
            checkpointTime = itemView.findViewById(R.id.tv_checkpoint_time);
            checkpointTimeOfDay = itemView.findViewById(R.id.tv_checkpoint_tod);
        }
    }

}
