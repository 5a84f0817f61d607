/*
 * Static helpers only: one joins any number of strings with no separator, the other logs at debug
 * level.
 */
package app.text;

import android.util.Log;

/** String helpers of the CMS pages. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(String... parts) {
        return String.join("", parts);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
