/*
 * Presenter type with no members of its own beyond those of BaseView.
 */
package app.results.current.presenter;

import app.mvp.base.BaseView;

public interface CurrentResultsPresenter extends BaseView  {
}
