/*
 * Contract for the model that issues the current-results and runner-search requests; it extends
 * BasePresenter, from which the implementation's onDestroy is overridden.
 */
package com.tcs.marathonproduct.results.current.model;

import app.mvp.base.BasePresenter;

import com.tcs.marathonproduct.results.current.beans.CurrentSearchResultRequest;
import com.tcs.marathonproduct.results.current.beans.ResultsCurrentRequestBody;

public interface ICurrentResultsModel extends BasePresenter {
    void getCurrentResults(ResultsCurrentRequestBody body);

    void getSearchCurrentResult(CurrentSearchResultRequest body);
}
