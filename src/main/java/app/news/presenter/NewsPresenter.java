/*
 * Empty presenter type for the news screen, implemented by NewsPresenterImpl.
 */
package app.news.presenter;

public interface NewsPresenter {


}
