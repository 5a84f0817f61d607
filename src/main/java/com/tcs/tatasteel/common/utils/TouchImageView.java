/*
 * Pinch zoom for an image. While zoom is enabled, touches go only to a scale detector, which
 * multiplies the current scale by each gesture step and applies it to the view's scaleX and
 * scaleY; otherwise touches get the normal ImageView handling.
 */
package com.tcs.tatasteel.common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that the user can pinch to zoom once zoom is enabled. */
public class TouchImageView extends AppCompatImageView {
    private final ScaleGestureDetector scaleDetector;
    private boolean zoomEnabled;
    private float scale = 1f;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped between 1 and 4. For example, at scale 3 a step of 1.5 gives 4.5, which
                // is kept at 4, and zooming out never goes below the original size.
                scale = Math.max(1f, Math.min(scale * detector.getScaleFactor(), 4f));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return zoomEnabled ? scaleDetector.onTouchEvent(event) : super.onTouchEvent(event);
    }
}
