package transition;

import android.os.Build;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {

    public void transformPage(View view, float position) {

        // setTranslationZ exists only from API 21 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // Pages right of centre get negative Z and draw beneath. For example, position 0.5 on
            // a 1080-pixel-wide page gives -540.
            view.setTranslationZ(-position * view.getWidth());
        }

        // Alpha fades with distance from centre, so position 0.25 gives 0.75. Pages at or beyond
        // ±1 keep 0.01 rather than 0.
        if (position <= -1f || position >= 1f) {
            // This page is off-screen.
            view.setAlpha(0.01f);

        } else if (position == 0f) {
            // This page is in the center.
            view.setAlpha(1f);

        } else {
            // This page is partly visible.
            // Calculate alpha. Range [0,1]
            view.setAlpha(1 - Math.abs(position));
        }
    }
}
