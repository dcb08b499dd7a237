/*
 * Holds process-wide native call state shared by start, NativeCallListener and StartCallTask.
 * start does its checks and setup on the caller's thread, then queues the native start on the
 * single executor, where the start and the later stop cleanup run in order.
 */
package app.call;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import app.media.ResourceHolder;
import calls.AudioRouting;
import com.lorsazo.tgcalls.TgCallsNative;

import io.flutter.plugin.common.EventChannel;

import mediasource.ValueTriple;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide state of the native call: native work runs on one daemon thread, results and
 * events are delivered on the main thread.
 */
public final class TgCallsBridge {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single thread keeps native calls in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new DaemonThreadFactory());
    // The stream the running call's events go to; null while Dart does not listen.
    public static EventChannel.EventSink eventSink;
    // Native handle of the running call, 0 when none.
    public static volatile long activeCallId;
    public static AudioRouting audioRouting;
    // (network type reader, ConnectivityManager, NetworkWatcher) while a call runs.
    public static ValueTriple networkMonitor;

    // Starts the call on the executor; the callback answers on the main thread.
    public static void start(Context context, String params, byte[] key, boolean outgoing, EventChannel.EventSink sink,
            CallStartCallback callback) {
        // Throws NullPointerException here when key is null, before anything is queued.
        key.getClass();
        // The engine must be loaded and given the context before its first call.
        if (!TgCallsNative.INSTANCE.init(context)) throw new IllegalStateException("tgcalls library not available");
        // Created on the caller's thread; NativeCallListener.onStopped clears it when this call
        // stops.
        audioRouting = new AudioRouting((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        executor.execute(new StartCallTask(params, key, outgoing, new NativeCallListener(), callback, sink,
                new ResourceHolder(context)));
    }
}
