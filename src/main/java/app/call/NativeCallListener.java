/*
 * Receives the native engine's callbacks and turns each one into a map with a "type" key. The map
 * is posted to the main thread and sent to TgCallsBridge.eventSink if a sink is set at that
 * moment; with no listener, events are dropped. onStopped also posts cleanup of the shared call
 * state.
 */
package app.call;

import com.lorsazo.tgcalls.TgCallsListener;

import io.flutter.plugin.common.EventChannel;

import java.util.HashMap;

/** Forwards the native call's callbacks, on the main thread, to the tgcalls event stream. */
public final class NativeCallListener implements TgCallsListener {
    // Set once the start is known to have succeeded.
    public long callId;

    @Override public final void onState(int state) { emit("state", "state", state); }

    @Override public final void onStopped(String reason) {
        TgCallsBridge.handler.post(() -> {
            // The engine is done with this call: free its handle.
            if (TgCallsBridge.activeCallId == callId) {
                TgCallsBridge.activeCallId = 0;
                TgCallsBridge.audioRouting = null;
            }
            TgCallsBridge.executor.execute(new NativeCallTask(callId, 0));
        });
        // Posted after the cleanup on the same main handler, so the shared state is reset before
        // Dart sees "stopped".
        emit("stopped", "reason", reason);
    }

    @Override public final void onSignalingData(byte[] data) { emit("signaling", "data", data); }

    @Override public final void onAudioLevel(float level) { emit("audioLevel", "level", level); }

    @Override public final void onRemoteMediaState(int audio, int video) {
        emit("remoteMediaState", "audio", audio, "video", video);
    }

    @Override public final void onSignalBars(int bars) { emit("signalBars", "bars", bars); }

    @Override public final void onRemoteBatteryLow(boolean low) { emit("remoteBatteryLow", "low", low); }

    private void emit(String type, Object... keyValues) {
        HashMap<String, Object> event = new HashMap<>();
        event.put("type", type);
        // keyValues alternate key and value. For example, ("audio", 1, "video", 0) gives {type,
        // audio: 1, video: 0}.
        for (int i = 0; i < keyValues.length; i += 2) event.put((String) keyValues[i], keyValues[i + 1]);
        TgCallsBridge.handler.post(() -> {
            EventChannel.EventSink sink = TgCallsBridge.eventSink;
            if (sink != null) sink.success(event);
        });
    }
}
