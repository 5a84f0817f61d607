/*
 * Model contract for loading gallery images for a given marathon name.
 */
package com.tcs.marathonproduct.gallery.model;

import app.mvp.base.BasePresenter;

public interface IGalleryModel extends BasePresenter {

    void getImageData(final String marathonName);
}
