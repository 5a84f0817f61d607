package com.tcs.tatasteel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.tcs.tatasteel.common.activity.MainActivity;
import com.tcs.tatasteel.splash_screen.SplashScreen;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import marathon.MarathonServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Runs the marathon server stand-in for a test and starts the app the way a user does. */
public class AppRule extends ExternalResource {
    public MarathonServer server;

    @Override
    protected void before() throws Throwable {
        // A fresh server for each test; after() stops it even when the test fails.
        server = MarathonServer.start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Launches the launcher activity, lets its delay pass and opens the MainActivity it starts. */
    public MainActivity launch() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Three seconds must cover the splash delay, or no activity is started and next is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Built from the intent the splash started, so its extras reach MainActivity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle();
        return controller.get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for network callbacks (posted to the main looper) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // Ten seconds of real time, since the callbacks come from other threads.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Each round runs 10 ms of looper time, then sleeps 10 ms of real time so background
            // threads can post.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the wait goes on until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("condition not reached within 10 s");
    }

    /** Draws frames so that animations and layout passes run. */
    public static void runFrames(View root) {
        // At least 1 by 1, since createBitmap rejects a zero size before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // 40 frames of 16 ms each, about 640 ms of animation time.
        for (int i = 0; i < 40; i++) {
            root.draw(new Canvas(bitmap));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
