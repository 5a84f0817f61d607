/*
 * Gson TypeToken capturing ArrayList<RunnerInfo>, so getType() keeps the element type for
 * deserialising runner info lists.
 */
package app.search.types;

import com.google.gson.reflect.TypeToken;
import com.tcs.marathonproduct.tracking_and_search.beans.checkpoint.RunnerInfo;

import java.util.ArrayList;

public final class RunnerInfoListType extends TypeToken<ArrayList<RunnerInfo>> {
}
