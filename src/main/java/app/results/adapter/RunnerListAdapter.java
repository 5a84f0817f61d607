/*
 * Shows a ranked list of runners in a row layout chosen by the app's region. getItemViewType
 * returns a layout resource id, and onCreateViewHolder inflates that id directly as the view type.
 * This lets one holder class serve every regional layout, provided each layout has the same view
 * ids. Binding fills rank, name, bib, nation and finish time, and routes card taps to
 * OnRunnerClickListener.
 */
package app.results.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.util.RegionHelper;

import com.tcs.marathonproduct.tracking_and_search.beans.runner.RunnerIndividual;
import com.tcs.tatasteel.R;

import java.util.List;

public class RunnerListAdapter extends RecyclerView.Adapter {

    public List<RunnerIndividual> runners;
    public OnRunnerClickListener clickListener;
    public Context context;

    public RunnerListAdapter(Context context, List<RunnerIndividual> runners, OnRunnerClickListener clickListener) {
        this.context = context;
        this.runners = runners;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        int itemResource = R.layout.currentresult_bhubaneswar_runner_row;
        switch (RegionHelper.getRegion(context)) {
            case "REGION_NOAMUNDI":
                itemResource = R.layout.currentresult_runner_row;
                break;
            case "REGION_BHUBANESWAR":
                itemResource = R.layout.currentresult_bhubaneswar_runner_row;
                break;
            case "REGION_JAMSHEDPUR":
                itemResource = R.layout.currentresult_jamshedpur_runner_row;
                break;
        }
        return itemResource;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewType, parent, false);
        return new RunnerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RunnerViewHolder runnerViewHolder = (RunnerViewHolder) holder;
        RunnerIndividual runner = runners.get(position);
        // Rank comes from list order, not from the runner bean: position 0 shows 1 and position 4
        // shows 5, so the caller's ordering decides the ranks shown.
        runnerViewHolder.rankText.setText(String.valueOf(position + 1));
        runnerViewHolder.nameText.setText(runner.getName());
        runnerViewHolder.bibText.setText(runner.getBib_no());
        runnerViewHolder.nationalityText.setText(runner.getNation());
        runnerViewHolder.timeText.setText(runner.getFinishTime());

        // The click passes the zero-based position, which is one less than the rank shown on the
        // row.
        runnerViewHolder.cardLayout.setOnClickListener(v -> clickListener.onRunnerClicked(runner, position));
    }

    @Override
    public int getItemCount() {
        return runners.size();
    }


    /**
     * Looks up the same six view ids in whichever regional layout was inflated.
     */
    public static class RunnerViewHolder extends RecyclerView.ViewHolder {

        public TextView rankText, nameText, bibText, nationalityText, timeText;
        public RelativeLayout cardLayout;

        public RunnerViewHolder(View itemView) {
            super(itemView);

            rankText = itemView.findViewById(R.id.tv_rank);
            nameText = itemView.findViewById(R.id.tv_name);
            bibText = itemView.findViewById(R.id.tv_bib);
            nationalityText = itemView.findViewById(R.id.tv_nationality);
            timeText = itemView.findViewById(R.id.tv_time);
            cardLayout = itemView.findViewById(R.id.cv_current_runner);
        }
    }

    public interface OnRunnerClickListener {
        void onRunnerClicked(RunnerIndividual runner, int position);
    }
}
