/*
 * Gson-mapped pairing of a gender string with a list of RunnerIndividual entries, read from the
 * gender and list JSON keys.
 */
package com.tcs.marathonproduct.results.current.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.tcs.marathonproduct.tracking_and_search.beans.runner.RunnerIndividual;

import java.util.ArrayList;
import java.util.List;

public class Result {

    @SerializedName("gender")
    @Expose
    public String gender;
    @SerializedName("list")
    @Expose
    public List<RunnerIndividual> list = new ArrayList<RunnerIndividual>();

    /**
     *
     * @return
     * The gender
     */
    public String getGender() {
        return gender;
    }

    /**
     *
     * @param gender
     * The gender
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     *
     * @return
     * The list
     */
    public List<RunnerIndividual> getList() {
        return list;
    }

    /**
     *
     * @param list
     * The list
     */
    public void setList(List<RunnerIndividual> list) {
        this.list = list;
    }

}
