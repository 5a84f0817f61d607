package com.tcs.marathonproduct.event_images.model;

import app.mvp.base.BasePresenter;

/**
 * Model interface for the event images screen
 */
public interface IEventImageModel extends BasePresenter {

    /**
     * Fetches the images and videos for a bib number in a marathon
     */
    void getImageData(String marathonName, String bibNumber);

}
