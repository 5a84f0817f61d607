/*
 * Static helpers shared by screens. They read the chosen region through StorageUtils and pick that
 * region's photo frames. They build marathon-scoped and timestamp preference keys, test a one-day
 * freshness window, and compare a dotted version from the server with the installed versionName.
 * There are also null-or-blank checks that treat the text "null" as empty, an activity-alive
 * check, a GPS check and dp-to-pixel conversion.
 */
package app.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.util.TypedValue;

import app.base.android.common.helper.util.StorageUtils;
import app.settings.store.AppConfig;
import app.settings.store.SessionPrefs;

import com.tcs.tatasteel.R;

/**
 * Region of the app (stored under "REGION_SELECTED") and the small checks and keys every screen shares.
 */
public final class RegionHelper {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, the window isDataFresh accepts.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final int[] NOAMUNDI_FRAMES = {R.drawable.frame_noamundi_1, R.drawable.frame_noamundi_2};
    private static final int[] JAMSHEDPUR_FRAMES = {R.drawable.frame_jamshedpur_1, R.drawable.frame_jamshedpur_2};

    private RegionHelper() {
    }

    /** The stored region; Noamundi, the region of every default branch, until one is chosen. */
    public static String getRegion(Context context) {
        String region = StorageUtils.getString(context, "REGION_SELECTED");
        return region == null ? "REGION_NOAMUNDI" : region;
    }

    public static boolean isNotEmpty(Object value) {
        // The text is trimmed first, so " " and " null " both count as empty, while isNotEmpty(0)
        // is true because "0" is text.
        return value != null && !value.toString().trim().isEmpty() && !"null".equals(value.toString().trim());
    }

    public static boolean isEmpty(Object value) {
        return !isNotEmpty(value);
    }

    public static boolean isContextValid(Activity activity) {
        // A finishing or destroyed activity fails, so callers skip UI work on it; isDestroyed
        // needs API level 17 or higher.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** A preference key of the current marathon. */
    public static String toRegionKey(String key) {
        // Scopes the key to AppConfig.marathon_name through SessionPrefs.joinWithUnderscore, so
        // each marathon gets its own entry.
        return SessionPrefs.joinWithUnderscore(key, AppConfig.marathon_name);
    }

    /** Whether the data saved under the key was saved less than a day ago. */
    public static boolean isDataFresh(Context context, String key) {
        // Having no timestamp means stale, and a non-numeric value throws NumberFormatException.
        // For example, a value saved at 1,000 is fresh up to 86,400,999 and stale from 86,401,000
        // on.
        String saved = StorageUtils.getString(context, SessionPrefs.joinWithUnderscore(key, "timestamp"));
        return saved != null && System.currentTimeMillis() - Long.parseLong(saved) < DAY_MILLIS;
    }

    public static void saveTimestamp(Context context, String key) {
        // Stores the time in milliseconds as decimal text, the form isDataFresh parses back.
        StorageUtils.putString(context, SessionPrefs.joinWithUnderscore(key, "timestamp"), String.valueOf(System.currentTimeMillis()));
    }

    /** Whether the version the server gave under the config key is newer than the installed one. */
    public static boolean hasNewVersion(Context context, String key) {
        // The server's version is read from the marathon-scoped key; blank or "null" text means no
        // update.
        String latest = StorageUtils.getString(context, toRegionKey(key));
        if (isEmpty(latest)) {
            return false;
        }
        try {
            String installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // Only the server value is trimmed, and a null versionName compares as "0". A
            // non-numeric part such as "1.2-beta" throws inside compareVersions and is caught
            // below as no update.
            return compareVersions(latest.trim(), installed == null ? "0" : installed) > 0;
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            return false;
        }
    }

    private static int compareVersions(String first, String second) {
        // Splits on dots and compares part by part as integers, with a missing part counting as 0.
        // "1.10" against "1.9" gives 10 > 9, so positive, and "2.0" against "2" gives 0.
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    public static boolean isGpsOff(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Having no location service is treated as GPS off.
        return manager == null || !manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel; for example, 10 dp at density 1.5 gives 15 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    private static int[] frames(Context context) {
        // Any other region gives an empty array, so getFrameCount returns 0 and getFrameResource
        // throws for every position.
        switch (getRegion(context)) {
            case "REGION_JAMSHEDPUR":
                return JAMSHEDPUR_FRAMES;
            case "REGION_NOAMUNDI":
                return NOAMUNDI_FRAMES;
            default:
                return new int[0];
        }
    }

    /** Number of photo frames of the region. */
    public static int getFrameCount(Context context) {
        return frames(context).length;
    }

    public static int getFrameResource(Context context, int position) {
        // position must be from 0 to getFrameCount() - 1, or this throws
        // ArrayIndexOutOfBoundsException.
        return frames(context)[position];
    }

    public static String normalize(String hash) {
        // Removes leading and trailing whitespace only; a null hash throws.
        return hash.trim();
    }

    public static String formatHash(String hash) {
        // Removes every "\n" anywhere in the text; carriage returns and spaces stay.
        return hash.replace("\n", "");
    }
}
