/*
 * Passes the activity and the on flag to CallNotifier.setShowOnLockScreen when run, so the change
 * can be handed to any thread or handler to apply later.
 */
package lockscreen;

import android.app.Activity;

import call.notify.CallNotifier;

/** Shows the activity over the lock screen (turning the screen on), or stops. */
public final class LockScreenToggle implements Runnable {
    public final Activity activity;
    public final boolean on;

    public LockScreenToggle(Activity activity, boolean on) {
        this.activity = activity;
        this.on = on;
    }

    @Override
    public void run() {
        CallNotifier.setShowOnLockScreen(activity, on);
    }
}
