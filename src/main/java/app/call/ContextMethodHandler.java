/*
 * Answers only "showOnLockScreen". "on" counts as true only when it is exactly Boolean.TRUE, so a
 * missing argument turns it off. The toggle is queued on the UI thread, and the answer is sent
 * without waiting for it; it is true only if an activity was still held.
 */
package app.call;

import android.app.Activity;
import android.content.Context;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import lockscreen.LockScreenToggle;

import kotlin.jvm.internal.Intrinsics;

/** lock: "showOnLockScreen" {on} shows the host activity over the lock screen (and keeps the screen on), or stops. */
public abstract class ContextMethodHandler {
    public static void handle(Context context, MethodCall call, MethodChannel.Result result) {
        if (!Intrinsics.areEqual(call.method, "showOnLockScreen")) {
            result.notImplemented();
            return;
        }
        boolean on = Intrinsics.areEqual(call.argument("on"), Boolean.TRUE);
        Activity activity = LockBridge.activityRef != null ? LockBridge.activityRef.get() : null;
        if (activity != null) {
            activity.runOnUiThread(new LockScreenToggle(activity, on));
        }
        result.success(activity != null);
    }
}
