/*
 * One-shot global layout listener that stores half of a layout's measured width on the seek bar
 * and then unregisters itself.
 */
package app.leaderboard.listener;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.tcs.tatasteel.leaderboard.util.SeekBarWithIntervals;

public class SeekBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SeekBarWithIntervals seekBar;
    public final LinearLayout layout;

    public SeekBarLayoutListener(SeekBarWithIntervals seekBar,
                                 LinearLayout layout) {
        this.seekBar = seekBar;
        this.layout = layout;
    }
    @Override
    public void onGlobalLayout() {
        seekBar.halfWidth = 0;
        // Integer division rounds down, so a layout 301 px wide gives a halfWidth of 150.
        seekBar.halfWidth = layout.getWidth() / 2;
        final ViewTreeObserver vto = layout.getViewTreeObserver();
        // Removing itself makes this run once, after the first layout pass, rather than on every
        // later layout.
        vto.removeGlobalOnLayoutListener(this);
    }
}
