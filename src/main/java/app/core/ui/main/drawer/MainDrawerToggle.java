package app.core.ui.main.drawer;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.a.k.b_2;

import c.e.a.b.e.p.e_2;

import com.tcs.tatasteel.common.activity.MainActivity;

public class MainDrawerToggle extends b_2 {
    public final MainActivity activity;

    @Override
    public void a(View view) {
        e_2.a(activity.activity);
        super.a(view);
    }

    @Override
    public void b(View view) {
        e_2.a(activity.activity);
        super.b(view);
    }

    @Override
    public void a(View view, float slideOffset) {
        e_2.a(activity.activity);
        super.a(view, slideOffset);
        // Moves the main content along with the sliding drawer.
        activity.mainSlideLayout.setTranslationX(slideOffset * view.getWidth());
        activity.drawerLayout.bringChildToFront(view);
        activity.drawerLayout.requestLayout();
    }

    public MainDrawerToggle(MainActivity activity, Activity activity1, DrawerLayout drawerLayout, Toolbar toolbar, int open, int close) {
        super(activity1, drawerLayout, toolbar, open, close);
        this.activity = activity;
    }
}
