/*
 * Lists Result groups, each drawn as a row holding its own nested list of runners. Binding a group
 * that has runners builds a RunnerListAdapter for it. Runner taps from that inner adapter are
 * forwarded to the GenderRunnerClickListener given at construction. A group with a null or empty
 * list shows neither its title nor its list.
 */
package app.results.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tcs.marathonproduct.results.current.beans.Result;
import com.tcs.marathonproduct.tracking_and_search.beans.runner.RunnerIndividual;
import com.tcs.tatasteel.R;

import java.util.ArrayList;
import java.util.List;

public class GenderGroupAdapter extends RecyclerView.Adapter {

    public List<Result> genders;
    public GenderRunnerClickListener clickListener;
    public Context context;

    public GenderGroupAdapter() {
        this.genders = new ArrayList<>();
    }

    public GenderGroupAdapter(Context context, List<Result> genders, GenderRunnerClickListener clickListener) {
        this.context = context;
        this.genders = genders;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int itemResource = R.layout.genderwise_runner_list;
        View view = LayoutInflater.from(context).inflate(itemResource, parent, false);
        return new GenderViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GenderViewHolder genderHolder = (GenderViewHolder) holder;
        Result genderGroup = genders.get(position);

        // The title view is hidden in both branches, so only the nested list's visibility depends
        // on whether the group has runners. Both views are set every time because holders are
        // recycled between groups.
        if (genderGroup.getList() != null && genderGroup.getList().size() > 0) {
            genderHolder.titleText.setVisibility(View.GONE);
            genderHolder.runnersList.setVisibility(View.VISIBLE);

            // A fresh inner adapter is created on every bind. The lambda turns the inner
            // onRunnerClicked call into onRunnerSelected, so the position passed on is the
            // runner's zero-based index within this group.
            genderHolder.runnersList.setAdapter(new RunnerListAdapter(context, genderGroup.getList(), (runner, rank) -> clickListener.onRunnerSelected(runner, rank)));
        } else {
            genderHolder.titleText.setVisibility(View.GONE);
            genderHolder.runnersList.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return genders.size();
    }

    public static class GenderViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public RecyclerView runnersList;

        public GenderViewHolder(Context context, View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.tv_gender_title);
            runnersList = itemView.findViewById(R.id.rv_runners_list);
            // A one-column grid lays the runners out as a single vertical list.
            runnersList.setLayoutManager(new GridLayoutManager(context, 1));
        }
    }

    public interface GenderRunnerClickListener {
        void onRunnerSelected(RunnerIndividual runner, int position);
    }
}
