// Stand-in for the camera plugin's error logger (renamed).
package yc;

import android.util.Log;

public final class c1_2 {
    public static void a(String label, Throwable error) {
        Log.e("Camera", label, error);
    }
}
