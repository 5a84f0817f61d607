package com.tcs.marathonproduct.common.features.fun_fact.beans;

/**
 * Request body for the fun fact api
 */

public class FunFactRequestBody {

    public FunFactRequestBody(String marathonName) {
        this.marathonName = marathonName;
    }

    /**
     * The only value the request carries, set once by the constructor.
     */
    public String marathonName;

}
