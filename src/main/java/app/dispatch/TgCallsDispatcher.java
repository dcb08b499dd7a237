/*
 * Packs many unrelated callbacks into one class. Each instance stores a kind and two objects, and
 * each interface method casts those objects to the types it needs; where one method serves several
 * uses, kind picks the branch. The callbacks cover camera surface processing, media metric
 * updates, loading and deleting stored events in SQLite, traced component creation, request
 * bookkeeping, and a method channel that routes call-control commands to a native bridge. The
 * channel handler also reads and clears static fields of TgCallsBridge, such as the active call id
 * and the network monitor, and hands native work to its executor.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaCodecInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;

import core.ArgumentlessTask;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import mediasource.LoadInfo;
import mediasource.SourceEventDispatcher;
import mediasource.SourceEventListener;
import mediasource.ValueTriple;

import com.lorsazo.tgcalls.TgCallsNative;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FirebaseMessagingService;

import extractors.InfoExtractor;

import concurrent.ResultFuture;

import media.MediaTimeline;
import media.EventFlags;
import media.TrackFormat;
import media.PlayerHandle;

import listeners.FinishedCallback;

import events.EventBatch;

import camera.ColorRange;
import camera.TransformListener;
import camera.RequestedSurface;
import camera.StreamInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import state.StateObserver;
import state.StateValue;
import state.ContextBuilder;

import capture.CaptureWrapper;
import capture.CaptureNode;

import transform.CodecChecks;
import transform.CodecFilter;

import messaging.EncodingCallback;

import plugin.PluginSink;

import app.call.SignalingTask;
import app.call.TgCallsBridge;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Methods that switch on kind treat any unlisted kind as their default branch, so an instance must
 * be built with the kind its consumer expects; methods without a switch ignore kind.
 */
public final class TgCallsDispatcher implements futures.FutureResolver, components.ComponentCreator, util.ValueConsumer,
        futureutils.AsyncTransform, StateObserver, FinishedCallback, listeners.ListenerInvocation, CodecFilter,
        sync.GuardedSection, eventstore.DatabaseFunction, tasks.CompletionListener, tasks.TaskContinuation,
        TransformListener, MethodChannel.MethodCallHandler {
    // Selects which of the merged callbacks this instance runs.
    public final int kind;
    /**
     * What primary and secondary hold is set by kind and by the method that reads them; every
     * method casts without checking, so a mismatched pair fails with ClassCastException.
     */
    public final Object primary;
    public final Object secondary;

    /**
     * Fixes kind 0, pairing a merging processor with the color range that startFuture passes on
     * for renderer setup.
     */
    public TgCallsDispatcher(MergingSurfaceProcessor processor, ColorRange range) {
        kind = 0;
        Map map = Collections.EMPTY_MAP;
        this.primary = processor;
        this.secondary = range;
    }

    /**
     * The pending task is ignored; the stored Intent is handed to the stored messaging service.
     */
    @Override
    public void handleIntent(tasks.PendingTask task) {
        ((FirebaseMessagingService) this.primary).a((Intent) this.secondary);
    }

    @Override
    public int supportsCodec(MediaCodecInfo mediaCodecInfo) {
        String mimeType = (String) this.primary;
        media.FormatDetails details = (media.FormatDetails) this.secondary;
        // A codec that passes the support check for this mime type and format scores 0; any other
        // codec scores Integer.MAX_VALUE.
        if (CodecChecks.isSupported(mediaCodecInfo, mimeType, details)) {
            return 0;
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public void accept(Object obj) {
        // Reports a format change to one listener, using the dispatcher's window index and period
        // id as they are at call time.
        SourceEventDispatcher dispatcher = (SourceEventDispatcher) this.primary;
        LoadInfo info = (LoadInfo) this.secondary;
        ((SourceEventListener) obj).onFormatChanged(dispatcher.windowIndex, dispatcher.periodId, info);
    }

    @Override
    public Object applyToDatabase(Object obj) {
        eventstore.EventStore store = (eventstore.EventStore) this.primary;
        transport.DeliveryContext context = (transport.DeliveryContext) this.secondary;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        eventstore.StoreConfig config = store.config;
        // First loads up to loadBatchSize events for the requested priority, then tops the list up
        // from the other priorities in enum order. With loadBatchSize 10 and 4 events found, the
        // next priority may add up to 6; once the list holds 10, the loop stops.
        ArrayList list = store.loadEvents(database, context, config.loadBatchSize);
        for (levels.DeliveryPriority level : levels.DeliveryPriority.values()) {
            if (level != context.priority) {
                int remaining = config.loadBatchSize - list.size();
                if (remaining <= 0) {
                    break;
                }
                ContextBuilder contextBuilder = transport.DeliveryContext.builder();
                contextBuilder.setName(context.backendName);
                if (level == null) {
                    metrics.Checks.fail("Null priority");
                    return null;
                }
                contextBuilder.priority = level;
                // Each extra context keeps the backend name and extras and swaps only the
                // priority, so topped-up events come from the same backend.
                contextBuilder.extras = context.extras;
                list.addAll(store.loadEvents(database, contextBuilder.build(), remaining));
            }
        }
        HashMap map = new HashMap<>();
        // Builds a selection such as event_id IN (3,8,12) from the loaded ids, with a comma
        // between ids but none after the last.
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (int i = 0; i < list.size(); i++) {
            builder.append(((eventstore.StoredEvent) list.get(i)).id);
            if (i < list.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder selection = builder.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(),
                null, null, null, null);
        try {
            // Groups metadata rows by event id, so an event with three rows ends up with a set of
            // three entries under its id.
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                Set set = (Set) map.get(eventId);
                if (set == null) {
                    set = new HashSet<>();
                    map.put(eventId, set);
                }
                set.add(new eventstore.MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close();
        }
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            eventstore.StoredEvent stored = (eventstore.StoredEvent) iterator.next();
            long eventId = stored.id;
            // Events with no metadata rows stay as loaded. Each other event is rebuilt with its
            // metadata added and replaces the original in place through the list iterator, so the
            // order is kept.
            if (!map.containsKey(eventId)) {
                continue;
            }
            container.Accessor eventBuilder = stored.event.toBuilder();
            for (eventstore.MetadataEntry entry : (Set<eventstore.MetadataEntry>) map.get(eventId)) {
                eventBuilder.addMetadata(entry.key, entry.value);
            }
            transport.DeliveryContext storedContext = stored.context;
            transport.EventRecord record = eventBuilder.build();
            iterator.set(new eventstore.StoredEvent(eventId, storedContext, record));
        }
        return list;
    }

    @Override
    public void bindPayload(Object obj) {
        metrics.EventMoment eventTime = (metrics.EventMoment) this.primary;
        LoadInfo info = (LoadInfo) this.secondary;
        metrics.MediaMetrics metricsListener = (metrics.MediaMetrics) (metrics.MetricsListener) obj;
        mediasource.PeriodId periodId = eventTime.periodId;
        // Without a period id the event is ignored, since no playback session can be looked up.
        if (periodId == null) {
            return;
        }
        TrackFormat format = (TrackFormat) info.trackFormat;
        int reason = info.selectionReason;
        metrics.SessionTracker sessions = metricsListener.sessions;
        MediaTimeline timeline = eventTime.timeline;
        String sessionId = sessions.sessionFor(timeline, periodId);
        ValueTriple update = new ValueTriple(format, reason, sessionId);
        int trackType = info.trackType;
        // Track types 0 and 2 store the update as pending video, 1 as pending audio and 3 as
        // pending text. For example, type 2 passes both inner checks and reaches pendingVideo,
        // while type 5 returns with nothing stored.
        if (trackType != 0) {
            if (trackType == 1) {
                metricsListener.pendingAudio = update;
                return;
            }
            if (trackType != 2) {
                if (trackType != 3) {
                    return;
                }
                metricsListener.pendingText = update;
                return;
            }
        }
        metricsListener.pendingVideo = update;
    }

    @Override
    public Object buildDeviceInfo(container.Accessor accessor) {
        switch (kind) {
            case 1:
                {
                    String targetSdkVersion;
                    String name = (String) this.primary;
                    InfoExtractor extractor = (InfoExtractor) this.secondary;
                    Context context = (Context) accessor.get(Context.class);
                    // Extractor type picks the reported value: 15 gives the target SDK, 16 the
                    // minimum SDK, 17 a form factor, and any other type a value derived from the
                    // installer package; missing application info or installer gives an empty
                    // string.
                    switch (extractor.type) {
                        case 15:
                            ApplicationInfo applicationInfo = context.getApplicationInfo();
                            targetSdkVersion = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                            break;
                        case 16:
                            ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                            targetSdkVersion = applicationInfo2 != null ? String.valueOf(applicationInfo2.minSdkVersion) : "";
                            break;
                        case 17:
                            // Checks run in order, so a device that reports both television and
                            // watch features is labelled tv; the embedded feature is checked only
                            // on API 26 and later.
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                                targetSdkVersion = "tv";
                            } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                targetSdkVersion = "watch";
                            } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                targetSdkVersion = "auto";
                            } else if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                targetSdkVersion = "embedded";
                            } else {
                                targetSdkVersion = "";
                            }
                            break;
                        default:
                            String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                            if (installerPackageName != null) {
                                targetSdkVersion = FirebaseCommonRegistrar.a(installerPackageName);
                                break;
                            } else {
                                targetSdkVersion = "";
                                break;
                            }
                    }
                    return new versions.VersionEntry(name, targetSdkVersion);
                }
            default:
                {
                    String name = (String) this.primary;
                    components.ComponentSpec spec = (components.ComponentSpec) this.secondary;
                    try {
                        // The trace section is named after the component, and calling endSection
                        // in finally keeps begin and end paired even when the creator throws.
                        Trace.beginSection(name);
                        return spec.creator.buildDeviceInfo(accessor);
                    } finally {
                        Trace.endSection();
                    }
                }
        }
    }

    @Override
    public Object removeEntry(tasks.PendingTask task) {
        messaging.RequestTracker tracker = (messaging.RequestTracker) this.primary;
        String key = (String) this.secondary;
        // Removal holds the tracker's monitor, so it cannot interleave with other blocks
        // synchronised on the same tracker; the task is returned unchanged, so the continuation
        // passes it through.
        synchronized (tracker) {
            ((collections.CompactMap) tracker.pending).remove(key);
        }
        return task;
    }

    @Override
    public void forwardEvent(StateValue value) {
        // The incoming value is ignored. Both branches forward the stored object to the stored
        // observer: a StreamInfo for kind 8 and an observed state otherwise.
        switch (kind) {
            case 8:
                {
                    StreamInfo info = (StreamInfo) this.primary;
                    ((StateObserver) this.secondary).forwardEvent(info);
                    return;
                }
            default:
                {
                    observers.ObservedState observed = (observers.ObservedState) this.primary;
                    ((StateObserver) this.secondary).forwardEvent(observed);
                    return;
                }
        }
    }

    @Override
    public void updateYuvFormat(camera.TransformInfo info) {
        glutil.TextureFormat format;
        gl.GlSurfaceProcessor processor = (gl.GlSurfaceProcessor) this.primary;
        // YUV sampling is chosen only for ten-bit HDR input that has a camera transform; HDR input
        // without a transform still gets DEFAULT.
        if (((RequestedSurface) this.secondary).colorRange.isTenBitHdr() && info.hasCameraTransform) {
            format = glutil.TextureFormat.YUV;
        } else {
            format = glutil.TextureFormat.DEFAULT;
        }
        gl.GlRenderer renderer = processor.renderer;
        // Both checks require an initialised renderer and a caller on the renderer's GL thread
        // before its input format is touched.
        glutil.GlChecks.checkInitialized(renderer.initialized, true);
        glutil.GlChecks.checkGlThread(renderer.glThread);
        // The external texture is rebound only when the format actually changes, so repeating the
        // same update does no GL work.
        if (renderer.inputFormat != format) {
            renderer.inputFormat = format;
            renderer.useTexture(renderer.externalTexture);
        }
    }

    @Override
    public Object flushEvents() {
        switch (kind) {
            case 14:
                {
                    upload.EventUploader uploader = (upload.EventUploader) this.primary;
                    Iterable storedEvents = (Iterable) this.secondary;
                    eventstore.EventStore store = uploader.eventStore;
                    // An empty batch issues no statement, so the DELETE is never built with an
                    // empty id list.
                    if (storedEvents.iterator().hasNext()) {
                        String statement = "DELETE FROM events WHERE _id in ".concat(eventstore.EventStore.toIdList(storedEvents));
                        store.getDatabase().compileStatement(statement).execute();
                    }
                    return null;
                }
            default:
                {
                    upload.EventUploader uploader = (upload.EventUploader) this.primary;
                    // Each entry maps a key to a dropped count, which is recorded in the metrics
                    // store with the invalid-payload reason; the Integer count is widened to long.
                    for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.secondary).entrySet()) {
                        eventstore.EventStore metricsStore = uploader.metricsStore;
                        long count = ((Integer) entry.getValue()).intValue();
                        String key = (String) entry.getKey();
                        metricsStore.recordDropped(count, health.DropReason.INVALID_PAYLOD, key);
                    }
                    return null;
                }
        }
    }

    public void stopCapture(plugin.PluginEvent event) {
        session.SessionFlag flag = (session.SessionFlag) this.primary;
        PluginSink sink = (PluginSink) this.secondary;
        // The flag is cleared before the event is delivered, so a sink that reads the flag already
        // sees capture as stopped.
        flag.active = false;
        sink.deliver(event);
    }

    @Override
    public void wrapCallback(Object obj, EventFlags flags) {
        metrics.EventCollector collector = (metrics.EventCollector) this.primary;
        PlayerHandle player = (PlayerHandle) this.secondary;
        metrics.MetricsListener listener = (metrics.MetricsListener) obj;
        // The batch pairs the event flags with the collector's event times, so the listener gets
        // both in a single onEvents call.
        EventBatch batch = new EventBatch(flags, collector.eventTimes);
        ((metrics.MediaMetrics) listener).onEvents(player, batch);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Context context = (Context) this.primary;
        Ref.ObjectRef messengerRef = (Ref.ObjectRef) this.secondary;
        // Any RuntimeException from a command is caught and returned as a channel error with code
        // tgcalls and the exception message; a null or unknown method name gets notImplemented.
        try {
            String method = call.method;
            if (method != null) {
                switch (method) {
                    case "speaker":
                        {
                            calls.AudioRouting routing = TgCallsBridge.audioRouting;
                            if (routing != null) {
                                // Only an argument equal to Boolean.TRUE turns the speaker on, so
                                // a missing or non-boolean value turns it off. Without a routing
                                // object the call still succeeds.
                                routing.speakerOn = Intrinsics.areEqual(call.argument("on"), Boolean.TRUE);
                                routing.applyRoute();
                            }
                            result.success(null);
                            return;
                        }
                    case "versions":
                        {
                            List<String> list = TgCallsNative.INSTANCE.versions();
                            result.success(list);
                            return;
                        }
                    case "networkType":
                        {
                            Integer type = (Integer) call.argument("type");
                            // A missing type argument defaults to 0.
                            int networkType = type != null ? type.intValue() : 0;
                            long handle = TgCallsBridge.activeCallId;
                            // An activeCallId of 0 means no call, so the update is dropped but
                            // still answered with success. The native work runs on the bridge
                            // executor, after this reply has been sent.
                            if (handle != 0L) {
                                TgCallsBridge.executor.execute(new app.call.NetworkTypeTask(handle, networkType, 1));
                            }
                            result.success(null);
                            return;
                        }
                    case "probePeer":
                        {
                            byte[] key = (byte[]) call.argument("key");
                            Boolean probed = Boolean.FALSE;
                            result.success(probed);
                            return;
                        }
                    case "probeStopPeer":
                        {
                            Boolean stopped = Boolean.FALSE;
                            result.success(stopped);
                            return;
                        }
                    case "signal":
                        {
                            byte[] data = (byte[]) call.argument("data");
                            long handle = TgCallsBridge.activeCallId;
                            // Signaling data is forwarded only when it is present and a call is
                            // active; otherwise it is dropped, and the caller still sees success.
                            if (data != null && handle != 0L) {
                                TgCallsBridge.executor.execute(new SignalingTask(handle, 1, data));
                            }
                            result.success(null);
                            return;
                        }
                    case "available":
                        {
                            TgCallsNative tcn = TgCallsNative.INSTANCE;
                            // Native init runs on every "available" call, and its Boolean result
                            // is returned as is.
                            Boolean available = tcn.init(context);
                            result.success(available);
                            return;
                        }
                    case "mute":
                        {
                            // As with the speaker, only Boolean.TRUE mutes; any other value
                            // unmutes.
                            boolean muted = Intrinsics.areEqual(call.argument("muted"), Boolean.TRUE);
                            long handle = TgCallsBridge.activeCallId;
                            if (handle != 0L) {
                                TgCallsBridge.executor.execute(new app.call.MuteTask(handle, muted));
                            }
                            result.success(null);
                            return;
                        }
                    case "stop":
                        {
                            long handle = TgCallsBridge.activeCallId;
                            if (handle != 0L) {
                                ValueTriple monitor = TgCallsBridge.networkMonitor;
                                if (monitor != null) {
                                    calls.NetworkWatcher watcher = (calls.NetworkWatcher) monitor.third;
                                    if (watcher != null) {
                                        // ConnectivityManager throws if the callback is not
                                        // registered; ignoring that lets the stop go ahead.
                                        try {
                                            ((ConnectivityManager) monitor.second).unregisterNetworkCallback(watcher);
                                        } catch (RuntimeException ignored) {}
                                    }
                                    // The watcher and the bridge's monitor are cleared before the
                                    // native stop task is queued, so a later stop finds no monitor
                                    // and does not try to unregister again.
                                    monitor.third = null;
                                }
                                TgCallsBridge.networkMonitor = null;
                                TgCallsBridge.executor.execute(new app.call.NativeCallTask(handle, 1));
                            }
                            result.success(null);
                            return;
                        }
                    case "start":
                        {
                            Handler mainHandler = TgCallsBridge.handler;
                            // Missing params default to the JSON text {}, and the event sink is
                            // whatever messengerRef.element holds when start arrives.
                            String params = (String) call.argument("params");
                            TgCallsBridge.start(context, params == null ? "{}" : params, (byte[]) call.argument("key"),
                                    Intrinsics.areEqual(call.argument("outgoing"), Boolean.TRUE),
                                    (EventChannel.EventSink) messengerRef.element,
                                    new app.call.CallStartCallback(result, 1));
                            // No reply is sent here; CallStartCallback holds result and answers later.
                            return;
                        }
                    case "maxLayer":
                        {
                            Integer layer = TgCallsNative.INSTANCE.maxLayer();
                            result.success(layer);
                            return;
                        }
                    default:
                        break;
                }
            }
            result.notImplemented();
            return;
        } catch (RuntimeException e) {
            String message = e.getMessage();
            result.error("tgcalls", message, null);
            return;
        }
    }

    @Override // futures.FutureResolver
    public Object startFuture(futures.FutureCompleter callback) {
        switch (kind) {
            case 0:
                {
                    MergingSurfaceProcessor processor = (MergingSurfaceProcessor) this.primary;
                    ColorRange range = (ColorRange) this.secondary;
                    Map map = Collections.EMPTY_MAP;
                    // Renderer setup is handed to the processor with the color range and the
                    // completer; the returned string only labels the future.
                    processor.runSafely(new TaskRunnable(processor, range, callback), new ArgumentlessTask(10));
                    return "Init GlRenderer";
                }
            case 7:
                {
                    video.RecordingSession requestContext = (video.RecordingSession) this.primary;
                    video.RecordingRequest request = (video.RecordingRequest) this.secondary;
                    // The kind-1 ConsumerAction records the first audio error and completes
                    // callback. It is shared by the chained action queued on the encoder executor
                    // and by the audio future's callback, which runs on the serial executor.
                    ConsumerAction callbackInternal = new ConsumerAction(1, requestContext, callback);
                    encoding.EncoderHandle encodingExecutor = requestContext.encoderHandle;
                    executors.SerialExecutor stateMachine = requestContext.serialExecutor;
                    ChainedAction callback2 = new ChainedAction(20, requestContext, callbackInternal);
                    encodingExecutor.executor.execute(new DeferredTask(encodingExecutor, stateMachine, callback2, 6));
                    requestContext.audioFuture.addCallback(new EncodingCallback(requestContext, callback, callbackInternal, request), stateMachine);
                    return "audioEncodingFuture";
                }
            default:
                {
                    RequestedSurface request = (RequestedSurface) this.primary;
                    AtomicReference completerRef = (AtomicReference) this.secondary;
                    // The completer is stored in the reference for the code that later recreates
                    // the surface; the label carries the request's hash code so that requests can
                    // be told apart.
                    completerRef.set(callback);
                    return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
                }
        }
    }

    public TgCallsDispatcher(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public ResultFuture apply(Object obj) {
        imagecapture.CaptureRequestHolder holder = (imagecapture.CaptureRequestHolder) this.primary;
        ArrayList requests = (ArrayList) this.secondary;
        Void ignored = (Void) obj;
        CaptureWrapper wrapper = (CaptureWrapper) holder.wrapper;
        // Quality defaults to 100 and rotation to 0 when unset. Both are read from the first
        // capture request only, so the list must not be empty.
        Integer quality = (Integer) ((state.CaptureOptions) requests.get(0)).config.retrieveOption(state.CaptureOptions.JPEG_QUALITY, 100);
        Objects.requireNonNull(quality);
        int jpegQuality = quality;
        Integer rotation = (Integer) ((state.CaptureOptions) requests.get(0)).config.retrieveOption(state.CaptureOptions.ROTATION, 0);
        Objects.requireNonNull(rotation);
        int rotationDegrees = rotation;
        upload.ProcessorRef ref = ((imagecapture.CaptureHost) wrapper.inner).processorRef;
        // Without a processor reference the capture fails at once with a failed future instead of
        // waiting.
        if (ref != null) {
            gl.GlSurfaceProcessor processor = (gl.GlSurfaceProcessor) ref.processor;
            futures.FutureCompleter completer = new futures.FutureCompleter();
            // The completer is wired up by hand: a cancellation future, a future bound back to the
            // completer, and a debug tag that is replaced once the snapshot has been queued.
            completer.cancellationFuture = new futures.CancellationFuture();
            futures.CompleterFuture future = new futures.CompleterFuture(completer);
            completer.future = future;
            completer.tag = CaptureNode.class;
            try {
                gl.SnapshotRequest request = new gl.SnapshotRequest(jpegQuality, rotationDegrees, completer);
                // The FailureTask receives the same completer; if scheduling throws synchronously,
                // the catch below fails the future directly.
                processor.executeSafely(new app.tasks.DispatchRunnable(21, processor, request), new callbacks.FailureTask(6, completer));
                completer.tag = "DefaultSurfaceProcessor#snapshot";
            } catch (Exception e) {
                future.setException(e);
            }
            return futureutils.FutureWrappers.nonCancelling(future);
        }
        Exception error = new Exception("Failed to take picture: pipeline is not ready.");
        return new futureutils.FailedFuture(1, error);
    }
}
