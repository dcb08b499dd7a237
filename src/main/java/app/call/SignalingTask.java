/*
 * Runnable that hands a signaling byte array to the native library and skips it when callId is no
 * longer the active call. kind picks a branch, but both branches run the same code.
 */
package app.call;

import com.lorsazo.tgcalls.TgCallsNative;

// Passes signaling data to the native call if it is still the active one.
public final class SignalingTask implements Runnable {
    public final int kind;
    public final long callId;
    public final byte[] data;

    public SignalingTask(long callId, int kind, byte[] data) {
        this.kind = kind;
        this.callId = callId;
        // The array reference is stored as given, so its contents must not change before run
        // executes.
        this.data = data;
    }

    @Override public final void run() {
        switch (kind) {
            case 0: {
                if (TgCallsBridge.activeCallId == callId) {
                    TgCallsNative.nativeReceiveSignaling(callId, data);
                }
                break;
            }
            default: {
                if (TgCallsBridge.activeCallId == callId) {
                    TgCallsNative.nativeReceiveSignaling(callId, data);
                }
            }
        }
    }
}
