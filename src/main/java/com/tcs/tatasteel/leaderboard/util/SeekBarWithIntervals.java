/*
 * A vertical layout with a SeekBar above a row of equal-width name labels, one label per
 * checkpoint. setIntervals rebuilds the labels and sets the bar's range so that each label index
 * is one step. A checkpoint is chosen either by releasing the thumb, which passes its progress to
 * checkPointFragment, or by tapping a label, which SeekBarIntervalClickListener handles with that
 * label's index.
 */
package com.tcs.tatasteel.leaderboard.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.leaderboard.listener.SeekBarIntervalClickListener;
import app.leaderboard.listener.SeekBarPaddingLayoutListener;
import app.leaderboard.ui.CheckPointFragment;

import java.util.List;

/** The leaderboard's checkpoint selector: a seek bar with one step per split, and the splits' names beneath it. */
public class SeekBarWithIntervals extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    /**
     * Must be set before the user releases the thumb, because onStopTrackingTouch calls it without
     * a null check.
     */
    public CheckPointFragment checkPointFragment;
    public LinearLayout intervalLayout;
    public int halfWidth;
    public SeekBar seekBar;

    public SeekBarWithIntervals(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(this);
        intervalLayout = new LinearLayout(context);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(intervalLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setIntervals(List<String> names) {
        intervalLayout.removeAllViews();
        for (int i = 0; i < names.size(); i++) {
            LinearLayout interval = new LinearLayout(getContext());
            interval.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView name = new TextView(getContext());
            name.setText(names.get(i));
            interval.addView(name);
            interval.setOnClickListener(new SeekBarIntervalClickListener(this, i));
            intervalLayout.addView(interval, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            // Only the first label is watched for layout, through a SeekBarPaddingLayoutListener
            // given this view and that label.
            if (i == 0) {
                interval.getViewTreeObserver().addOnGlobalLayoutListener(new SeekBarPaddingLayoutListener(this, interval));
            }
        }
        // The maximum is the last index: 5 names give steps 0 to 4. An empty list gives 0 instead
        // of -1.
        seekBar.setMax(Math.max(names.size() - 1, 0));
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        checkPointFragment.selectCheckpoint(bar.getProgress());
    }
}
