package app.notification;

import android.app.Activity;

/** Closes the ring screen once the ring ends (kind 1, the only kind posted). */
public final class UiTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public UiTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
