/*
 * Callbacks through which the search presenter hands runner lists, checkpoint results, messages
 * and errors to the screen, plus context access inherited from ContextProvider.
 */
package app.search.view;

import app.mvp.base.ContextProvider;

import com.tcs.marathonproduct.tracking_and_search.beans.checkpoint.CheckPointResult;
import com.tcs.marathonproduct.tracking_and_search.beans.runner.RunnerIndividual;

import java.util.List;

public interface SearchView extends ContextProvider {

    void showRunners(List<RunnerIndividual> runners);

    void showMessage(String message);

    void showError(String onError);

    void showCheckpointResult(CheckPointResult result);
}
