/*
 * Keeps a static weak reference to an activity, null until something sets it.
 */
package holder;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityHolder {
    public static WeakReference<Activity> activity;
}
