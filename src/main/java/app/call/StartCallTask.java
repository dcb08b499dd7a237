/*
 * Starts a native call with the endpoint, key, video flag and listener, then posts a
 * CallStartedTask with the resulting id to TgCallsBridge.handler. The next step of starting a call
 * therefore runs on that handler's thread, with the callback, sink, listener and sender passed
 * through unchanged.
 */
package app.call;

import app.media.ResourceHolder;

import io.flutter.plugin.common.EventChannel;

import launch.CallStartedTask;

import com.lorsazo.tgcalls.TgCallsNative;

// Starts the native call and posts the result to the bridge's handler.
public final class StartCallTask implements Runnable {
    public final String endpoint;
    public final byte[] key;
    public final boolean video;
    public final NativeCallListener listener;
    public final CallStartCallback callback;
    public final EventChannel.EventSink sink;
    public final ResourceHolder sender;

    public StartCallTask(
        String endpoint,
        byte[] key,
        boolean video,
        NativeCallListener listener,
        CallStartCallback callback,
        EventChannel.EventSink sink,
        ResourceHolder sender
    ) {
        this.endpoint = endpoint;
        this.key = key;
        this.video = video;
        this.listener = listener;
        this.callback = callback;
        this.sink = sink;
        this.sender = sender;
    }

    @Override public final void run() {
        TgCallsNative nativeLib = TgCallsNative.INSTANCE;
        Long callId = nativeLib.start(endpoint, key, video, listener);
        // A null result from start is passed on as 0.
        long id = (callId != null) ? callId : 0;
        TgCallsBridge.handler.post(
            new CallStartedTask(id, callback, sink, listener, sender)
        );
    }
}
