package com.tcs.tatasteel.leaderboard.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.leaderboard.listener.SeekBarPaddingLayoutListener;
import app.leaderboard.ui.CheckPointFragment;

/** The leaderboard's checkpoint selector: a bar with the checkpoints as intervals under it. */
public class SeekBarWithIntervals extends LinearLayout {
    public CheckPointFragment checkPointFragment;
    public LinearLayout intervalLayout;
    public int halfWidth;

    public SeekBarWithIntervals(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        intervalLayout = new LinearLayout(context);
        addView(intervalLayout);
        getViewTreeObserver().addOnGlobalLayoutListener(new SeekBarPaddingLayoutListener(this, this));
    }
}
