/*
 * Shows runner search hits as rows with a name and bib number, and opens a runner details screen
 * when a row is tapped. As in the other regional adapters, getItemViewType returns a
 * region-specific layout id, which onCreateViewHolder inflates as the view type. The results list
 * is public and is set from outside the adapter. Until it holds items, the adapter reports zero
 * rows.
 */
package app.results.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.util.AnalyticsScreen;
import app.common.util.RegionHelper;
import app.base.android.common.helper.util.StorageUtils;

import com.tcs.marathonproduct.results.current.beans.CurrentSearchResult;
import com.tcs.tatasteel.R;
import com.tcs.tatasteel.results.current.view.CurrentSearchResultRunnerDetails;

import java.util.ArrayList;

public class SearchResultAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Left null by the constructor; getItemCount treats null the same as empty.
     */
    public ArrayList<CurrentSearchResult> results;

    public SearchResultAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new SearchResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchResultViewHolder resultHolder = (SearchResultViewHolder) holder;
        // The bib is concatenated with an empty string so a non-string value can be tested for
        // emptiness. A present value is shown after a leading space; otherwise the NA string is
        // shown, also after a space.
        if (!TextUtils.isEmpty(results.get(position).getBib() + ""))
            resultHolder.bibText.setText(String.format(" %s", results.get(position).getBib()));
        else
            resultHolder.bibText.setText(String.format(" %s", context.getString(R.string.NA)));
        // The name is trimmed before the check, so a name made only of spaces falls back to NA.
        if (!TextUtils.isEmpty(results.get(position).getName().trim())) {
            resultHolder.nameText.setText(String.format("%s", results.get(position).getName().trim()));
        } else
            resultHolder.nameText.setText(context.getString(R.string.NA));

        resultHolder.cardLayout.setOnClickListener(v -> {
            Intent intent = new Intent(context, CurrentSearchResultRunnerDetails.class);
            // The tapped CurrentSearchResult travels in the intent under this key, for the details
            // screen to read.
            intent.putExtra("CURRENT_RESULT_SINGLE_RUNNER", results.get(position));
            context.startActivity(intent);
            try {
                // Logging needs the context to be an Activity. If the cast or the logging throws,
                // the exception is caught, and the navigation already started is unaffected.
                StorageUtils.logScreenView((Activity) context, AnalyticsScreen.Android_Runner_Profile_Screen);
            } catch (Exception e) {
                e.getMessage();
            }
        });
    }

    @Override
    public int getItemCount() {
        if (results != null && results.size() > 0)
            return results.size();
        else
            return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Regions outside the three keys fall back to the same layout as the REGION_BHUBANESWAR
        // key.
        int itemResource = R.layout.current_search_runner_row_bhubaneswar;
        switch (RegionHelper.getRegion(context)) {
            case "REGION_NOAMUNDI":
                itemResource = R.layout.current_search_runner_row;
                break;
            case "REGION_BHUBANESWAR":
                itemResource = R.layout.current_search_runner_row_bhubaneswar;
                break;
            case "REGION_JAMSHEDPUR":
                itemResource = R.layout.current_search_runner_row_jamshedpur;
                break;
        }
        return itemResource;
    }

    public class SearchResultViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, bibText;
        public LinearLayout cardLayout;

        public SearchResultViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_name);
            bibText = view.findViewById(R.id.tv_bib_value);
            cardLayout = view.findViewById(R.id.card_view_current_search_result);
        }
    }

}
