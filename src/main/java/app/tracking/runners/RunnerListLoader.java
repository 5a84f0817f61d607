/*
 * Captures the generic type ArrayList<RunnerIndividual> by subclassing Gson's TypeToken, so its
 * getType() can tell Gson how to parse a stored JSON runner list.
 */
package app.tracking.runners;

import com.google.gson.reflect.TypeToken;

import com.tcs.marathonproduct.tracking_and_search.beans.runner.RunnerIndividual;
import com.tcs.tatasteel.tracking_and_search.view.MultipleRunnersJeremyTracking;

import java.util.ArrayList;

// Gson type token for a list of runners
public class RunnerListLoader extends TypeToken<ArrayList<RunnerIndividual>> {

    public RunnerListLoader(MultipleRunnersJeremyTracking activity) {
    }
}
