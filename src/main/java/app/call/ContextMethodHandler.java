package app.call;

import android.app.Activity;
import android.content.Context;

import lockscreen.LockScreenToggle;

/** lock: "showOnLockScreen" {on} shows the host activity over the lock screen (and keeps the screen on), or stops. */
public abstract class ContextMethodHandler {
    public static void handle(Context context, tc.o_2 call, sc.l_2 result) {
        if (!zd.g_2.a(call.a, "showOnLockScreen")) {
            result.notImplemented();
            return;
        }
        boolean on = zd.g_2.a(call.a("on"), Boolean.TRUE);
        Activity activity = LockBridge.activityRef != null ? LockBridge.activityRef.get() : null;
        if (activity != null) {
            activity.runOnUiThread(new LockScreenToggle(activity, on));
        }
        result.success(activity != null);
    }
}
