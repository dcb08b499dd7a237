/*
 * Stores the activity in LockBridge as a weak reference so it can still be collected; passing null
 * clears it.
 */
package core;

import android.app.Activity;

import app.call.LockBridge;

import java.lang.ref.WeakReference;

/** Hands the host activity (or null once it is gone) to the channels that act on it. */
public final class ActivityBinder {
    public static void bind(Activity activity) {
        LockBridge.activityRef = activity == null ? null : new WeakReference<>(activity);
    }
}
