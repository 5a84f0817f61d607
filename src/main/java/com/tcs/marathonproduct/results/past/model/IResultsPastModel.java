/*
 * Contract for requesting past results by event id and language.
 */
package com.tcs.marathonproduct.results.past.model;

import app.mvp.base.BasePresenter;

public interface IResultsPastModel extends BasePresenter {
    void getPastResults(String eventId, String selectedLanguage);
}
