/*
 * Contract for requesting an event's records by event id.
 */
package com.tcs.marathonproduct.results.records.model;

import app.mvp.base.BasePresenter;

public interface IResultsRecordsModel extends BasePresenter {
    void getRecords(String eventId);
}
