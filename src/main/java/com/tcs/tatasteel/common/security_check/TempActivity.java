package com.tcs.tatasteel.common.security_check;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tcs.tatasteel.R;

/** Shown instead of the app when the device fails the integrity check. */
public class TempActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText(R.string.device_check_failed);
        setContentView(message);
    }
}
