/*
 * Search presenter type declaring nothing beyond BaseView's members.
 */
package app.search.presenter;

import app.mvp.base.BaseView;

public interface SearchPresenter extends BaseView {

}
