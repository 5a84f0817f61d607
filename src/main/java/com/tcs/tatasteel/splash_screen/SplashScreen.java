/*
 * Shows a splash screen, checks device integrity, then moves on to MainActivity or TempActivity.
 * onCreate picks the layout: an animated GIF when AppConfig.isTracking is set, otherwise a theme
 * chosen by region. It then runs an IntegrityChecker and posts a delayed launch on the shared
 * handler: TempActivity after 40 ms for codes 1, 2 and 6, MainActivity after 3000 ms for any other
 * code. onDestroy clears that handler so a pending launch cannot fire once the screen is gone.
 */
package com.tcs.tatasteel.splash_screen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import app.settings.store.AppConfig;
import app.common.util.RegionHelper;
import app.main.errors.ErrorCodeException;
import app.marathon.client.util.security.IntegrityChecker;

import com.tcs.tatasteel.R;
import com.tcs.tatasteel.common.activity.MainActivity;
import com.tcs.tatasteel.common.security_check.TempActivity;

public class SplashScreen extends AppCompatActivity {

    public ImageView splashImage;
    /**
     * Holds every delayed launch posted in onCreate, so onDestroy can cancel them together.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if(AppConfig.isTracking) {

            setContentView(R.layout.activity_animated_splash);
            splashImage = findViewById(R.id.image_splash);
            // Plays the animated runner gif from the raw resources.
            Glide.with(this).asGif().load(R.raw.runner).into(splashImage);
        } else {
            String region = RegionHelper.getRegion(this);

            // Starts as the Noamundi theme, which also covers any region string that no case below
            // matches.
            int theme_id = R.style.SplashThemeNoamundi;

            switch (region) {
                case "REGION_NOAMUNDI":
                    break;
                case "REGION_JAMSHEDPUR":
                    theme_id = R.style.SplashThemeJamshedpur;
                    break;
                case "REGION_BHUBANESWAR":
                    theme_id = R.style.SplashThemeBhubaneswar;
                    break;
                default:
                    break;
            }

            // The theme is applied before setContentView so the splash layout is inflated with the
            // region's theme.
            setTheme(theme_id);
            setContentView(R.layout.activity_splash_screen);
        }



        // Device security check; error codes 1, 2 and 6 lead to the security screen.
        int errorCode = 0;

        try {
            IntegrityChecker checker = new IntegrityChecker(this);
            checker.basicIntegrityOnly = true;
            checker.evaluationTypeEnabled = true;
            checker.compatibilityCheckEnabled = true;
            checker.securityRiskCheckEnabled = true;
            checker.check();
        } catch (ErrorCodeException exception) {
            // errorCode keeps its value of 0 only when check() returns without throwing.
            errorCode = exception.code;
        }
        switch (errorCode) {
            case 0:
                //All is good, proceed.
                handler.postDelayed(() -> {
                    Intent i = new Intent(SplashScreen.this, MainActivity.class);
                    // Finishing before starting the next screen keeps the splash out of the back
                    // stack, so Back cannot return to it.
                    finish();
                    startActivity(i);


                }, 3000);
                break;

            case 1:
            case 2:
            case 6:
                handler.postDelayed(() -> {

                    Intent intent = new Intent(SplashScreen.this, TempActivity.class);
                    finish();
                    startActivity(intent);

                }, 40);
                break;

            // Any other nonzero code takes the same 3000 ms path to MainActivity as code 0.
            default:
                handler.postDelayed(() -> {
                    Intent i = new Intent(SplashScreen.this, MainActivity.class);
                    finish();
                    startActivity(i);

                }, 3000);

            //encountering other errors
        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing a null token removes every pending runnable and message, including a launch not
        // yet run.
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            finish();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch on the splash.
        return true;
    }
}
