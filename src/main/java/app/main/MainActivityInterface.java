package app.main;

import android.content.Context;

import b.l.a.g_2;

public interface MainActivityInterface {
    g_2 getDrawerToggle();
    Context getActivityContext();
    Context getAppContext();
}
