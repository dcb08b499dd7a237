// Stand-in for AndroidX core's ContextCompat.startForegroundService (renamed).
package f3;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class i_2 {
    public static void j(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= 26) context.startForegroundService(intent);
        else context.startService(intent);
    }
}
