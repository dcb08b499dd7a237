/*
 * Runs later to close an incoming ring: it reads the pending call from CallNotifier, ends it, then
 * reports the reason to Dart with the call's id and an empty map. If no call is pending when it
 * fires, it does nothing.
 */
package actions;

import android.content.Context;

import app.call.CallSession;
import call.notify.CallNotifier;

import java.util.Collections;

/**
 * Ends the ring and tells Dart why: 3 = ring timeout, 4/6 = the caller gave up ("missed"),
 * 5/7 = answered on another device ("elsewhere"). Only the first two post a missed-call notice.
 */
public final class DelayedAction implements Runnable {
    public final Context context;
    public final int id;

    public DelayedAction(Context context, int id) {
        this.context = context;
        this.id = id;
    }

    @Override
    public void run() {
        CallSession call = CallNotifier.pendingCall;
        if (call == null) return;
        boolean elsewhere = id == 5 || id == 7;
        CallNotifier.endCall(context, !elsewhere);
        // Any id other than 3, 5 and 7 counts as "missed". For example, id 4 gives elsewhere
        // false, so it calls endCall(context, true) and sends "missed".
        CallNotifier.dispatchCallEvent(id == 3 ? "timeout" : elsewhere ? "elsewhere" : "missed",
                call.callId, Collections.emptyMap());
    }
}
