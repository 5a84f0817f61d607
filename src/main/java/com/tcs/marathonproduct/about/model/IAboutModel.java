/*
 * Contract for loading about-screen data given a marathon name, listener and language.
 */
package com.tcs.marathonproduct.about.model;

import app.about.presenter.AboutContract;

public interface IAboutModel {
   void getData(String name, AboutContract eventListing, String selectedLanguage);
}
