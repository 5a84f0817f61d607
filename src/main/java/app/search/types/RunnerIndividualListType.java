/*
 * Gson TypeToken capturing ArrayList<RunnerIndividual>, so getType() keeps the element type for
 * deserialising runner lists.
 */
package app.search.types;

import com.google.gson.reflect.TypeToken;
import com.tcs.marathonproduct.tracking_and_search.beans.runner.RunnerIndividual;

import java.util.ArrayList;

public final class RunnerIndividualListType extends TypeToken<ArrayList<RunnerIndividual>> {
}
