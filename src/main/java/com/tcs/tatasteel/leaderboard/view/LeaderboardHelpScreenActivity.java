/*
 * Shows the leaderboard help layout, attaches a CloseClickListener built from this activity to the
 * close image, and stores true under help_screen_leaderboard_done as soon as the screen is
 * created.
 */
package com.tcs.tatasteel.leaderboard.view;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.base.android.common.helper.util.StorageUtils;

import app.leaderboard.ui.CloseClickListener;

import com.tcs.tatasteel.R;

public class LeaderboardHelpScreenActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard_help_screen);
        ImageView imgHelpClose = findViewById(R.id.iv_help_close);
        imgHelpClose.setOnClickListener(new CloseClickListener(this));
        // The flag is written in onCreate, not when the close image is tapped, so it is set even
        // if the user leaves the screen some other way.
        StorageUtils.putBoolean(LeaderboardHelpScreenActivity.this, "help_screen_leaderboard_done", true);
    }
}
