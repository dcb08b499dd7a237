// Stand-in for CameraX's Logger (renamed).
package app.tasks;

import android.util.Log;

public final class LogSessionFactory {
    public static void warn(String message) {
        Log.w("AudioSource", message);
    }
}
