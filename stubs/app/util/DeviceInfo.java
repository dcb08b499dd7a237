// Stand-in for Media3's device description (renamed).
package app.util;

import android.os.Build;

public final class DeviceInfo {
    public static String summary = Build.MANUFACTURER + " " + Build.MODEL;
}
