/*
 * Shows the tracking help layout, with the close button handled by TrackingHelpCloseListener.
 */
package com.tcs.tatasteel.tracking_and_search.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.base.android.common.helper.util.StorageUtils;
import app.tracking.runners.TrackingHelpCloseListener;

import com.tcs.tatasteel.R;

/** The tracking tab's help overlay, shown on its first visit. */
public class TrackingHelpScreenActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking_help_screen);
        findViewById(R.id.iv_help_close).setOnClickListener(new TrackingHelpCloseListener(this));
        // The "help_screen_tracking_done" flag is set as soon as the screen is created, not when
        // it is closed, so leaving it by any route counts as seen.
        StorageUtils.putBoolean(this, "help_screen_tracking_done", true);
    }
}
