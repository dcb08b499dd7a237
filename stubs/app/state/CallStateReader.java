// Stand-in for firebase_messaging's and CameraX's helpers and an emoji2 load callback (merged class).
package app.state;

import android.content.Context;

public class CallStateReader {
    // Push messaging is not rebuilt, so the app never counts as in the foreground for it.
    public static boolean isInForeground(Context context) {
        return false;
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public void onFailed(Throwable error) {
    }
}
