/*
 * Runs one of many small, unrelated jobs from a single Runnable: recorder and encoder control,
 * audio setup, push-message routing, playback queue updates, upload failure, session errors,
 * transport events and navigation. Each instance holds an integer id and three untyped objects.
 * run() switches on the id and casts receiver, argument and extra to the types that branch
 * expects, so the constructor's id and objects must match that branch or a ClassCastException
 * follows. The typed constructors fix the id for their own types, while the generic one leaves
 * pairing to the caller. Nothing is shared between instances except the static state some branches
 * touch, such as the message dispatcher singleton and the audio-track release counter.
 */
package app.dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.util.Range;
import android.util.Size;

import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;
import androidx.lifecycle.a0_2;

import app.compat.ThrowHelper;

import com.google.firebase.messaging.FirebaseMessagingService;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import org.webrtc.EglRenderer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

import app.actions.ActionTask;
import app.audio.AudioSource;
import app.audio.AudioStreamImpl;
import app.audio.BufferedAudioStream;
import app.recording.RecordingCallback;
import app.audiotrack.AudioTrackReleaser;
import app.backend.EventDecorator;
import app.callbacks.CallbackAdapter;
import concurrent.ResultFuture;
import camera.ColorRange;
import camera.RequestedSurface;
import app.camera.Enums;
import app.camera.PendingTask;
import app.cameracore.CameraDescriptor;
import app.cameracore.PositionHolder;
import app.channel.ChannelHandler;
import collect.ImmutableArrayList;
import collect.ImmutableList;
import collect.ListBuilder;
import app.compat.ApiCompat;
import app.compat.Errors;
import app.concurrent.CallbackExecutor;
import app.core.Preconditions;
import app.emoji.EmojiLoader;
import app.encoder.CurrentLocationCallback;
import app.encoder.EncodeError;
import app.encoder.EncoderCallback;
import app.encoder.EncoderImpl;
import app.encoder.EncoderInput;
import app.encoder.ObservableStatus;
import app.encoder.SurfaceInput;
import app.encoder.VideoDataSpace;
import app.encoder.VideoEncoderConfig;
import app.encoderconfig.DefaultVideoConfigSupplier;
import app.encoderconfig.VideoConfigUtil;
import app.encoderconfig.VideoMimeInfo;
import app.fonts.FontConfig;
import app.fonts.FontMetadataLoader;
import app.fonts.LoadCallback;
import futures.CancellationFuture;
import futures.CompleterFuture;
import futures.FutureCompleter;
import app.futures.FutureUtils;
import futureutils.FailedFuture;
import futureutils.FutureWrappers;
import app.images.ImageCallbackHolder;
import app.images.SessionHolder;
import app.media.MediaMetadata;
import app.media.MediaRequest;
import app.media.Period;
import app.media.Player;
import app.messages.MessageDispatcher;
import app.messages.MessageTask;
import app.messages.NotificationStore;
import app.navigation.Destination;
import app.navigation.NavigationCallback;
import app.navigation.NavigationController;
import app.navigation.NavigationManager;
import app.navigation.NavigationState;
import app.navigation.SavedState;
import app.playback.PlayerImpl;
import app.player.TimelineListener;
import app.playback.HandlerWrapper;
import app.playback.VideoEncoderConfigBuilder;
import gl.GlSurfaceProcessor;
import quirks.QuirkRegistry;
import app.recorder.AudioStreamCallback;
import app.recorder.EncoderSession;
import app.recorder.MediaSpec;
import app.recorder.Recorder;
import app.recorder.RecorderSurfaceListener;
import app.recorder.SurfaceUpdate;
import app.recorder.VideoSpec;
import app.results.ResultCallback;
import app.routing.SessionStateBuilder;
import app.scheduling.EventScheduler;
import app.selection.Selectors;
import app.session.ArtworkListener;
import app.session.ConnectRequest;
import app.session.Connection;
import app.session.MediaSession;
import app.session.SessionCallback;
import app.session.SessionError;
import app.session.SessionListener;
import app.session.SessionState;
import app.session.StateUpdateTask;
import kotlin.jvm.internal.Intrinsics;
import app.signals.CompletionSignal;
import app.state.CallStateReader;
import app.surface.EncoderProfile;
import app.surface.EventBridge;
import app.surface.Labels;
import app.surface.RegisteredView;
import app.surface.ResultHolder;
import app.surface.StateObserver;
import app.surface.SurfaceOutputBase;
import app.surface.SurfaceOutputImpl;
import app.surface.Timebase;
import app.tasks.LogSessionFactory;
import app.tasks.PlaybackController;
import app.text.FontProviders;
import app.text.StringUtils2;
import app.text.TextEventHandler;
import app.threads.ThreadUtils;
import app.tracking.QueueTracker;
import mediasource.PeriodId;
import app.transfer.TransferClient;
import app.transferstate.TransferFailure;
import app.transferstate.TransferHandle;
import app.transferstate.TransferResult;
import app.transport.TransportContext;
import app.transport.TransportEvent;
import app.transportbackend.TransportBackend;
import app.upload.ActiveUpload;
import app.upload.UploadManager;
import app.widget.ProfileVideoConfigSupplier;
import app.work.ResultEnvelope;
import app.work.ResultSink;
import app.work.ResultSource;
import app.work.WorkTask;

public final class TaskRunnable implements Runnable
{
    /**
     * Chooses the branch in run(); it is final, so an instance always performs the same job each
     * time it is run.
     */
    public final int taskId;
    /**
     * Untyped on purpose: each branch casts it, so its real type is fixed by the id, not by this
     * declaration.
     */
    public final Object receiver;
    public final Object argument;
    public final Object extra;

    /**
     * Ids 0 to 28 select a case. Any other id falls to the default branch, which expects a
     * GlSurfaceProcessor and two Runnables.
     */
    public TaskRunnable(Object receiver, Object argument, Object extra, int taskId)
    {
        this.taskId = taskId;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * The caller supplies the id. The EventBridge receiver and CameraDescriptor argument fit cases
     * 26 and 27, which build a selector from the descriptor only when run.
     */
    public TaskRunnable(EventBridge receiver, Selectors unused, CameraDescriptor argument, Object extra, int taskId)
    {
        this.taskId = taskId;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Fixes id 0, whose branch initialises the processor's renderer with the given range and
     * settles the completer with the outcome.
     */
    public TaskRunnable(MergingSurfaceProcessor receiver, ColorRange argument, FutureCompleter extra)
    {
        this.taskId = 0;
        Map map = Collections.EMPTY_MAP;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Fixes id 10, whose branch wraps the message and cause in an EncodeError and hands it to the
     * callback's onError.
     */
    public TaskRunnable(EncoderCallback receiver, int unused, String argument, Throwable extra)
    {
        this.taskId = 10;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Fixes id 23, whose branch routes the event to the backend named by the context.
     */
    public TaskRunnable(EventScheduler receiver, TransportContext argument, ThrowHelper unused, TransportEvent extra)
    {
        this.taskId = 23;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Fixes id 28, the GlSurfaceProcessor counterpart of id 0, with the same init-and-complete
     * behaviour.
     */
    public TaskRunnable(GlSurfaceProcessor receiver, ColorRange argument, FutureCompleter extra)
    {
        this.taskId = 28;
        Map map = Collections.EMPTY_MAP;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Every case ends in break or return, so exactly one branch runs and none falls into the next.
     * A branch can still throw from its casts or null checks when the stored objects do not match
     * the id.
     */
    @Override
    public final void run()
    {
        // Reused by two branches: case 2 sets it to 1 for high-priority messages, and case 19 uses
        // it as the loop index. Each run starts it at 0.
        int i = 0;
        // Stays 1 and acts as the true value in case 22's connection-state test.
        int j = 1;
        Object match = null;
        switch (taskId) {
        case 0:
            MergingSurfaceProcessor processor = (MergingSurfaceProcessor) receiver;
            ColorRange dynamicRange = (ColorRange) argument;
            Map emptyMap = Collections.EMPTY_MAP;
            FutureCompleter completer = (FutureCompleter) this.extra;
            // A RuntimeException from init goes to the completer, so whoever waits on its future
            // sees the failure and this thread does not throw. Errors that are not
            // RuntimeExceptions still propagate.
            try {
                processor.renderer.init(dynamicRange);
                completer.set(null);
            } catch (RuntimeException initError) {
                completer.setException(initError);
            }
            break;
        case 1:
            MergingSurfaceProcessor surfaceProcessor = (MergingSurfaceProcessor) receiver;
            Runnable releasedAction = (Runnable) argument;
            Runnable activeAction = (Runnable) this.extra;
            // Exactly one of the two runnables runs, chosen by the processor's released flag at
            // the moment this task executes.
            if (surfaceProcessor.released) {
                releasedAction.run();
            } else {
                activeAction.run();
            }
            break;
        case 2:
            ResultCallback remoteMessage = (ResultCallback) receiver;
            Context context = (Context) argument;
            BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) extra;
            HashMap receivedMessages = FlutterFirebaseMessagingReceiver.a;
            try {
                // Messages that carry a notification are stored before routing, on both the
                // foreground and the background path.
                if (remoteMessage.getNotification() != null) {
                    NotificationStore.getInstance().put(remoteMessage);
                }
                // In the foreground the message is dispatched in process through a dispatcher
                // singleton that is created on first use and kept in a static field for later
                // messages.
                if (CallStateReader.isInForeground(context)) {
                    if (MessageDispatcher.instance == null) {
                        MessageDispatcher.instance = new MessageDispatcher();
                    }
                    MessageDispatcher.instance.dispatch(remoteMessage);
                } else {
                    // In the background the message is written to a Parcel and its marshalled
                    // bytes travel as the "notification" extra of an intent for the background
                    // service.
                    Intent intent = new Intent(context, FlutterFirebaseMessagingBackgroundService.class);
                    Parcel parcel = Parcel.obtain();
                    remoteMessage.writeToParcel(parcel, 0);
                    intent.putExtra("notification", parcel.marshall());
                    BaseBundle bundle = remoteMessage.data;
                    // The original priority wins when present, and "google.priority" is read only
                    // when it is null. For example, original "normal" with priority "high" gives
                    // "normal", which leaves the flag false. Only "high" sets i to 1, and that
                    // value is passed on as a boolean.
                    String priority = bundle.getString("google.original_priority");
                    if (priority == null) {
                        priority = bundle.getString("google.priority");
                    }
                    if ("high".equals(priority)) {
                        i = 1;
                    } else {
                        "normal".equals(priority);
                    }
                    FlutterFirebaseMessagingBackgroundService.d(context, intent, i != 0);
                }
            } finally {
                // Finished in finally so the broadcast's pending result is released even when
                // storing, dispatching or starting the service throws.
                pendingResult.finish();
            }
            break;
        case 3:
            RecorderSurfaceListener surfaceListener = (RecorderSurfaceListener) receiver;
            RequestedSurface surfaceRequest = (RequestedSurface) argument;
            Timebase timebase = (Timebase) this.extra;
            // A request whose surface future is already done is ignored, whatever state the
            // current session is in.
            boolean ignoreRequest = surfaceRequest.surfaceCompleter.future.isDone();
            if (!ignoreRequest) {
                EncoderSession currentSession = surfaceListener.recorder.encoderSession;
                // Session states are compared by ordinal. Ordinals 0, 2 and 4 keep the request.
                // Any ordinal outside 0 to 4 reports the state and returns without servicing or
                // logging the request.
                switch (Enums.ordinal(currentSession.state)) {
                    case 0:
                    case 2:
                    case 4:
                        break;
                    case 1:
                    case 3:
                        // The same request is ignored while a persistent recording is not running.
                        ignoreRequest = currentSession.surfaceRequest == surfaceRequest && !surfaceListener.recorder.isPersistentRecordingInProgress();
                        break;
                    default:
                        Errors.report(StringUtils2.stateName(currentSession.state), " is not handled", "State ");
                        return;
                }
            }
            // Ignored requests are only logged; the current session and its configuration stay
            // untouched.
            if (ignoreRequest) {
                Preconditions.warn("Recorder", "Ignore the SurfaceRequest " + surfaceRequest + " isServiced: " + surfaceRequest.surfaceCompleter.future.isDone() + " VideoEncoderSession: " + surfaceListener.recorder.encoderSession + " has been configured with a persistent in-progress recording.");
                return;
            }
            Recorder recorder = surfaceListener.recorder;
            // A fresh session is built for every accepted request from the recorder's encoder
            // factory and two executors. Further down it replaces the recorder's current session
            // whether configuration succeeds or fails.
            EncoderSession newSession = new EncoderSession(recorder.encoderFactory, recorder.executor, recorder.sequentialExecutor);
            MediaSpec mediaSpec = (MediaSpec) Recorder.getValue(surfaceListener.recorder.mediaSpec);
            ColorRange requestDynamicRange = surfaceRequest.colorRange;
            // The mime type and optional profile depend on the media spec, the recorder's video
            // capabilities and the request's dynamic range together.
            VideoMimeInfo mimeInfo = VideoConfigUtil.resolveMimeInfo(mediaSpec, surfaceListener.recorder.videoCapabilities, requestDynamicRange);
            VideoSpec videoSpec = mediaSpec.videoSpec;
            Size resolution = surfaceRequest.resolution;
            Range frameRate = surfaceRequest.frameRate;
            // These calls serve as null checks, so a missing timebase, spec, resolution or frame
            // range throws before any encoder config is built.
            timebase.getClass();
            videoSpec.getClass();
            resolution.getClass();
            frameRate.getClass();
            EncoderProfile encoderProfile = mimeInfo.profile;
            // With a resolved profile the profile-based supplier is used, otherwise the default
            // one; both get the same mime type, timebase, spec, resolution, range and frame rate.
            VideoEncoderConfig encoderConfig = (VideoEncoderConfig) (encoderProfile != null
                    ? new ProfileVideoConfigSupplier(mimeInfo.mimeType, timebase, videoSpec, resolution, encoderProfile, requestDynamicRange, frameRate)
                    : new DefaultVideoConfigSupplier(mimeInfo.mimeType, timebase, videoSpec, resolution, requestDynamicRange, frameRate)).get();
            boolean adjustDataSpace = surfaceListener.recorder.adjustDataSpace;
            // The config is rebuilt only when its data space is unspecified, the recorder allows
            // adjustment and the device quirk is registered. Every field is copied, then the data
            // space alone is overwritten with FALLBACK.
            if (Intrinsics.areEqual(encoderConfig.dataSpace, VideoDataSpace.UNSPECIFIED)) {
                MediaCodecDefaultDataSpaceQuirk dataSpaceQuirk = (MediaCodecDefaultDataSpaceQuirk) QuirkRegistry.INSTANCE.get(MediaCodecDefaultDataSpaceQuirk.class);
                if (adjustDataSpace && dataSpaceQuirk != null) {
                    VideoDataSpace fallbackDataSpace = VideoDataSpace.FALLBACK;
                    VideoEncoderConfigBuilder configBuilder = new VideoEncoderConfigBuilder();
                    configBuilder.mimeType = encoderConfig.mimeType;
                    configBuilder.profile = encoderConfig.profile;
                    configBuilder.inputTimebase = encoderConfig.inputTimebase;
                    configBuilder.colorFormat = encoderConfig.colorFormat;
                    configBuilder.resolution = encoderConfig.resolution;
                    configBuilder.dataSpace = encoderConfig.dataSpace;
                    configBuilder.frameRate = encoderConfig.frameRate;
                    configBuilder.captureFrameRate = encoderConfig.captureFrameRate;
                    configBuilder.iFrameInterval = encoderConfig.iFrameInterval;
                    configBuilder.bitrate = encoderConfig.bitrate;
                    configBuilder.dataSpace = fallbackDataSpace;
                    encoderConfig = configBuilder.build();
                }
            }
            // The recorder keeps the resolved config even if configuring the session later fails.
            surfaceListener.recorder.videoEncoderConfig = encoderConfig;
            ResultFuture sessionFuture;
            // Configuration needs the new session at ordinal 0. Any other state produces an
            // already-failed future holding an IllegalStateException instead of configuring.
            if (Enums.ordinal(newSession.state) != 0) {
                IllegalStateException stateError = new IllegalStateException("configure() shouldn't be called in "
                        .concat(StringUtils2.stateName(newSession.state)));
                sessionFuture = new FailedFuture(1, stateError);
            } else {
                // State 2 and the request are recorded before configuration starts, so the session
                // already refers to this request while configuring.
                newSession.state = 2;
                newSession.surfaceRequest = surfaceRequest;
                Preconditions.debug("VideoEncoderSession", "Create VideoEncoderSession: " + newSession);
                // The released future is assembled by hand: completer, cancellation future, the
                // future itself, then a tag. If attaching it to the session throws, the future
                // fails with that exception rather than leaving the caller stuck.
                FutureCompleter releasedCompleter = new FutureCompleter();
                releasedCompleter.cancellationFuture = new CancellationFuture();
                CompleterFuture releasedFuture = new CompleterFuture(releasedCompleter);
                releasedCompleter.future = releasedFuture;
                releasedCompleter.tag = StringUtils2.class;
                try {
                    newSession.releasedCompleter = releasedCompleter;
                    releasedCompleter.tag = "ReleasedFuture " + newSession;
                } catch (Exception releasedError) {
                    releasedFuture.setException(releasedError);
                }
                newSession.releasedFuture = releasedFuture;
                // Built the same way as the released future, and stored as the session's
                // ready-to-release future.
                FutureCompleter readyCompleter = new FutureCompleter();
                readyCompleter.cancellationFuture = new CancellationFuture();
                CompleterFuture readyFuture = new CompleterFuture(readyCompleter);
                readyCompleter.future = readyFuture;
                readyCompleter.tag = StringUtils2.class;
                try {
                    newSession.readyToReleaseCompleter = readyCompleter;
                    readyCompleter.tag = "ReadyToReleaseFuture " + newSession;
                } catch (Exception readyError) {
                    readyFuture.setException(readyError);
                }
                newSession.readyToReleaseFuture = readyFuture;
                // The configure work runs as task 3 and yields a future. Callback 27 observes it
                // on the session's executor, and the wrapped future is what the recorder's
                // callback below receives.
                CompleterFuture configureFuture = ThreadUtils.getFuture(new MessageTask(newSession, surfaceRequest, encoderConfig, 3));
                FutureUtils.addCallback(configureFuture, new CallbackAdapter(27, newSession), newSession.executor);
                sessionFuture = FutureWrappers.nonCancelling(configureFuture);
            }
            Recorder activeRecorder = surfaceListener.recorder;
            // Installed before the result arrives, so a later request finds this session when
            // checking its state and surface request.
            activeRecorder.encoderSession = newSession;
            FutureUtils.addCallback(sessionFuture, new DispatchCallback(21, surfaceListener, newSession), activeRecorder.executor);
            return;
        case 4:
            AtomicBoolean cancelled = (AtomicBoolean) receiver;
            SurfaceOutputBase surfaceOutput = (SurfaceOutputImpl) argument;
            SurfaceUpdate surfaceUpdate = (SurfaceUpdate) this.extra;
            // Must run on the main thread; the check comes before any change is made.
            CallStateReader.checkState("Surface update cancellation should only occur on main thread.", ThreadUtils.isMainThread());
            // The shared flag is set before the update is removed from the config's listeners and
            // the pending set, so any holder of the same AtomicBoolean already sees the
            // cancellation.
            cancelled.set(true);
            ((ArrayList) surfaceOutput.config.listeners).remove(surfaceUpdate);
            surfaceOutput.pendingUpdates.remove(surfaceUpdate);
            break;
        case 5:
            ResultSource resultSource = (ResultSource) receiver;
            ResultSink resultSink = (ResultSink) argument;
            MediaRequest mediaRequest = (MediaRequest) this.extra;
            // requireNonNull throws before anything is delivered when the source has no result
            // yet.
            resultSink.deliver(new ResultEnvelope(mediaRequest, Objects.requireNonNull(resultSource.result)));
            break;
        case 6:
            AudioSource audioSource = (AudioSource) receiver;
            Executor callbackExecutor = (Executor) argument;
            DispatchCallback audioCallback = (DispatchCallback) this.extra;
            int sourceState = Enums.ordinal(audioSource.state);
            // The callback and its executor are stored only while the source is at ordinal 0. At
            // ordinals 1 and 2 a warning is logged and the registration is dropped; any other
            // ordinal drops it without a log.
            if (sourceState != 0) {
                if (sourceState == 1 || sourceState == 2) {
                    LogSessionFactory.warn("The audio recording callback must be registered before the audio source is started.");
                }
            } else {
                audioSource.callbackExecutor = callbackExecutor;
                audioSource.audioCallback = audioCallback;
            }
            break;
        case 7:
            BufferedAudioStream bufferedStream = (BufferedAudioStream) receiver;
            AudioStreamCallback streamCallback = (AudioStreamCallback) argument;
            CallbackExecutor streamExecutor = (CallbackExecutor) this.extra;
            AudioStreamImpl audioStream = bufferedStream.audioStream;
            // The callback cannot change once the stream has started, and the stream must not be
            // released.
            CallStateReader.checkState("AudioStream can not be started when setCallback.", !audioStream.started.get());
            audioStream.checkNotReleased();
            audioStream.callback = streamCallback;
            audioStream.callbackExecutor = streamExecutor;
            // From API 29 the platform recording callback is re-registered so it reports on the
            // new executor. Any existing registration is removed first, the callback object is
            // created once and then reused, and it is registered again with streamExecutor. Below
            // API 29 only the two fields change.
            if (Build.VERSION.SDK_INT >= 29) {
                RecordingCallback recordingCallback = audioStream.recordingCallback;
                if (recordingCallback != null) {
                    ApiCompat.unregisterRecordingCallback(audioStream.audioRecord, recordingCallback);
                }
                if (audioStream.recordingCallback == null) {
                    audioStream.recordingCallback = new RecordingCallback(audioStream);
                }
                ApiCompat.registerRecordingCallback(audioStream.audioRecord, streamExecutor, audioStream.recordingCallback);
            }
            break;
        case 8:
            TimelineListener timelineListener = (TimelineListener) receiver;
            ListBuilder queueBuilder = (ListBuilder) argument;
            PeriodId readingId = (PeriodId) this.extra;
            PlaybackController controller = timelineListener.controller;
            // The builder's contents become an immutable list, and the tracker keeps its own copy.
            ImmutableArrayList queueItems = queueBuilder.build();
            QueueTracker tracker = controller.queueTracker;
            Player player = controller.player;
            player.getClass();
            tracker.getClass();
            tracker.items = ImmutableList.copyOf(queueItems);
            // First and reading ids move only for a non-empty queue. An empty queue clears the
            // items but leaves the previous first and reading ids in place.
            if (!queueItems.isEmpty()) {
                tracker.firstId = (PeriodId) queueItems.get(0);
                readingId.getClass();
                tracker.readingId = readingId;
            }
            // The current id is resolved from the player, items, first id and period only when
            // none is set; an existing current id is kept.
            if ((PeriodId) tracker.currentId == null) {
                tracker.currentId = QueueTracker.resolveCurrent(player, (ImmutableList) tracker.items, (PeriodId) tracker.firstId, (Period) tracker.period);
            }
            tracker.update(((PlayerImpl) player).currentTimeline());
            break;
        case 9:
            TransferClient transferClient = (TransferClient) receiver;
            TransferHandle transferHandle = (TransferHandle) argument;
            TransferResult transferResult = (TransferResult) this.extra;
            UploadManager uploader = transferClient.uploader;
            // The cast assumes the result is a failure, and the getClass calls below throw if the
            // uploader, handle or error is null.
            Throwable failure = ((TransferFailure) transferResult).error;
            uploader.getClass();
            transferHandle.getClass();
            failure.getClass();
            ActiveUpload activeUpload = uploader.activeUpload;
            // Only the upload owned by this handle is failed, and a stale handle leaves a newer
            // upload alone. The field is cleared before finishUpload runs, so that call already
            // sees no active upload.
            if (activeUpload != null && transferHandle == activeUpload.owner) {
                uploader.activeUpload = null;
                UploadManager.finishUpload(uploader, activeUpload, false, failure, new ActionTask(11, uploader, failure), 2);
            }
            break;
        case 10:
            EncoderCallback encoderCallback = (EncoderCallback) receiver;
            String message = (String) argument;
            Throwable cause = (Throwable) this.extra;
            encoderCallback.onError(new EncodeError(message, cause));
            break;
        case 11:
            EncoderImpl encoder = (EncoderImpl) receiver;
            ArrayList returnedBuffers = (ArrayList) argument;
            Runnable onStopped = (Runnable) this.extra;
            // At state 8 no codec call is made, but onStopped and the state handling below still
            // run.
            if (encoder.state != 8) {
                if (!returnedBuffers.isEmpty()) {
                    Preconditions.debug(encoder.tag, "encoded data and input buffers are returned");
                }
                // A surface-input encoder with no pending stop, on a device without the crash
                // quirk, is stopped or flushed according to its flag and marked codecReset. Every
                // other encoder is stopped plainly.
                if (encoder.input instanceof SurfaceInput && !encoder.stopPending
                        && QuirkRegistry.INSTANCE.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) == null) {
                    boolean stopCodec = encoder.useStopInsteadOfFlush;
                    String encoderTag = encoder.tag;
                    if (stopCodec) {
                        Preconditions.debug(encoderTag, "mMediaCodec.stop()");
                        encoder.mediaCodec.stop();
                    } else {
                        Preconditions.debug(encoderTag, "mMediaCodec.flush()");
                        encoder.mediaCodec.flush();
                    }
                    encoder.codecReset = true;
                } else {
                    Preconditions.debug(encoder.tag, "mMediaCodec.stop()");
                    encoder.mediaCodec.stop();
                }
            }
            onStopped.run();
            // The state is read only after onStopped has run, which may have changed it. State 7
            // releases the encoder. Any other state resets to 1. A state of 5 restarts the
            // encoder, and a state of 6 restarts it and then pauses it.
            int stateAfterStop = encoder.state;
            if (stateAfterStop == 7) {
                encoder.releaseInternal();
            } else {
                // A reset runs only when the surface path above has not already reset the codec
                // during this stop.
                if (!encoder.codecReset) {
                    encoder.reset();
                }
                encoder.setState(1);
                if (stateAfterStop == 5 || stateAfterStop == 6) {
                    encoder.start();
                    if (stateAfterStop == 6) {
                        encoder.pause();
                    }
                }
            }
            break;
        case 12:
            ObservableStatus status = (ObservableStatus) receiver;
            StateObserver stateObserver = (StateObserver) argument;
            Executor observerExecutor = (Executor) this.extra;
            Map observers = status.observers;
            stateObserver.getClass();
            observerExecutor.getClass();
            // Putting an observer that is already present replaces its executor instead of adding
            // a second entry.
            observers.put(stateObserver, observerExecutor);
            app.capture.EncoderState currentState = status.currentState;
            // A new observer at once receives the current state on its own executor, without
            // waiting for the next change.
            observerExecutor.execute(new WorkTask(28, stateObserver, currentState));
            break;
        case 13:
            EncoderInput encoderInput = (EncoderInput) receiver;
            Executor postExecutor = (Executor) argument;
            EncoderCallback pendingCallback = (EncoderCallback) this.extra;
            EncoderImpl inputEncoder = encoderInput.encoder;
            // Nothing is posted once the encoder is at state 8.
            if (inputEncoder.state != 8) {
                try {
                    // A null callback throws NullPointerException here; the catch handles only a
                    // rejected post, which is logged and then ends the case.
                    Objects.requireNonNull(pendingCallback);
                    postExecutor.execute(new CurrentLocationCallback(pendingCallback, 1));
                    return;
                } catch (RejectedExecutionException rejectedExecutionException) {
                    Preconditions.warnWithError(inputEncoder.tag, "Unable to post to the supplied executor.", rejectedExecutionException);
                }
            }
            break;
        case 14:
            AudioTrack audioTrack = (AudioTrack) receiver;
            Handler handler = (Handler) argument;
            HandlerWrapper releaseListener = (HandlerWrapper) this.extra;
            try {
                // flush and release sit in try so the cleanup in finally runs even if either call
                // throws.
                audioTrack.flush();
                audioTrack.release();
            } finally {
                // The listener task is posted only while the handler's looper thread is alive,
                // since a post to a dead looper would never run.
                if (handler.getLooper().getThread().isAlive()) {
                    handler.post(new PendingTask(19, releaseListener));
                }
                // The shared count changes under the lock. The release that brings it to 0 shuts
                // the executor down and clears the field. For example, with two pending releases
                // the first leaves 1 and keeps the executor, and the second reaches 0 and shuts it
                // down.
                synchronized (AudioTrackReleaser.LOCK) {
                    if (--AudioTrackReleaser.pendingReleaseCount == 0) {
                        ExecutorService executorService = AudioTrackReleaser.releaseExecutor;
                        executorService.getClass();
                        executorService.shutdown();
                        AudioTrackReleaser.releaseExecutor = null;
                    }
                }
            }
            break;
        case 15:
            EglRenderer.f(((EglRenderer) receiver), ((CountDownLatch) argument), ((EglRenderer.FrameListener) this.extra));
            break;
        case 16:
            EglRenderer.b(((EglRenderer) receiver), ((CountDownLatch) argument), ((EglRenderer.RenderListener) this.extra));
            break;
        case 17:
            VideoFileRenderer.d(((VideoFileRenderer) receiver), ((VideoFrame.I420Buffer) argument), ((VideoFrame) this.extra));
            break;
        case 18:
            Throwable error = (Throwable) receiver;
            ResultHolder resultHolder = (ResultHolder) argument;
            List results = (List) this.extra;
            // An error takes precedence, so results are not delivered whenever the error is
            // non-null.
            if (error != null) {
                resultHolder.listener.onError(error);
            } else {
                resultHolder.listener.onResult(results);
            }
            break;
        case 19:
            ArrayList views = (ArrayList) receiver;
            androidx.lifecycle.c0_2 lifecycleObserver = (androidx.lifecycle.c0_2) argument;
            String viewKey = (String) this.extra;
            try {
                // A linear search picks the first view whose key equals viewKey; areEqual also
                // compares null keys safely.
                int size = views.size();
                while (i < size) {
                    Object candidate = views.get(i);
                    i++;
                    if (Intrinsics.areEqual(((RegisteredView) candidate).getKey(), viewKey)) {
                        match = candidate;
                        break;
                    }
                }
                RegisteredView registeredView = (RegisteredView) match;
                // With no matching view, or a matching view without live data, the case ends
                // without doing anything.
                if (registeredView != null) {
                    a0_2 liveData = registeredView.getLiveData();
                    if (liveData != null) {
                        liveData.i(lifecycleObserver);
                        return;
                    }
                }
                return;
            } catch (IllegalArgumentException unused) {
                return;
            }
        case 20:
            EmojiLoader emojiLoader = (EmojiLoader) receiver;
            CallStateReader loadCallback = (CallStateReader) argument;
            ThreadPoolExecutor loadExecutor = (ThreadPoolExecutor) this.extra;
            try {
                FontConfig fontConfig = FontProviders.create(emojiLoader.context);
                // A missing font config is thrown as a RuntimeException and caught below like any
                // other load failure.
                if (fontConfig == null) {
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                }
                FontMetadataLoader metadataLoader = (FontMetadataLoader) fontConfig.loader;
                // The executor is set under the loader's lock before load is called, so the load
                // can use it.
                synchronized (metadataLoader.lock) {
                    metadataLoader.executor = loadExecutor;
                }
                fontConfig.loader.load(new LoadCallback(loadCallback, loadExecutor));
            } catch (Throwable loadError) {
                loadCallback.onFailed(loadError);
                loadExecutor.shutdown();
            }
            break;
        case 21:
            ImageCallbackHolder imageHolder = (ImageCallbackHolder) receiver;
            Bitmap bitmap = (Bitmap) argument;
            MediaMetadata metadata = (MediaMetadata) this.extra;
            ((ArtworkListener) imageHolder.target).onBitmap(bitmap, metadata);
            break;
        case 22:
            SessionCallback sessionCallback = (SessionCallback) receiver;
            ListBuilder errorsBuilder = (ListBuilder) argument;
            SessionError sessionError = (SessionError) this.extra;
            SessionHolder sessionHolder = sessionCallback.sessionHolder;
            ImmutableArrayList errorItems = errorsBuilder.build();
            Labels labels = sessionCallback.labels;
            String title = (String) labels.title;
            String subtitle = (String) labels.subtitle;
            MediaSession session = (MediaSession) sessionHolder.session;
            SessionStateBuilder stateBuilder = session.stateBuilder;
            // Error code 7003 triggers a reconnect instead of a report when the connection state
            // is 5 or 6, or when the session is reconnecting. For example, state 5 makes the
            // ternary yield j, which is 1, so the branch is taken.
            if (sessionError.code == 7003) {
                int connectionState = session.connectionState;
                if ((connectionState != 5 && connectionState != 6 ? 0 : j) != 0 || session.isReconnecting()) {
                    // Pending command and result are cleared, and the builder is reset to status 6
                    // before connecting again with a fresh request built from the session's token,
                    // extras and id.
                    session.pendingCommand = null;
                    session.pendingResult = null;
                    stateBuilder.reset();
                    stateBuilder.status = 6;
                    session.connectionState = 0;
                    Connection connection = session.connection;
                    connection.getClass();
                    session.connect(connection, new ConnectRequest(Objects.requireNonNull(session.token), session.extras, session.sessionId, 0, null), session.sessionId, 0L);
                    return;
                }
            }
            ((ListBuilder) stateBuilder.errors).addAll(errorItems);
            if (title != null) {
                stateBuilder.title = title;
            }
            if (subtitle != null) {
                stateBuilder.subtitle = subtitle;
            }
            stateBuilder.error = sessionError;
            session.notifyChanged();
            SessionState sessionState = stateBuilder.build();
            HandlerWrapper sessionHandler = session.handler;
            StateUpdateTask updateTask = new StateUpdateTask(session, sessionState, sessionError);
            int noPosition = -1;
            // The state update is sent with -1 as its event marker.
            sessionHandler.sendEvent(-1, updateTask);
            if (session.hasListener()) {
                PositionHolder positionHolder = new PositionHolder(0, 0);
                // The reported position is the queried value only when the query returns 2;
                // otherwise it is -1.
                int position = session.queryPosition(positionHolder) == 2 ? positionHolder.value : noPosition;
                SessionListener sessionListener = session.listener;
                sessionListener.getClass();
                sessionListener.onError(position, sessionError, sessionState, session.isReconnecting());
            }
            // The connection state and pending result are reset only after the error has been
            // reported.
            session.connectionState = 0;
            session.pendingResult = null;
            break;
        case 23:
            EventScheduler scheduler = (EventScheduler) receiver;
            TransportContext transportContext = (TransportContext) argument;
            String backendName = transportContext.backendName;
            TransportEvent transportEvent = (TransportEvent) this.extra;
            scheduler.getClass();
            Logger logger = EventScheduler.LOGGER;
            try {
                // An unregistered backend name means the event is only logged as a warning and
                // then dropped.
                TransportBackend backend = scheduler.backendRegistry.get(backendName);
                if (backend == null) {
                    String warning = "Transport backend '" + backendName + "' is not registered";
                    logger.warning(warning);
                    new IllegalArgumentException(warning);
                } else {
                    // The backend's decorated event, not the original, goes into task 4, which
                    // runs inside the scheduler's critical section.
                    TransportEvent decoratedEvent = ((EventDecorator) backend).decorate(transportEvent);
                    scheduler.guard.runCritical(new MessageTask(scheduler, transportContext, decoratedEvent, 4));
                }
            } catch (Exception scheduleError) {
                // Scheduling errors are logged with their message and never rethrown to the
                // executor running this task.
                logger.warning("Error scheduling event " + scheduleError.getMessage());
            }
            break;
        case 24:
            NavigationCallback navigationCallback = (NavigationCallback) receiver;
            String route = (String) argument;
            Destination destination = (Destination) this.extra;
            NavigationState navigationState = (NavigationState) navigationCallback.host.state;
            NavigationController navigationController = navigationState.controller;
            // The route is updated even when the destination saves no state.
            navigationState.currentRoute = route;
            SavedState savedState = destination.saveState();
            // Only non-null saved state is stored, keyed by the destination's id, and storing it
            // sets the controller's saved flag.
            if (savedState != null) {
                NavigationManager navigationManager = navigationController.manager;
                int destinationId = destination.getId();
                navigationManager.registry.states.put(destinationId, savedState);
                navigationController.stateSaved = true;
            }
            // Listeners are notified in every case, after the route and any saved state are in
            // place.
            navigationController.dispatchChanged();
            break;
        case 25:
            FirebaseMessagingService messagingService = (FirebaseMessagingService) receiver;
            Intent messageIntent = (Intent) argument;
            CompletionSignal completion = (CompletionSignal) extra;
            try {
                messagingService.b(messageIntent);
            }
            finally {
                // The signal completes in finally, so whoever waits on it is released even when
                // the service call throws.
                completion.complete(null);
            }
            break;
        case 26:
            ((EventBridge) receiver).post(Selectors.from((CameraDescriptor) argument), (TextEventHandler) extra);
            break;
        case 27:
            ((EventBridge) receiver).subscribe(Selectors.from((CameraDescriptor) argument), (ChannelHandler) extra);
            break;
        case 28:
            GlSurfaceProcessor secondaryProcessor = (GlSurfaceProcessor) receiver;
            ColorRange secondaryDynamicRange = (ColorRange) argument;
            Map secondaryEmptyMap = Collections.EMPTY_MAP;
            FutureCompleter secondaryCompleter = (FutureCompleter) this.extra;
            try {
                // Same as case 0 except that it returns instead of breaking.
                secondaryProcessor.renderer.init(secondaryDynamicRange);
                secondaryCompleter.set(null);
            } catch (RuntimeException secondaryInitError) {
                secondaryCompleter.setException(secondaryInitError);
            }
            return;
        default:
            GlSurfaceProcessor otherProcessor = (GlSurfaceProcessor) receiver;
            Runnable otherReleasedAction = (Runnable) argument;
            Runnable otherActiveAction = (Runnable) this.extra;
            // Same choice as case 1, made on this processor's released flag.
            if (otherProcessor.released) {
                otherReleasedAction.run();
            } else {
                otherActiveAction.run();
            }
            return;
        }
    }
}
