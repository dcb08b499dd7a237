/*
 * The reference is weak, so holding it never keeps the activity alive, and get() may return null.
 */
package app.call;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** The host activity that the lock channel acts on. */
public abstract class LockBridge {
    public static WeakReference<Activity> activityRef;
}
