/*
 * Screen contract that receives an Instagram response or an error message, on top of BaseView's
 * members.
 */
package app.social.instagram.view;

import app.mvp.base.BaseView;

import com.tcs.marathonproduct.social.instagram.beans.InstagramResponse;

public interface InstagramView extends BaseView {
    void showInstagramResponse(InstagramResponse instagramResponse);

    void showError(String error);


}
