/*
 * Click listener that holds a SeekBarWithIntervals and the index of the tick it was created for.
 */
package app.leaderboard.listener;

import android.view.View;

import app.leaderboard.ui.CheckPointFragment;

import com.tcs.tatasteel.leaderboard.util.SeekBarWithIntervals;

public class SeekBarTickClickListener implements View.OnClickListener{
    public final SeekBarWithIntervals seekBar;
    /**
     * Tick position on the seek bar that this listener stands for; it is fixed at construction.
     */
    public final int index;
    public SeekBarTickClickListener(SeekBarWithIntervals seekBar, int index) {
        this.seekBar = seekBar;
        this.index = index;
    }
    @Override
    public void onClick(View v) {
        CheckPointFragment fragment = seekBar.checkPointFragment;
    }
}
