package com.tcs.marathonproduct.results.current.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One finisher row parsed by Gson. All values, including finishTime, stay as the server's strings.
 */
public class ResultsList {

    @SerializedName("bib_no")
    @Expose
    public String bib_no;
    @SerializedName("finishTime")
    @Expose
    public String finishTime;
    @SerializedName("gender")
    @Expose
    public String gender;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("nation")
    @Expose
    public String nation;

    /**
     * @return The bib_no
     */
    public String getBib_no() {
        return bib_no;
    }

    /**
     * @param bib_no The bib_no
     */
    public void setBib_no(String bib_no) {
        this.bib_no = bib_no;
    }

    /**
     * @return The finishTime
     */
    public String getFinishTime() {
        return finishTime;
    }

    /**
     * @param finishTime The finishTime
     */
    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * @return The gender
     */
    public String getGender() {
        return gender;
    }

    /**
     * @param gender The gender
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The nation
     */
    public String getNation() {
        return nation;
    }

    /**
     * @param nation The nation
     */
    public void setNation(String nation) {
        this.nation = nation;
    }

}
