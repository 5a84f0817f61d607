/*
 * Click handler tied to one interval of a SeekBarWithIntervals; a click asks the fragment that the
 * seek bar points to to select the checkpoint at the stored index.
 */
package app.leaderboard.listener;

import android.view.View;

import app.leaderboard.ui.CheckPointFragment;

import com.tcs.tatasteel.leaderboard.util.SeekBarWithIntervals;

public class SeekBarIntervalClickListener implements View.OnClickListener{
    public final SeekBarWithIntervals seekBar;
    public final int index;
    public SeekBarIntervalClickListener(SeekBarWithIntervals seekBar, int index) {
        this.seekBar = seekBar;
        this.index = index;
    }
    @Override
    public void onClick(View v) {
        // The seek bar's checkPointFragment must already be set, as
        // CheckPointFragment.onCreateView does, before any click arrives.
        CheckPointFragment fragment = seekBar.checkPointFragment;
        fragment.selectCheckpoint(index);
    }
}
