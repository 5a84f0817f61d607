package app.results.past.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.results.past.view.PastResultsView;

import com.tcs.marathonproduct.results.past.beans.Category;
import com.tcs.marathonproduct.results.past.beans.CategoryResult;
import com.tcs.marathonproduct.results.past.beans.PastResult;
import com.tcs.marathonproduct.results.past.beans.PastResults;
import com.tcs.marathonproduct.results.past.beans.PastResultsResponse;
import com.tcs.marathonproduct.results.past.beans.Runner;
import com.tcs.marathonproduct.results.past.model.ResultsPastModel;
import com.tcs.tatasteel.R;

import java.util.ArrayList;

/** Past results tab: the winners of earlier years from ResultsPastModel. */
public class PastResultsFragment extends Fragment implements PastResultsView {
    public ListView list;
    public TextView errorText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.social_feed_list, container, false);
        list = view.findViewById(R.id.lv_feed);
        errorText = view.findViewById(R.id.txt_feed_error);
        new ResultsPastModel(this).getPastResults("", "en");
        return view;
    }

    @Override
    public void showPastResults(PastResultsResponse response) {
        ArrayList<String> rows = new ArrayList<>();
        for (PastResults year : response.getPastResultsArray()) {
            for (PastResult event : year.getPastResults()) {
                for (Category category : event.getCategories()) {
                    for (CategoryResult gender : category.results) {
                        for (Runner runner : gender.list) {
                            rows.add(year.getYear() + " " + event.getEvent_name() + " " + category.category + " " + gender.gender
                                    + ": " + runner.rank + ". " + runner.name + " " + runner.time);
                        }
                    }
                }
            }
        }
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
        errorText.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        errorText.setText(error);
        errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public Context getAppContext() {
        return getActivity().getApplicationContext();
    }
}
