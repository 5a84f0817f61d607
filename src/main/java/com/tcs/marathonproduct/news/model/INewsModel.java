/*
 * Contract for a news model: getData loads news for a request and reports through the given
 * presenter, and convertDate processes a list of news entries.
 */
package com.tcs.marathonproduct.news.model;

import app.news.presenter.NewsPresenter;

import com.tcs.marathonproduct.news.beans.NewsList;
import com.tcs.marathonproduct.news.beans.NewsRequest;

import java.util.ArrayList;

public interface INewsModel {

    void getData(NewsRequest mNewsRequest, NewsPresenter newsPresenter);

    ArrayList<NewsList> convertDate(ArrayList<NewsList> data);
}
