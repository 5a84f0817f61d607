/*
 * Screen contract that receives a Records object or an error string, on top of BaseView.
 */
package app.results.records.view;

import app.mvp.base.BaseView;

import com.tcs.marathonproduct.results.records.beans.Records;

public interface RecordsView  extends BaseView {
    void showRecords(Records recordResponse);

    void showError(String s);
}
