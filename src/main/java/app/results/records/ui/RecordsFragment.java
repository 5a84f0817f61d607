/*
 * Asks ResultsRecordsModel for the course records when the tab's view is built, then flattens the
 * answer into text rows for the base list. There is one row per athlete, under each record, under
 * each race. Nothing is cached, so every new view of the tab asks the model again.
 */
package app.results.records.ui;

import app.views.base.TextListFragment;
import app.results.records.view.RecordsView;

import com.tcs.marathonproduct.results.records.beans.Athlete;
import com.tcs.marathonproduct.results.records.beans.Datum;
import com.tcs.marathonproduct.results.records.beans.Record;
import com.tcs.marathonproduct.results.records.beans.Records;
import com.tcs.marathonproduct.results.records.model.ResultsRecordsModel;

import java.util.ArrayList;

/** Records tab: the course records from ResultsRecordsModel. */
public class RecordsFragment extends TextListFragment implements RecordsView {
    @Override
    protected void load() {
        // Runs from TextListFragment.onCreateView once the list views are bound, so the model's
        // answer can reach showRows.
        new ResultsRecordsModel(this).getRecords("");
    }

    @Override
    public void showRecords(Records recordResponse) {
        ArrayList<String> rows = new ArrayList<>();
        for (Datum race : recordResponse.getData()) {
            for (Record record : race.getRecords()) {
                for (Athlete athlete : record.getAthlete()) {
                    // Row shape, e.g. distance "42K", type "Men": "42K Men: <name> (<nationality>)
                    // <timing>, <date>". String concatenation prints a missing field as "null".
                    rows.add(race.getDistance() + " " + record.getType() + ": " + athlete.name + " (" + athlete.nationality + ") "
                            + athlete.timing + ", " + athlete.date);
                }
            }
        }
        // Replaces the list's adapter and hides the base class's error text.
        showRows(rows);
    }
}
