package app.results.records.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.results.records.view.RecordsView;

import com.tcs.marathonproduct.results.records.beans.Athlete;
import com.tcs.marathonproduct.results.records.beans.Datum;
import com.tcs.marathonproduct.results.records.beans.Record;
import com.tcs.marathonproduct.results.records.beans.Records;
import com.tcs.marathonproduct.results.records.model.ResultsRecordsModel;
import com.tcs.tatasteel.R;

import java.util.ArrayList;

/** Records tab: the course records from ResultsRecordsModel. */
public class RecordsFragment extends Fragment implements RecordsView {
    public ListView list;
    public TextView errorText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.social_feed_list, container, false);
        list = view.findViewById(R.id.lv_feed);
        errorText = view.findViewById(R.id.txt_feed_error);
        new ResultsRecordsModel(this).getRecords("");
        return view;
    }

    @Override
    public void showRecords(Records recordResponse) {
        ArrayList<String> rows = new ArrayList<>();
        for (Datum race : recordResponse.getData()) {
            for (Record record : race.getRecords()) {
                for (Athlete athlete : record.getAthlete()) {
                    rows.add(race.getDistance() + " " + record.getType() + ": " + athlete.name + " (" + athlete.nationality + ") "
                            + athlete.timing + ", " + athlete.date);
                }
            }
        }
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
        errorText.setVisibility(View.GONE);
    }

    @Override
    public void showError(String s) {
        errorText.setText(s);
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
