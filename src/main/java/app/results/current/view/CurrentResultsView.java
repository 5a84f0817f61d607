package app.results.current.view;

import app.mvp.base.ContextProvider;

import com.tcs.marathonproduct.results.current.beans.CurrentSearchResultMain;
import com.tcs.marathonproduct.results.current.beans.ResultsCurrentResponse;

public interface CurrentResultsView extends ContextProvider {

    void showSearchResults(CurrentSearchResultMain response);

    void showResultsResponse(ResultsCurrentResponse response);

    void showError2(String error);

    void showMessage2(String msg);


}
