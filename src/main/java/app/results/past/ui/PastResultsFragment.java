/*
 * Loads past results through ResultsPastModel and flattens them into one text row per runner for
 * TextListFragment. The loops go by year, then event, category, gender list and runner, so rows
 * come out grouped in that order.
 */
package app.results.past.ui;

import app.views.base.TextListFragment;
import app.results.past.view.PastResultsView;

import com.tcs.marathonproduct.results.past.beans.Category;
import com.tcs.marathonproduct.results.past.beans.CategoryResult;
import com.tcs.marathonproduct.results.past.beans.PastResult;
import com.tcs.marathonproduct.results.past.beans.PastResults;
import com.tcs.marathonproduct.results.past.beans.PastResultsResponse;
import com.tcs.marathonproduct.results.past.beans.Runner;
import com.tcs.marathonproduct.results.past.model.ResultsPastModel;

import java.util.ArrayList;

/** Past results tab: the winners of earlier years from ResultsPastModel. */
public class PastResultsFragment extends TextListFragment implements PastResultsView {
    @Override
    protected void load() {
        // Passes an empty marathon name and the language "en", with this fragment as the model's
        // view.
        new ResultsPastModel(this).getPastResults("", "en");
    }

    @Override
    public void showPastResults(PastResultsResponse response) {
        ArrayList<String> rows = new ArrayList<>();
        for (PastResults year : response.getPastResultsArray()) {
            for (PastResult event : year.getPastResults()) {
                for (Category category : event.getCategories()) {
                    for (CategoryResult gender : category.results) {
                        for (Runner runner : gender.list) {
                            // Each row reads "<year> <event> <category> <gender>: <rank>. <name>
                            // <time>".
                            rows.add(year.getYear() + " " + event.getEvent_name() + " " + category.category + " " + gender.gender
                                    + ": " + runner.rank + ". " + runner.name + " " + runner.time);
                        }
                    }
                }
            }
        }
        // With no runners at all, an empty list is shown.
        showRows(rows);
    }
}
