/*
 * Screen contract for current results. It receives search results, the results response, a message
 * and a list error, and as a ContextProvider it supplies the contexts the presenter asks for.
 */
package app.results.current.view;

import app.mvp.base.ContextProvider;

import com.tcs.marathonproduct.results.current.beans.CurrentSearchResultMain;
import com.tcs.marathonproduct.results.current.beans.ResultsCurrentResponse;

public interface CurrentResultsView extends ContextProvider {

    void showSearchResults(CurrentSearchResultMain response);

    void showResultsResponse(ResultsCurrentResponse response);

    void showResultMessage(String error);

    void showListError(String msg);


}
