/*
 * Declares the two requests the model issues on top of the BasePresenter lifecycle: a runner
 * search by key, token and language, and a checkpoint lookup.
 */
package com.tcs.marathonproduct.tracking_and_search.model;

import app.mvp.base.BasePresenter;

import com.tcs.marathonproduct.tracking_and_search.beans.checkpoint.CheckPointInput;

public interface ISearchAndTrackingModel extends BasePresenter {
    void searchRunner(final String searchKey, final String tokenId, final String lang);
    void getCheckpoints(final CheckPointInput checkPointInput);
}
