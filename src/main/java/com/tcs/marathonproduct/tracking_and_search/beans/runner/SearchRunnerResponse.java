/*
 * Holds a runner search reply made of a result count, a timestamp string and the list of runners,
 * with plain getters and setters.
 */
package com.tcs.marathonproduct.tracking_and_search.beans.runner;

import java.util.ArrayList;
import java.util.List;

public class SearchRunnerResponse {

    public Integer numResults;
    public String timestamp;
    /**
     * Starts as an empty list, so an instance from the no-argument constructor returns an empty
     * list rather than null. The three-argument constructor and setResults replace it with
     * whatever list they are given, null included.
     */
    public List<RunnerIndividual> results = new ArrayList<RunnerIndividual>();

    public SearchRunnerResponse(){

    }

    public SearchRunnerResponse(Integer numResults, String timestamp, List<RunnerIndividual> results) {
        super();
        this.numResults = numResults;
        this.timestamp = timestamp;
        this.results = results;
    }

    public Integer getNumResults() {
        return numResults;
    }

    public List<RunnerIndividual> getResults() {
        return results;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setNumResults(Integer numResults) {
        this.numResults = numResults;
    }

    public void setResults(List<RunnerIndividual> results) {
        this.results = results;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

}
