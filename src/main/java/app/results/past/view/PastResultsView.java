/*
 * Screen contract that receives past results or an error message, on top of BaseView.
 */
package app.results.past.view;

import app.mvp.base.BaseView;

import com.tcs.marathonproduct.results.past.beans.PastResultsResponse;

public interface PastResultsView extends BaseView {

    void showPastResults(PastResultsResponse response);

    void showError(String error);


}
