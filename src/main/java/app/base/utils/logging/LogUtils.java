/*
 * Writes a message to the debug log under the given tag.
 */
package app.base.utils.logging;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
