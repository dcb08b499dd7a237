/*
 * Sets the mute state of a native call, but only if that call id is still
 * TgCallsBridge.activeCallId when the task runs. A stale id does nothing.
 */
package app.call;

import com.lorsazo.tgcalls.TgCallsNative;

public final class MuteTask implements Runnable {
    public final long callId;
    public final boolean muted;

    public MuteTask(long callId, boolean muted) {
        this.callId = callId;
        this.muted = muted;
    }

    @Override public final void run() {
        if (TgCallsBridge.activeCallId == callId) {
            TgCallsNative.nativeSetMuted(callId, muted);
        }
    }
}
