// Stand-in for Media3's Util (renamed), with the members the merged code calls.
package util;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * createHandler ignores its callback, while Media3 passes the callback to the new Handler.
 */
public final class Util {
    public static final String DEVICE_NAME = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    // Milliseconds to microseconds; the unset time and the end of source pass through.
    public static long convertTime(long ms) {
        return ms == -9223372036854775807L || ms == Long.MIN_VALUE ? ms : ms * 1000;
    }

    public static long usToMs(long us) {
        return us == -9223372036854775807L || us == Long.MIN_VALUE ? us : us / 1000;
    }

    public static Handler createHandler(Object callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public static long normalizeTime(long time) {
        return time;
    }
}
