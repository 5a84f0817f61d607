/*
 * Robolectric tests of the launcher path without AppRule. SplashScreen is built directly, the main
 * looper's clock is moved past its delay, and the started intent builds MainActivity. The other
 * test checks that backing out during the delay starts nothing.
 */
package com.tcs.tatasteel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import app.landing.LandingFragment;

import com.google.android.material.navigation.NavigationView;
import com.tcs.tatasteel.common.activity.MainActivity;
import com.tcs.tatasteel.splash_screen.SplashScreen;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensNoamundiHome() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Three seconds covers the splash delay. With no region stored, the app is expected to
        // open the Noamundi home, with menu_home visible and menu_home_jamshedpur hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.currentFragment instanceof LandingFragment);
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(R.id.menu_home).isVisible());
        assertTrue(!nav.getMenu().findItem(R.id.menu_home_jamshedpur).isVisible());
        assertNotNull(main.findViewById(R.id.timer));
    }

    @Test
    public void backDuringTheSplashDelayStartsNothing() {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(controller.get().isFinishing());
        // The activity is destroyed before the clock moves, so a start still queued from the delay
        // would show up in getNextStartedActivity.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
