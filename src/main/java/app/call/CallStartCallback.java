/*
 * Passes the result of the native start to a Flutter result. A callId of 0 means the start failed
 * and is answered with the engine's last error; any other value is returned as the new call's
 * handle.
 */
package app.call;

import com.lorsazo.tgcalls.TgCallsNative;
import io.flutter.plugin.common.MethodChannel;

/** Answers the tgcalls "start" call once the native start is done. */
public final class CallStartCallback {
    public final MethodChannel.Result result;

    // kind is the merged callback's id; 1 (start) is the only one.
    public CallStartCallback(MethodChannel.Result result, int kind) {
        this.result = result;
    }

    public final void onStarted(long callId) {
        if (callId == 0) result.error("tgcalls", TgCallsNative.INSTANCE.lastError(), null);
        else result.success(callId);
    }
}
