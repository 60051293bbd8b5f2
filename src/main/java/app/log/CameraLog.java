/*
 * Static wrappers over android.util.Log that pass the throwable last, so its stack trace is
 * logged.
 */
package app.log;

import android.util.Log;

public final class CameraLog {
    public static void warn(Throwable error, String tag, String message) {
        Log.w(tag, message, error);
    }

    public static void error(Throwable error, String tag, String message) {
        Log.e(tag, message, error);
    }
}
