package app.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/** The screen's density bucket, which picks the padding the course map leaves around the route. */
public class DensityHelper {
    /** Map paddings in pixels for xxhdpi, xhdpi, hdpi, mdpi and ldpi. */
    public static final int[] mapPaddings = {150, 100, 75, 50, 40};
    public String densityBucket;
    public int mapPadding;

    public DensityHelper(Activity activity) {
        int dpi = activity.getResources().getDisplayMetrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_LOW) {
            densityBucket = "ldpi";
        } else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            densityBucket = "mdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            densityBucket = "hdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            densityBucket = "xhdpi";
        } else {
            densityBucket = "xxhdpi";
        }
        mapPadding = mapPaddings[3];
    }
}
