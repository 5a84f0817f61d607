package com.tcs.marathonproduct.social.facebook.model;

/**
 * The class {@link IFacebookModel } is interface
 * for acting as mediator between presenter and interactor.
 */
public interface IFacebookModel {

     /**
      * Returns nothing. Results and errors go to the presenter, possibly later.
      */
     void getData(String selectedMarathon, String selectedLanguage);
}
