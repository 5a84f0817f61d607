/*
 * Adapts ActionBarDrawerToggle for the main screen. On every drawer open, close and slide step it
 * hides the soft keyboard, then defers to the base toggle. While sliding it also shifts the main
 * content sideways so the content travels with the drawer.
 */
package app.core.ui.main.drawer;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;

import app.base.android.common.helper.util.StorageUtils;

import com.tcs.tatasteel.common.activity.MainActivity;

public class MainDrawerToggle extends ActionBarDrawerToggle {
    public final MainActivity activity;

    @Override
    public void onDrawerOpened(View view) {
        StorageUtils.hideKeyboard(activity.activity);
        super.onDrawerOpened(view);
    }

    @Override
    public void onDrawerClosed(View view) {
        StorageUtils.hideKeyboard(activity.activity);
        super.onDrawerClosed(view);
    }

    @Override
    public void onDrawerSlide(View view, float slideOffset) {
        StorageUtils.hideKeyboard(activity.activity);
        super.onDrawerSlide(view, slideOffset);
        // Moves the main content along with the sliding drawer.
        activity.mainSlideLayout.setTranslationX(slideOffset * view.getWidth());
        // For example, offset 0.5 on a 600px drawer shifts the content 300px. Raising the drawer
        // and relaying out keep the drawer drawn above the moved content.
        activity.drawerLayout.bringChildToFront(view);
        activity.drawerLayout.requestLayout();
    }

    /**
     * MainActivity supplies the views moved during a slide. The other arguments go straight to the
     * base toggle.
     */
    public MainDrawerToggle(MainActivity activity, Activity hostActivity, DrawerLayout drawerLayout, Toolbar toolbar, int open, int close) {
        super(hostActivity, drawerLayout, toolbar, open, close);
        this.activity = activity;
    }
}
