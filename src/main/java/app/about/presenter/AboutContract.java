/*
 * Marker contract for the About presenter that adds nothing to BaseView.
 */
package app.about.presenter;

import app.mvp.base.BaseView;

public interface AboutContract extends BaseView {

}
