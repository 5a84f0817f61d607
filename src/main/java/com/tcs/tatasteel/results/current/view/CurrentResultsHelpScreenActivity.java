/*
 * Shows the current-results help layout, makes the close image finish the activity, and stores
 * true under help_screen_current_results_done during onCreate, so the flag is set when the screen
 * opens rather than when it closes.
 */
package com.tcs.tatasteel.results.current.view;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.base.android.common.helper.util.StorageUtils;

import com.tcs.tatasteel.R;

public class CurrentResultsHelpScreenActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_results_help_screen);
        ImageView imgHelpClose = findViewById(R.id.iv_help_close);
        imgHelpClose.setOnClickListener(v -> finish());
        StorageUtils.putBoolean(CurrentResultsHelpScreenActivity.this, "help_screen_current_results_done", true);
    }
}
