/*
 * Finishes a call start on the main thread. A nonzero id becomes the active call, together with
 * its event sink, the listener's id and a network watcher on the default network. A zero id marks
 * a failed start. Either way the callback receives the id.
 */
package launch;

import android.net.ConnectivityManager;

import app.call.CallStartCallback;
import app.call.NativeCallListener;
import app.call.TgCallsBridge;
import app.media.ResourceHolder;
import calls.NetworkWatcher;

import io.flutter.plugin.common.EventChannel;

import mediasource.ValueTriple;

/** Runs on the main thread after the native start: makes the call the active one and answers. */
public final class CallStartedTask implements Runnable {
    public final long callId;
    public final CallStartCallback callback;
    public final EventChannel.EventSink sink;
    public final NativeCallListener listener;
    public final ResourceHolder networkReader;

    public CallStartedTask(long callId, CallStartCallback callback, EventChannel.EventSink sink, NativeCallListener listener,
            ResourceHolder networkReader) {
        this.callId = callId;
        this.callback = callback;
        this.sink = sink;
        this.listener = listener;
        this.networkReader = networkReader;
    }

    @Override public final void run() {
        if (callId != 0) {
            TgCallsBridge.activeCallId = callId;
            TgCallsBridge.eventSink = sink;
            listener.callId = callId;
            // The engine follows the device's network type while the call runs.
            ConnectivityManager manager = (ConnectivityManager) networkReader.primary;
            NetworkWatcher watcher = new NetworkWatcher(networkReader);
            manager.registerDefaultNetworkCallback(watcher);
            TgCallsBridge.networkMonitor = new ValueTriple(networkReader, manager, watcher);
        } else if (TgCallsBridge.activeCallId == 0) {
            // The start failed and no call runs: speaker has no audio route to change.
            TgCallsBridge.audioRouting = null;
        }
        // Runs after success and failure alike, so the caller always gets an answer; 0 means the
        // start failed.
        callback.onStarted(callId);
    }
}
