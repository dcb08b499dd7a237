// Stand-in for AndroidX core's ContextCompat.checkSelfPermission.
package permissions;

import android.content.Context;
import android.os.Process;

public final class PermissionUtils {
    public static int checkSelfPermission(Context context, String permission) {
        // A null permission is not rejected here, unlike AndroidX, which throws.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
