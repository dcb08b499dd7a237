/*
 * Finishes the given activity when run; the kind argument is accepted but never stored or read.
 */
package app.notification;

import android.app.Activity;

/** Closes the ring screen once the ring ends (kind 1, the only kind posted). */
public final class UiTask implements Runnable {
    public final Activity activity;

    public UiTask(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
