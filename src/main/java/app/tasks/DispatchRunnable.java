/*
 * Wraps one deferred action in a Runnable: the numeric kind picks a branch in run(), and target
 * and argument carry the receiver and the value that branch casts them to. Branches cover playlist
 * refresh, GL surface setup and teardown, export-session completion, RTSP message handling,
 * file-save and plugin replies, camera callbacks and future completion. The three fields are final
 * and set only by the constructors, so a task's branch is fixed when it is created. A caller that
 * pairs a kind with the wrong types fails only when run() executes, with a ClassCastException at
 * the cast. Kind 9 is the largest branch: it parses one received RTSP message, matches responses
 * to pending requests by CSeq, and answers incoming requests with a 405 reply.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCaptureSession;
import android.net.Uri;
import android.util.Size;
import android.util.SparseArray;
import android.view.Surface;

import app.call.CallSession;
import app.dispatch.ConsumerAction;
import app.dispatch.PacketDispatcher;
import app.dispatch.TgCallsDispatcher;
import app.media.ResourceHolder;
import app.media.bridge.MultiTypeHandler;
import app.media2.BitmapTarget;
import app.media2.ExportCompletionTask;
import app.media2.ExportSession;
import app.media2.Exporter;
import app.media2.MediaPacket;
import app.media2.MediaPlayerWrapper;

import async.FutureCallbacks;

import call.notify.CallNotifier;

import camera2.CaptureCallbackAdapter;

import capture.CameraState;
import capture.StateObserver;

import check.Checks;

import collect.EmptyIterator;
import collect.ImmutableArrayList;
import collect.ImmutableList;
import immutable.RegularFrozenMap;
import collect.ListBuilder;
import collect.MultiMap;

import com.lorsazo.chat.platform.CallActionReceiver;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import executors.SerialExecutor;

import camera.RequestedSurface;
import camera.SurfaceEvent;
import camera.SurfaceResult;

import coroutines.ResultCallback;

import credentials.Authorization;

import errors.Failures;

import event.PacketEvent;

import files.FileSaveCallback;

import font.FontCallback;

import io.flutter.plugin.common.MethodChannel;

import util.ValueConsumer;

import concurrent.ResultFuture;

import glutil.GlChecks;

import headers.HeaderListBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listener.SessionErrorListener;

import media.MediaItemBuilder;
import media.ParserException;

import model.StringPair;

import outcome.Outcome;

import playlist.PlaylistBundle;

import plugin.MethodResult;

import result.ExportResultBuilder;

import rtsp.KeepAliveMonitor;
import rtsp.MessageSender;
import rtsp.RtspClient;
import rtsp.RtspHeaders;
import rtsp.RtspMessageUtil;
import rtsp.RtspRange;
import rtsp.RtspRequest;
import rtsp.SessionDescription;
import rtsp.SessionDescriptionParser;
import rtsp.TrackTimingParser;
import rtsp.TransportMismatchException;

import session.SessionHeader;

import share.IntentHandler;
import share.TaskRunner;

import gl.GlRenderer;
import gl.GlSurfaceProcessor;
import gl.OutputSurface;
import gl.SnapshotRequest;

import surface.SurfaceReleaseListener;

import taskapi.TaskCompletionSource;

import text.Joiner;

import threading.ThreadMarker;

import util.ListenerSet;
import util.Util;

import worker.BackgroundHandler;
import worker.RequestProcessor;
import worker.SharedState;

import kotlin.jvm.internal.Ref;

import androidx.media3.common.MediaItem;
import androidx.media3.transformer.Composition;
import androidx.media3.transformer.EditedMediaItem;
import androidx.media3.transformer.EditedMediaItemSequence;


public final class DispatchRunnable implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    /**
     * Receiver the chosen branch calls into or mutates; its runtime type is fixed by kind.
     */
    public final Object target;
    /**
     * Value handed to the receiver, or a second object the branch works on; each branch casts it
     * to its own expected type.
     */
    public final Object argument;

    /**
     * Fixes kind to 10, so run() writes frame to the sender's output stream.
     */
    public DispatchRunnable(MessageSender sender, byte[] frame, List list) {
        this.kind = 10;
        this.target = sender;
        this.argument = frame;
    }

    /**
     * Creates an input Surface fed into the renderer's external texture and gives it to the
     * requester, wiring three callbacks: transformation info, release and frame-available.
     */
    private final void openPreviewSurface() {
        GlSurfaceProcessor processor = (GlSurfaceProcessor) this.target;
        RequestedSurface request = (RequestedSurface) this.argument;
        processor.inputSurfaceCount++;
        GlRenderer renderer = processor.renderer;
        // Both checks must pass before any texture work, so this has to run on the renderer's GL
        // thread after the renderer is initialized.
        GlChecks.checkGlThread(renderer.glThread);
        GlChecks.checkInitialized(renderer.initialized, true);
        int textureId = renderer.externalTexture;
        // The SurfaceTexture is bound to the renderer's external texture id, so frames a producer
        // draws into the Surface below arrive in that texture.
        SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
        Size size = request.resolution;
        // Buffers take the requested resolution by default; a 1920x1080 request gives 1920x1080
        // buffers unless the producer sets its own size.
        surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        Surface surface = new Surface(surfaceTexture);
        SerialExecutor executor = processor.executor;
        // The transformation-info and release listeners both run on the processor's executor, and
        // frame-available callbacks arrive on processor.handler.
        request.setTransformationInfoListener(executor, new TgCallsDispatcher(20, processor, request));
        // The release listener gets both the texture and the Surface wrapping it, together with
        // the processor and request.
        request.provideSurface(surface, executor, new SurfaceReleaseListener(processor, request, surfaceTexture, surface));
        // The processor itself is the frame-available listener, so every new frame in the texture
        // calls back into it.
        surfaceTexture.setOnFrameAvailableListener(processor, processor.handler);
    }

    /**
     * Passes the output surface, wrapped in a SurfaceEvent, to a consumer read from an
     * AtomicReference.
     */
    private final void deliverResult() {
        OutputSurface output = (OutputSurface) this.target;
        ((ValueConsumer) ((AtomicReference) this.argument).get()).accept(new SurfaceEvent(output));
    }

    /**
     * Hands the loaded Typeface to the waiting font callback.
     */
    private final void applyTypeface() {
        ((FontCallback) this.target).onTypefaceReady((Typeface) this.argument);
    }

    /**
     * The finish() in finally releases the broadcast's pending result on every path, including
     * when rejectCall throws. A pending result that is never finished keeps the broadcast open
     * until the system times it out.
     */
    private final void runAndFinish() {
        CallSession callSession = (CallSession) this.target;
        BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.argument;
        // Reads the receiver's static request code; the value plays no further part here.
        int requestCode = CallActionReceiver.requestCode;
        try {
            // An exception from rejectCall is caught, and its return only ends the method; the
            // finally block still finishes the pending result.
            CallNotifier.rejectCall(callSession);
        } catch (Exception ex) {
            return;
        } finally {
            pendingResult.finish();
        }
    }

    /**
     * Calls the Flutter method "action" with the map as its arguments and no result callback, so
     * any reply from the Dart side is not observed.
     */
    private final void sendAction() {
        ((MethodChannel) this.target).invokeMethod("action", (LinkedHashMap) this.argument, null);
    }

    /**
     * Reports a failure with the error code "session", the exception's simple class name as
     * message, and its own message as details, which is null when the exception carries none.
     */
    private final void reportSessionError() {
        MethodResult methodResult = (MethodResult) this.target;
        Throwable th = (Exception) this.argument;
        methodResult.error("session", th.getClass().getSimpleName(), th.getMessage());
    }

    @Override
    public final void run() {
        // Each case casts target and argument to the types its constructor caller supplied; cases
        // 23 to 28 delegate to the private helpers above.
        switch (this.kind) {
            case 0:
                {
                    // The segment's uri keys the tracker's bundle map, and the bundle found there
                    // is asked to refresh.
                    PlaylistLoadCallback callback = (PlaylistLoadCallback) this.target;
                    PlaylistSegment segment = (PlaylistSegment) this.argument;
                    MultiTypeHandler mp = callback.handler;
                    Uri uri = segment.uri;
                    ((PlaylistBundle) ((PlaylistTracker) mp.owner).delegate.bundles.get(uri)).requestRefresh(true);
                    return;
                }
            case 1:
                {
                    PlaylistBundle bundle = (PlaylistBundle) this.target;
                    Uri playlistUri = (Uri) this.argument;
                    // The pending flag is cleared before the load starts, so the flag reads false
                    // while loadPlaylist runs.
                    bundle.loadPending = false;
                    bundle.loadPlaylist(playlistUri);
                    return;
                }
            case 2:
                ((ValueConsumer) this.target).accept((SurfaceResult) this.argument);
                return;
            case 3:
                {
                    BackgroundHandler backgroundHandler = (BackgroundHandler) this.target;
                    DispatchRunnable runnable = (DispatchRunnable) this.argument;
                    // The guard is verified before the lock is taken, so a failed check runs
                    // neither update nor the wrapped task.
                    backgroundHandler.guard.verify();
                    SharedState sharedState = backgroundHandler.state;
                    // Holding the shared lock across both calls means update and the wrapped task
                    // run as one step relative to other code locking sharedState.lock.
                    synchronized (sharedState.lock) {
                        sharedState.update();
                        runnable.run();
                    }
                    return;
                }
            case 4:
                {
                    RequestProcessor processor = (RequestProcessor) this.target;
                    Authorization authorization = (Authorization) this.argument;
                    // The result of processing the authorization with the processor's current mode
                    // and a third argument of 0 replaces lastResult.
                    processor.lastResult.set(processor.process(authorization, processor.mode, 0));
                    return;
                }
            case 5:
                {
                    PacketDispatcher dispatcher = (PacketDispatcher) this.target;
                    MediaPacket packet = (MediaPacket) this.argument;
                    ((ListenerSet) dispatcher.listeners).sendEvent(-1, new PacketEvent(dispatcher, packet));
                    return;
                }
            case 6:
                ((BitmapTarget) this.target).setBitmap((Bitmap) this.argument);
                return;
            case 7:
                {
                    // Completes one export step: collected inputs and labels are merged into the
                    // session's result builder, then the session state picks the next transition.
                    ExportCompletionTask task = (ExportCompletionTask) this.target;
                    ListBuilder inputsBuilder = (ListBuilder) this.argument;
                    Ref.ObjectRef sessionRef = task.sessionRef;
                    ImmutableArrayList processedInputs = inputsBuilder.build();
                    StringPair metadata = task.metadata;
                    String firstLabel = (String) metadata.first;
                    String secondLabel = (String) metadata.second;
                    ExportSession session = (ExportSession) sessionRef.element;
                    ExportResultBuilder resultBuilder = session.resultBuilder;
                    ((ListBuilder) resultBuilder.inputs).addAll(processedInputs);
                    // A label replaces the builder's value only when non-null; a pair of (null,
                    // "b") sets only secondLabel.
                    if (firstLabel != null) {
                        resultBuilder.firstLabel = firstLabel;
                    }
                    if (secondLabel != null) {
                        resultBuilder.secondLabel = secondLabel;
                    }
                    // The pending callback is cleared before any state transition, so this
                    // completion cannot be delivered to it again.
                    session.pendingCallback = null;
                    // States map as follows: 1 becomes 2 with a rebuilt composition, 2 becomes 3
                    // with the exporter dropped, 3 becomes 4, 5 becomes 6, 6 finishes with status
                    // 1, and any other state finishes as is.
                    int state = session.state;
                    if (state != 1) {
                        if (state == 2) {
                            session.exporter = null;
                            session.state = 3;
                            long unsetTime = Exporter.UNSET_TIME;
                            throw null;
                        }
                        if (state == 3) {
                            session.state = 4;
                            throw null;
                        }
                        if (state != 5) {
                            // Only state 6 sets status 1 before finishing; states such as 0 or 4
                            // finish with the status left unchanged.
                            if (state == 6) {
                                resultBuilder.status = 1;
                                ExportSession.finish(session);
                            } else {
                                ExportSession.finish(session);
                            }
                            return;
                        }
                        // From state 5 the session moves to 6 and reads the first item of the
                        // first sequence.
                        session.state = 6;
                        Composition composition = session.composition;
                        composition.getClass();
                        EditedMediaItem firstItem = (EditedMediaItem) ((EditedMediaItemSequence) composition.b.get(0)).a.get(0);
                        throw null;
                    }
                    // From state 1 the session moves to 2 and the composition is rebuilt with
                    // every item copied.
                    session.state = 2;
                    Composition composition = session.composition;
                    composition.getClass();
                    Integer integer = 2;
                    int initialCapacity = z9.s0_2.t;
                    z9.w1_2 singleton = new z9.w1_2(integer);
                    Composition compositionBuilder = composition.b();
                    ImmutableList sequences = composition.b;
                    ArrayList outputSequences = new ArrayList<>();
                    // Outer loop walks the sequences, inner loop their items; every item is copied
                    // through its builder, and only the first item of each sequence gets a new
                    // clipping start.
                    for (int i1 = 0; i1 < sequences.size(); i1++) {
                        ImmutableArrayList inputItems = ((EditedMediaItemSequence) sequences.get(i1)).a;
                        ArrayList outputItems = new ArrayList<>();
                        for (int i2 = 0; i2 < inputItems.size; i2++) {
                            EditedMediaItem item = (EditedMediaItem) inputItems.get(i2);
                            EditedMediaItem.Builder itemBuilder = item.a();
                            MediaItem mediaItem = item.a;
                            if (i2 == 0) {
                                MediaItem.ClippingConfiguration.Builder clippingBuilder = mediaItem.clipping.a();
                                long start = mediaItem.clipping.a;
                                // The first item's clipping start is recomputed from its current
                                // start, and checkArgument rejects a negative result before it is
                                // stored.
                                long adjustedStart = Util.convertTime(Util.normalizeTime(0L) + start);
                                Checks.checkArgument(adjustedStart >= 0L);
                                clippingBuilder.a = adjustedStart;
                                MediaItem.ClippingConfiguration clippingSettings = new MediaItem.ClippingConfiguration(clippingBuilder);
                                MediaItemBuilder mediaItemBuilder = mediaItem.buildUpon();
                                mediaItemBuilder.clipping = clippingSettings.a();
                                itemBuilder.a = mediaItemBuilder.build();
                            }
                            outputItems.add(new EditedMediaItem(itemBuilder));
                        }
                        // Every rebuilt sequence is created with the same builder argument made
                        // above, then filled with the copied items in their original order.
                        EditedMediaItemSequence.Builder sequenceBuilder = new EditedMediaItemSequence.Builder(singleton);
                        ((ListBuilder) sequenceBuilder.s).addAll(outputItems);
                        outputSequences.add(new EditedMediaItemSequence(sequenceBuilder));
                    }
                    // The rebuilt sequences are handed to the composition builder in the same
                    // order as the source sequences.
                    compositionBuilder.c(outputSequences);
                    compositionBuilder.a();
                    session.exporter.getClass();
                    Exporter exporter = session.exporter;
                    // The exporter must still be in phase 1 here; it moves to phase 2 only after
                    // the check passes.
                    Checks.checkState(exporter.phase == 1);
                    exporter.phase = 2;
                    throw null;
                }
            case 8:
                {
                    JobService jobService = (JobInfoSchedulerService) this.target;
                    JobParameters jobParameters = (JobParameters) this.argument;
                    int ignored = JobInfoSchedulerService.r;
                    // Passing false for needsReschedule tells JobScheduler the work is done and
                    // the job should not be rescheduled.
                    jobService.jobFinished(jobParameters, false);
                    return;
                }
            case 9:
                {
                    // Handles one received RTSP message given as a list of text lines; the first
                    // line decides whether it is a response or a request from the server.
                    MediaPlayerWrapper rtspMediaPeriod = (MediaPlayerWrapper) this.target;
                    List inputData = (ImmutableList) this.argument;
                    RtspClient client = (RtspClient) rtspMediaPeriod.secondary;
                    client.getClass();
                    ResourceHolder resourceHolder0 = client.requestSender;
                    SparseArray sparseArray = client.pendingRequests;
                    Pattern statusPattern = RtspMessageUtil.STATUS_LINE_PATTERN;
                    // A first line matching the status-line pattern marks a response; anything
                    // else is parsed as a request in the else branch.
                    if (statusPattern.matcher((CharSequence) inputData.get(0)).matches()) {
                        Matcher matcher = statusPattern.matcher((CharSequence) inputData.get(0));
                        Checks.checkArgument(matcher.matches());
                        String statusText = matcher.group(1);
                        statusText.getClass();
                        // Group 1 of the status line is the numeric code; a non-numeric code
                        // throws from parseInt outside the try below.
                        int statusCode = Integer.parseInt(statusText);
                        // The first empty line separates headers from body and must come after the
                        // first line; for lines ["RTSP/1.0 200 OK", "CSeq: 3", "", "v=0"] the
                        // index is 2, the headers are ["CSeq: 3"] and the body is "v=0".
                        int emptyLineIndex = inputData.indexOf("");
                        Checks.checkArgument(emptyLineIndex > 0);
                        List list = inputData.subList(1, emptyLineIndex);
                        HeaderListBuilder builder = new HeaderListBuilder(6);
                        builder.addAll(list);
                        RtspHeaders response = new RtspHeaders(builder);
                        String lineBreak = RtspMessageUtil.LINE_BREAK;
                        String body = new Joiner(lineBreak, 3).join(inputData.subList(emptyLineIndex + 1, inputData.size()));
                        // A response without CSeq gets null here and fails at getClass with a
                        // NullPointerException.
                        String sequenceText = response.get("CSeq");
                        sequenceText.getClass();
                        int sequence = Integer.parseInt(sequenceText);
                        SessionErrorListener errorListener = client.errorListener;
                        // The pending request is found by CSeq; an unknown sequence yields null
                        // and the response is ignored.
                        RtspRequest request = (RtspRequest) sparseArray.get(sequence);
                        if (request != null) {
                            // Removing the entry before handling means a repeated response with
                            // the same CSeq is ignored.
                            sparseArray.remove(sequence);
                            int method = request.method;
                            Exception exception;
                            try {
                                // Non-200 codes are split as 401 authentication, 461 transport,
                                // 301 or 302 redirect, and every other code as an error built from
                                // the method name and code.
                                if (statusCode != 200) {
                                    if (statusCode != 401) {
                                        if (statusCode != 461) {
                                            if (statusCode != 301 && statusCode != 302) {
                                                // The message joins the method name and the code
                                                // with a space, so a 404 becomes the method name
                                                // followed by " 404".
                                                String message = RtspMessageUtil.methodName(method) + " " + statusCode;
                                                RtspClient.dispatchError(client, new androidx.datastore.preferences.protobuf.k(message));
                                                return;
                                            }
                                            // A redirect sets state 0 unless the client is in
                                            // state -1, which is left as is.
                                            if (client.state != -1) {
                                                client.state = 0;
                                            }
                                            String location = response.get("Location");
                                            if (location == null) {
                                                errorListener.onError("Redirection without new location.", null);
                                                return;
                                            }
                                            // The redirect target, without its user info,
                                            // replaces client.uri before it is used. Credentials
                                            // come from the new location alone, so a location
                                            // without user info clears them.
                                            Uri locationUri = Uri.parse(location);
                                            client.uri = RtspMessageUtil.removeUserInfo(locationUri);
                                            client.credentials = RtspMessageUtil.parseUserInfo(locationUri);
                                            Uri redirectUri = client.uri;
                                            String sessionId = client.sessionId;
                                            resourceHolder0.getClass();
                                            // The client then sends, to the redirected uri, the
                                            // same request with Accept: application/sdp that case
                                            // 4 sends after a successful method-4 response.
                                            resourceHolder0.registerRequest(resourceHolder0.createRequest(2, sessionId,
                                                    RegularFrozenMap.create(1, new Object[]{"Accept", "application/sdp"}, null),
                                                    redirectUri));
                                            return;
                                        }
                                        // A 461 for a method-10 request whose own Transport header
                                        // lacks TCP raises a TransportMismatchException; any other
                                        // 461 raises the generic error. A request without a
                                        // Transport header fails at getClass.
                                        String message = RtspMessageUtil.methodName(method) + " " + statusCode;
                                        String transport = request.headers.get("Transport");
                                        transport.getClass();
                                        RtspClient.dispatchError(client,
                                                method == 10 && !transport.contains("TCP") ? new TransportMismatchException(message)
                                                : new androidx.datastore.preferences.protobuf.k(message));
                                        return;
                                    }
                                    // Authentication is retried only once and only with
                                    // credentials; a second 401 after authAttempted is set, or a
                                    // 401 without credentials, becomes an error.
                                    if (client.credentials != null && !client.authAttempted) {
                                        ImmutableList authHeaders = response.values.get(RtspHeaders.normalizeName("WWW-Authenticate"));
                                        if (authHeaders.isEmpty()) {
                                            throw ParserException.create("Missing WWW-Authenticate header in a 401 response.", null);
                                        }
                                        // The loop stops at the first header whose parsed scheme
                                        // is 2, leaving it in authInfo; for headers [scheme 1,
                                        // scheme 2, scheme 1] it stops at the second. If none has
                                        // scheme 2, authInfo holds the last one parsed.
                                        for (int i1 = 0; i1 < authHeaders.size()
                                                && (client.authInfo = RtspMessageUtil.parseAuthHeader((String) authHeaders.get(i1))).scheme != 2; i1++) {}
                                        // The request is resent with the chosen auth info, and the
                                        // flag set right after blocks any further retry.
                                        resourceHolder0.sendRequest();
                                        client.authAttempted = true;
                                        return;
                                    }
                                    String message = RtspMessageUtil.methodName(method) + " " + statusCode;
                                    RtspClient.dispatchError(client, new androidx.datastore.preferences.protobuf.k(message));
                                    return;
                                }
                                // On 200 the request's method picks the handler; methods 1, 3, 7,
                                // 8, 9, 11 and 12 need nothing more, and an unlisted method throws
                                // IllegalStateException, which the catches below do not handle.
                                switch (method) {
                                    case 1:
                                    case 3:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 11:
                                    case 12:
                                        return;
                                    case 2:
                                        {
                                            // The response body is parsed as a session description
                                            // and passed on with the response headers.
                                            SessionDescription description = SessionDescriptionParser.parse(body);
                                            rtspMediaPeriod.handleDescribeResponse(new MediaPlayerWrapper(12, response, description));
                                            return;
                                        }
                                    case 4:
                                        {
                                            List publicMethods = ImmutableList.copyOf(RtspMessageUtil.parsePublicHeader(response.get("Public")));
                                            // Once a keep-alive monitor exists, this response
                                            // leads to no further request.
                                            if (client.keepAliveMonitor != null) {
                                                return;
                                            }
                                            // An empty Public list counts as supporting every
                                            // method; a non-empty list must contain 2, or the
                                            // error is reported and nothing is sent.
                                            if (!publicMethods.isEmpty() && !publicMethods.contains(2)) {
                                                errorListener.onError("DESCRIBE not supported.", null);
                                                return;
                                            }
                                            Uri uri = client.uri;
                                            String sessionId = client.sessionId;
                                            resourceHolder0.getClass();
                                            resourceHolder0.registerRequest(resourceHolder0.createRequest(2, sessionId,
                                                    RegularFrozenMap.create(1, new Object[]{"Accept", "application/sdp"}, null),
                                                    uri));
                                            return;
                                        }
                                    case 5:
                                        rtspMediaPeriod.onPlayResponse();
                                        return;
                                    case 6:
                                        {
                                            String rangeText = response.get("Range");
                                            // A response without Range uses RtspRange.DEFAULT, so
                                            // playback starts from that default start time.
                                            RtspRange rangeHeader = rangeText == null ? RtspRange.DEFAULT : RtspRange.parse(rangeText);
                                            ImmutableArrayList timings;
                                            try {
                                                if (false) {
                                                    throw (ParserException) null;
                                                }
                                                // A missing RTP-Info header and one that fails to
                                                // parse both give an empty timing list instead of an
                                                // error.
                                                String rtpInfo = response.get("RTP-Info");
                                                if (rtpInfo == null) {
                                                    EmptyIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
                                                    timings = ImmutableArrayList.EMPTY;
                                                } else {
                                                    timings = TrackTimingParser.parse(client.uri, rtpInfo);
                                                }
                                            } catch (ParserException unusedEx) {
                                                EmptyIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
                                                timings = ImmutableArrayList.EMPTY;
                                            }
                                            ImmutableList timingList = ImmutableList.copyOf(timings);
                                            int currentState = client.state;
                                            // Play success is accepted only in state 1 or 2 and
                                            // always leaves state 2.
                                            Checks.checkState(currentState == 1 || currentState == 2);
                                            client.state = 2;
                                            // The keep-alive monitor is created once per client;
                                            // its interval is half the session timeout, so 60000
                                            // ms gives a ping every 30000 ms.
                                            if (client.keepAliveMonitor == null) {
                                                long interval = client.sessionTimeoutMs / 2L;
                                                KeepAliveMonitor monitor = new KeepAliveMonitor(client, interval);
                                                client.keepAliveMonitor = monitor;
                                                // The started flag guards against posting the
                                                // monitor twice.
                                                if (!monitor.started) {
                                                    monitor.started = true;
                                                    monitor.handler.postDelayed(monitor, interval);
                                                }
                                            }
                                            client.pendingSeekPosition = -9223372036854775807L;
                                            // The range start is converted and passed with the
                                            // track timings to the playback listener.
                                            client.playbackListener.onPlaybackStarted(Util.convertTime(rangeHeader.startMs), timingList);
                                            return;
                                        }
                                    case 10:
                                        {
                                            String sessionText = response.get("Session");
                                            String transport = response.get("Transport");
                                            // Both Session and Transport are required; missing
                                            // either throws a ParserException that the catch below
                                            // reports.
                                            if (sessionText == null || transport == null) {
                                                throw ParserException.create("Missing mandatory session or transport header", null);
                                            }
                                            SessionHeader sessionInfo = RtspMessageUtil.parseSessionHeader(sessionText);
                                            // Setup success is rejected in state -1 and otherwise
                                            // moves the client to state 1, storing the session id
                                            // and timeout before the next track is set up.
                                            Checks.checkState(client.state != -1);
                                            client.state = 1;
                                            client.sessionId = (String) sessionInfo.id;
                                            client.sessionTimeoutMs = sessionInfo.timeoutMs;
                                            client.setupNextTrack();
                                            return;
                                        }
                                    default:
                                        throw new IllegalStateException();
                                }
                            } catch (ParserException e) {
                                // ParserException and IllegalArgumentException from inside the try
                                // are both wrapped in the same error type and dispatched below.
                                exception = e;
                            } catch (IllegalArgumentException e) {
                                exception = e;
                            }
                            RtspClient.dispatchError(client, new androidx.datastore.preferences.protobuf.k(exception));
                        }
                    } else {
                        // An incoming request: the method and uri are parsed to validate the
                        // request line, and their values are not kept.
                        Matcher matcher = RtspMessageUtil.REQUEST_LINE_PATTERN.matcher((CharSequence) inputData.get(0));
                        Checks.checkArgument(matcher.matches());
                        String methodText = matcher.group(1);
                        methodText.getClass();
                        RtspMessageUtil.parseMethod(methodText);
                        String uriText = matcher.group(2);
                        uriText.getClass();
                        Uri.parse(uriText);
                        // As for responses, the first empty line must exist after the request
                        // line, or checkArgument rejects the message.
                        int emptyLineIndex = inputData.indexOf("");
                        Checks.checkArgument(emptyLineIndex > 0);
                        List subList = inputData.subList(1, emptyLineIndex);
                        HeaderListBuilder builder = new HeaderListBuilder(6);
                        builder.addAll(subList);
                        RtspHeaders requestHeaders = new RtspHeaders(builder);
                        String lineBreak = RtspMessageUtil.LINE_BREAK;
                        new Joiner(lineBreak, 3).join(inputData.subList(emptyLineIndex + 1, inputData.size()));
                        String sequenceText = requestHeaders.get("CSeq");
                        sequenceText.getClass();
                        // The server's CSeq is echoed in the reply, and a missing CSeq fails at
                        // getClass.
                        int sequence = Integer.parseInt(sequenceText);
                        RtspClient owner = (RtspClient) resourceHolder0.secondary;
                        String userAgent = owner.userAgent;
                        String sessionId = owner.sessionId;
                        // The reply headers carry the echoed CSeq, the client's user agent and the
                        // current session id.
                        HeaderListBuilder responseBuilder = new HeaderListBuilder(sequence, userAgent, sessionId);
                        RtspHeaders responseHeaders = new RtspHeaders(responseBuilder);
                        // Every incoming request is answered with 405 and an empty body.
                        ResourceHolder response = new ResourceHolder(405, responseHeaders, "");
                        RtspHeaders outputHeaders = (RtspHeaders) response.primary;
                        int status = response.count;
                        // A reply must carry CSeq, so a builder that dropped it fails here.
                        Checks.checkArgument(outputHeaders.get("CSeq") != null);
                        ListBuilder lineBuilder = new ListBuilder(4);
                        ImmutableArrayList responseLines;
                        buildResponse: {
                            String reason;
                            // The status selects the reason phrase; a status without one calls
                            // Failures.fail and leaves no lines. For the 405 built above the
                            // reason is "Method Not Allowed".
                            if (status != 200) {
                                if (status != 461) {
                                    if (status != 500) {
                                        if (status != 505) {
                                            if (status != 301) {
                                                if (status != 302) {
                                                    if (status != 400) {
                                                        if (status != 401) {
                                                            if (status != 404) {
                                                                if (status != 405) {
                                                                    switch (status) {
                                                                        case 454:
                                                                            reason = "Session Not Found";
                                                                            break;
                                                                        case 455:
                                                                            reason = "Method Not Valid In This State";
                                                                            break;
                                                                        case 456:
                                                                            reason = "Header Field Not Valid";
                                                                            break;
                                                                        case 457:
                                                                            reason = "Invalid Range";
                                                                            break;
                                                                        default:
                                                                            Failures.fail();
                                                                            responseLines = null;
                                                                            break buildResponse;
                                                                    }
                                                                } else {
                                                                    reason = "Method Not Allowed";
                                                                }
                                                            } else {
                                                                reason = "Not Found";
                                                            }
                                                        } else {
                                                            reason = "Unauthorized";
                                                        }
                                                    } else {
                                                        reason = "Bad Request";
                                                    }
                                                } else {
                                                    reason = "Move Temporarily";
                                                }
                                            } else {
                                                reason = "Move Permanently";
                                            }
                                        } else {
                                            reason = "RTSP Version Not Supported";
                                        }
                                    } else {
                                        reason = "Internal Server Error";
                                    }
                                } else {
                                    reason = "Unsupported Transport";
                                }
                            } else {
                                reason = "OK";
                            }
                            String deviceName = Util.DEVICE_NAME;
                            Locale locale = Locale.US;
                            // The first line is the status line, here "RTSP/1.0 405 Method Not
                            // Allowed".
                            lineBuilder.add("RTSP/1.0 " + status + " " + reason);
                            MultiMap headerValues = outputHeaders.values;
                            // Each header name yields one "name: value" line per value, in the
                            // map's key order, so a name with two values gives two lines.
                            Iterator iterator = headerValues.map.keySet().unmodifiableIterator();
                            while (iterator.hasNext()) {
                                String name = (String) iterator.next();
                                ImmutableList values = headerValues.get(name);
                                for (int i1 = 0; i1 < values.size(); i1++) {
                                    Object[] args = {name, values.get(i1)};
                                    lineBuilder.add(String.format(Locale.US, "%s: %s", args));
                                }
                            }
                            // An empty line ends the headers, and the body follows as the last
                            // line.
                            lineBuilder.add("");
                            lineBuilder.add((String) response.secondary);
                            responseLines = lineBuilder.build();
                        }
                        owner.sender.send(responseLines);
                        // The client's counter becomes the larger of its value and the received
                        // CSeq plus one; a counter of 4 and CSeq 7 give 8, while a counter of 9
                        // stays 9.
                        int lastSequence = resourceHolder0.count;
                        sequence++;
                        resourceHolder0.count = Math.max(lastSequence, sequence);
                    }
                    return;
                }
            case 10:
                {
                    MessageSender sender = (MessageSender) this.target;
                    byte[] bArray = (byte[]) this.argument;
                    sender.getClass();
                    try {
                        // Writes the whole frame to the sender's stream in one call; any exception
                        // from the write is caught here and the task returns normally.
                        sender.outputStream.write(bArray);
                    } catch (Exception exception) {}
                    return;
                }
            case 11:
                ((IntentHandler) this.target).handleIntent((Intent) this.argument);
                return;
            case 12:
                {
                    TaskRunner taskRunner = (TaskRunner) this.target;
                    TaskCompletionSource result = (TaskCompletionSource) this.argument;
                    try {
                        // The task completes with the call's value, or with the Exception it
                        // throws; an Error is not caught and leaves the source uncompleted.
                        result.setResult(taskRunner.call());
                    } catch (Exception e) {
                        result.setException(e);
                    }
                    return;
                }
            case 13:
                ((FileSaveCallback) this.target).onSaved(((Uri) this.argument).getPath());
                return;
            case 14:
                ((FileSaveCallback) this.target).onError("Error while saving file", ((IOException) this.argument).getMessage());
                return;
            case 15:
                {
                    // The reply goes to the wrapped delegate, not to target itself.
                    MethodResult methodResult = (MethodResult) ((MethodResult) this.target).delegate;
                    Object object = this.argument;
                    try {
                        methodResult.success(object);
                    } catch (OutOfMemoryError error) {
                        methodResult.error("out_of_memory", "Selected files are too large to load into memory.", null);
                    }
                    return;
                }
            case 16:
                {
                    ResultFuture future = (ResultFuture) this.target;
                    ResultCallback callback = (ResultCallback) this.argument;
                    Exception exception;
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        // get() blocks until the future completes, so this should run only off
                        // threads that must not wait; the outcome is then passed to the callback.
                        FutureCallbacks.complete((Outcome) future.get(), callback);
                        return;
                    } catch (InterruptedException e) {
                        exception = e;
                    } catch (ExecutionException e) {
                        exception = e;
                    }
                    // Interruption and execution failures are both passed to the callback as a
                    // failure.
                    FutureCallbacks.fail(exception, callback);
                    return;
                }
            case 17:
                {
                    CaptureCallbackAdapter adapter = (CaptureCallbackAdapter) this.target;
                    CameraCaptureSession captureSession = (CameraCaptureSession) this.argument;
                    // Reports an aborted capture sequence to the wrapped callback, with -1 as the
                    // sequence id.
                    adapter.callback.onCaptureSequenceAborted(captureSession, -1);
                    return;
                }
            case 18:
                ((StateObserver) this.target).onStateChanged((CameraState) this.argument);
                return;
            case 19:
                {
                    Surface surface = (Surface) this.target;
                    SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                    // The Surface is released before the SurfaceTexture it wraps.
                    surface.release();
                    surfaceTexture.release();
                    return;
                }
            case 20:
                {
                    ThreadMarker threadMarker = (ThreadMarker) this.target;
                    Runnable runnable = (Runnable) this.argument;
                    ThreadLocal threadLocal = threadMarker.insideTask;
                    // The marker is set only while the wrapped task runs, so code it calls can
                    // tell it is inside a task.
                    threadLocal.set(Boolean.TRUE);
                    try {
                        runnable.run();
                    } finally {
                        // remove() in finally clears the marker even when the task throws, so a
                        // reused thread does not keep it.
                        threadLocal.remove();
                    }
                    return;
                }
            case 21:
                {
                    GlSurfaceProcessor processor = (GlSurfaceProcessor) this.target;
                    SnapshotRequest frameRequest = (SnapshotRequest) this.argument;
                    // Queues the snapshot request on the processor for later handling.
                    processor.frameRequests.add(frameRequest);
                    return;
                }
            case 22:
                {
                    GlSurfaceProcessor processor = (GlSurfaceProcessor) this.target;
                    OutputSurface output = (OutputSurface) this.argument;
                    // The output supplies its surface on the processor's executor, with a callback
                    // tied to this processor and output.
                    Surface surface0 = output.getSurface(processor.executor, new ConsumerAction(4, processor, output));
                    processor.renderer.registerOutputSurface(surface0);
                    // The output-to-surface mapping is recorded after the renderer registers the
                    // surface, so the map holds only registered surfaces.
                    processor.outputSurfaces.put(output, surface0);
                    return;
                }
            case 23:
                openPreviewSurface();
                return;
            case 24:
                deliverResult();
                return;
            case 25:
                applyTypeface();
                return;
            case 26:
                runAndFinish();
                return;
            case 27:
                sendAction();
                return;
            case 28:
                reportSessionError();
                return;
            default:
                ((MethodChannel.Result) this.target).success((ArrayList) this.argument);
                return;
        }
    }

    /**
     * The kind must match the types of target and argument. Any kind outside 0 to 28 takes the
     * default branch, which treats target as a MethodChannel.Result result and argument as an ArrayList.
     */
    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
