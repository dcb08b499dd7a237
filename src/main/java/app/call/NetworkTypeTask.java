/*
 * Passes a network type to the native call when the call id still matches
 * TgCallsBridge.activeCallId, so a task queued for a call that is no longer active does nothing.
 * Both kind values run the same code.
 */
package app.call;

import com.lorsazo.tgcalls.TgCallsNative;

public final class NetworkTypeTask implements Runnable {
    public final int kind;
    public final long callId;
    public final int networkType;

    /**
     * kind comes last in the constructor, after callId and networkType.
     */
    public NetworkTypeTask(long callId, int networkType, int kind) {
        this.kind = kind;
        this.callId = callId;
        this.networkType = networkType;
    }

    @Override public final void run() {
        switch (kind) {
            case 0: {
                if (TgCallsBridge.activeCallId == callId) {
                    TgCallsNative.nativeSetNetworkType(callId, networkType);
                }
                break;
            }
            default: {
                if (TgCallsBridge.activeCallId == callId) {
                    TgCallsNative.nativeSetNetworkType(callId, networkType);
                }
            }
        }
    }
}
