/*
 * Runs CallNotifier.rejectCall for the stored call and swallows any exception, so a failed
 * rejection never ends the running thread; the id is not stored.
 */
package tasks;

import app.call.CallSession;
import call.notify.CallNotifier;

/** Background call work by id: 10 = reject the call at the backend as busy (failures are dropped). */
public final class CallTask implements Runnable {
    public final CallSession call;

    public CallTask(int id, CallSession call) {
        this.call = call;
    }

    @Override
    public void run() {
        try {
            CallNotifier.rejectCall(call);
        } catch (Exception ignored) {
        }
    }
}
