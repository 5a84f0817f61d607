/*
 * Declares the feed fetch that reports results to an InstagramView, on top of BasePresenter.
 */
package com.tcs.marathonproduct.social.instagram.model;

import app.mvp.base.BasePresenter;
import app.social.instagram.view.InstagramView;

public interface ISocialInstagramModel extends BasePresenter {

    void fetchInstagramData(String resId, InstagramView listener);
}
