// Stand-in for CameraX's Logger (renamed).
package app.core;

import android.util.Log;

/**
 * Always logs; CameraX's Logger checks log level first.
 */
public final class Preconditions {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warnWithError(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
