/*
 * Single-field body that LandingPageModel.getToken posts to the GenerateToken endpoint.
 */
package com.tcs.marathonproduct.landing_page.beans;

public class MarathonName {

    public String marathonName;



    public MarathonName(String marathonName) {
        this.marathonName = marathonName;
    }
}
