// Stand-in for the swipe-reveal-layout library's SwipeRevealLayout (com.chauthai.swipereveallayout:swipe-reveal-layout),
// which no registry here serves. A FrameLayout whose last child (the main view) slides aside when swiped from the
// right edge, revealing the first child (the secondary view, e.g. a delete button) beneath it.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    private float downX;
    private boolean opened;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animation) {
        slide(true);
    }

    public void close(boolean animation) {
        slide(false);
    }

    private void slide(boolean open) {
        opened = open && getChildCount() > 1;
        if (getChildCount() > 0) {
            getChildAt(getChildCount() - 1).setTranslationX(opened ? -getChildAt(0).getWidth() : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > 24;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > 24) {
                slide(dx < 0);
            }
        }
        return true;
    }
}
