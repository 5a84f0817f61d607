/*
 * Single-field body that LandingPageModel.getTimer posts to the Time endpoint.
 */
package com.tcs.marathonproduct.landing_page.beans;

public class TimerRequestBody {

    public String marathonName;


    public TimerRequestBody(String marathonName) {
        this.marathonName = marathonName;
    }

}
