/*
 * Contract for loading a marathon's Twitter feed in one language.
 */
package com.tcs.marathonproduct.social.twitter.model;

public interface ITwitterModel {
    void getData(String marathon_name, String lang);
}
