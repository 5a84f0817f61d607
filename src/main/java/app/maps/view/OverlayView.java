/*
 * Display contract for lists of overlay categories and error text, added to BaseView's members.
 */
package app.maps.view;

import app.mvp.base.BaseView;

import com.tcs.marathonproduct.maps.beans.OverlayCategories;

import java.util.ArrayList;

public interface OverlayView extends BaseView {
    void showOverlayCategories(ArrayList<OverlayCategories> overlayCategories);

    void showError(String s);
}
