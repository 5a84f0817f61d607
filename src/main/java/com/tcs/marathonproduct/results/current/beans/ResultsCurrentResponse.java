/*
 * Gson-mapped response holding a Status and a list of Result groups, read from the status and
 * result keys.
 */
package com.tcs.marathonproduct.results.current.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.tcs.marathonproduct.common.beans.Status;

import java.util.ArrayList;
import java.util.List;

public class ResultsCurrentResponse {

    @SerializedName("status")
    @Expose
    public Status status;
    @SerializedName("result")
    @Expose
    public List<Result> result = new ArrayList<Result>();

    /**
     * @return The status
     */
    public Status getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * @return The result
     */
    public List<Result> getResult() {
        return result;
    }

    /**
     * @param result The result
     */
    public void setResult(List<Result> result) {
        this.result = result;
    }

}
