/*
 * Packs many unrelated roles into one class. The kind field picks the role, and primary, secondary
 * and count hold that role's state, so each method only works for the kinds whose constructors
 * fill those fields with the types it casts to. The roles shown are a locked last-in-first-out
 * object pool, a flat key-value map builder, a character splitter, ImageView attribute and tint
 * handling, network type mapping, transport-stream seeking by PCR time, a cursor lookup over a
 * sparse array, RTSP request building and resending, a handler-thread worker, two muxer state
 * machines, and a provider whose get builds camera graph, session and use-case objects by index.
 * The muxer methods move secondary through CONFIGURED, STARTED, STOPPED and RELEASED and reject
 * calls made in the wrong state. Casts are unchecked, so calling a method on the wrong kind fails
 * at a cast or on a null field.
 */
package app.media;

import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.widget.ImageView;

import androidx.camera.camera2.compat.quirk.AfRegionFlipHorizontallyQuirk;
import androidx.camera.camera2.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;

import cache.LruCaches;

import app.callbacks.CallbackAdapter;

import camera.CameraBackend;
import camera.CameraConfig;
import camera.CameraProperties;
import app.camera.CameraStatusMonitor;
import camera.DeviceRegistry;
import camera.DoNotDisturbException;
import camera.GraphConfig;
import camera.PipeHandle;
import camera.RequestListener;

import capture.CaptureRequestHandler;

import collect.ImmutableList;
import collect.MultiMap;
import collect.SetBuilder;

import common.MultiFunction;

import component.GraphComponent;
import component.GraphFactory;
import component.PipeComponent;
import component.SessionComponent;
import component.ValueBundle;

import config.ConfigApplier;
import config.ConfigFactory;
import config.PluginEnvironment;

import context.ContextElement;

import control.BindingStore;
import control.CameraHandle;
import control.CaptureRunner;
import control.ContextStore;
import control.ControlRegistry;
import control.ExposureBinding;
import control.ExposureControl;
import control.FlashControl;
import control.FocusControl;
import control.ImageCaptureConfig;
import control.MeteringControl;
import control.RequestOptions;
import control.StillCaptureControl;
import control.ThreeAControl;
import control.TorchControl;
import control.ZoomBinding;

import controller.CameraController;

import check.Checks;
import core.ThreadConfig;
import core.ThreadSet;
import core.TimeSource;

import coroutines.ExecutorDispatcher;
import coroutines.Scope;
import coroutines.ScopeName;
import coroutines.Scopes;
import coroutines.TaskDispatcher;
import coroutines.ThreadFactoryWrapper;

import di.CameraComponent;
import di.UseCaseComponent;

import app.compat.ThrowHelper;

import extractor.OutputSink;

import flow.GraphStateFlow;

import graph.GraphSetup;
import graph.SessionParams;

import headers.HeaderListBuilder;

import image.ImageLoader;

import immutable.Capacity;
import immutable.CollectionHelpers;
import immutable.DuplicateKey;
import immutable.FrozenMap;
import immutable.RegularFrozenMap;

import inject.ComponentHolder;

import integration.CameraControlAdapter;
import integration.CameraInfoAdapter;
import integration.CameraStateAdapter;
import integration.ControlAdapter;
import integration.ControlBundle;
import integration.QuirkSummary;
import integration.SessionConfigAdapter;
import integration.UseCaseCameraFactory;
import integration.UseCaseTracker;

import interop.MetadataAdapter;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import lifecycle.LifecycleHolder;

import mediacommon.MediaDescriptor;
import media.ParserException;

import meta.CameraIdentity;
import meta.RotationHint;

import model.CameraProfile;

import muxer.MuxerException;
import muxer.MuxerState;
import muxer.WriteSampleTask;

import parsing.ByteConstants;
import parsing.ByteReader;
import parsing.PTimestampExtractor;

import pipe.CameraGraphImpl;
import pipe.FrameDistributor;
import pipe.FrameTracker;
import pipe.GraphSession;
import pipe.GraphStateMachine;
import pipe.ListenerAggregator;
import pipe.RequestProcessor;

import plugin.PluginState;

import pool.ThreadController;

import provider.ObjectPool;

import quirk.DeviceQuirks;
import quirk.QuirkProvider;

import reader.PayloadReader;

import res.Styleables;

import resources.ResourceLoader;

import rtsp.RtspClient;
import rtsp.RtspHeaders;
import rtsp.RtspMessageUtil;
import rtsp.RtspRequest;

import scope.ContextScope;

import seek.SeekInput;
import seek.SeekMapper;
import seek.SeekResult;

import session.CameraPropertiesImpl;
import session.CaptureSession;
import session.ConstrainedSessionFactory;
import session.DeviceManager;
import session.DeviceRegistryImpl;
import session.ExposureConfig;
import session.ExtensionSessionFactory;
import session.GraphControllerImpl;
import session.GraphListenerHub;
import session.LegacySessionFactory;
import session.MuxerCall;
import session.RequestBuilder;
import session.SessionTimer;
import session.StandardSessionFactory;
import session.SurfaceManager;

import sink.SampleSink;

import split.SplitStrategy;

import state.ControlState;
import state.FrameBuffers;
import state.GraphCaptureLoop;
import state.GraphControlLoop;
import state.InteropProvider;
import state.MetadataSnapshot;
import state.TimestampListener;

import streams.OutputSizes;
import streams.StateBus;
import streams.StreamMapWrapper;
import streams.TorchState;

import strings.CharMatchers;
import strings.SingleCharMatcher;
import strings.SplitIterator;

import styling.StyledAttributes;

import support.Guards;

import surface.SurfaceConfig;


import usecase.CameraInfoHolder;
import usecase.ExecutorHolder;
import usecase.SessionProcessorHolder;
import usecase.SurfaceRegistry;
import usecase.UseCaseRegistry;

import utils.MiscUtils;

import view.ViewAttributes;

import widget.DrawableFixes;
import widget.DrawableTinter;
import widget.MuxerWrapper;

import worker.TaskPoster;
import worker.WorkerTask;

import workaround.ModeOverride;
import workaround.OutputSizeWorkaround;
import workaround.Workarounds;

import kotlin.text.StringsKt;

/** Multi-role holder; {@link #kind} selects which role an instance plays. */
public class ResourceHolder implements ConfigApplier, ObjectPool, ThreadController, SeekMapper, TaskPoster {
    /**
     * Fixed at construction. Every constructor sets it, either to a literal or to the caller's
     * value, and get, start, stopMuxer and the other muxer methods switch on it to pick their
     * branch.
     */
    public final int kind;
    /**
     * Main object of the role, cast on each use: the pool array, the flat entry array of the map
     * builder, the ImageView, the muxer, the HandlerThread, the last RTSP request, the sparse
     * array or a component. Muxer release and quitThread reset it to null.
     */
    public Object primary;
    /**
     * Companion of primary: the pool's lock object, the muxer state, the Handler, the RTSP client,
     * the byte reader, the split strategy, or a DuplicateKey checked by buildMap.
     */
    public Object secondary;
    /**
     * Numeric state whose meaning depends on kind: pool or map size, sparse-array cursor (-1
     * before the first lookup), transport-stream PID, RTSP sequence counter, capture frame rate,
     * thread priority, or the provider index that selects a case in get.
     */
    public int count;

    /**
     * Stores the four values unchanged and checks none of them. The provider roles read by get and
     * the muxer roles take their fields only from this form, so secondary must already hold a
     * MuxerState for the muxer methods to pass their state checks.
     */
    public ResourceHolder(int count, int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.count = count;
    }

    /**
     * Kind 0 sparse-array lookup for seekValue. The SparseArray starts empty and is filled through
     * primary, and count -1 marks that no cursor position exists yet; seekValue turns it into 0 on
     * first use. The helper is kept in secondary.
     */
    public ResourceHolder(ThrowHelper helper) {
        this.kind = 0;
        this.primary = new SparseArray<>();
        this.secondary = helper;
        this.count = -1;
    }

    /**
     * Kind 9 pairs an output sink in primary with a new PayloadReader in secondary. The reader's
     * factory is a MultiFunction built with 25, and count starts at 1.
     */
    public ResourceHolder(OutputSink output) {
        this.kind = 9;
        PayloadReader reader = new PayloadReader();
        reader.factory = new MultiFunction(25);
        this.secondary = reader;
        this.primary = output;
        this.count = 1;
    }

    /**
     * Kind 15 splitter used by splitToList. The strategy's matcher finds separators, primary
     * starts as CharMatchers.NONE and count as Integer.MAX_VALUE. SplitIterator receives the whole
     * holder, so it can read these fields.
     */
    public ResourceHolder(SplitStrategy strategy) {
        this.kind = 15;
        this.secondary = strategy;
        this.primary = CharMatchers.NONE;
        this.count = Integer.MAX_VALUE;
    }

    /**
     * Kind 1 configuration applier: applyConfig and configureStreams read the controller from
     * primary, the plugin environment from secondary and the profile index from count. The flag
     * argument is not stored.
     */
    public ResourceHolder(CameraController controller, PluginState plugin, int index, boolean flag) {
        this.kind = 1;
        this.primary = controller;
        this.secondary = plugin;
        this.count = index;
    }

    /**
     * Kind 14 keeps the loader in primary. Secondary holds a cache from LruCaches.create, built
     * with 150 and a HeaderListBuilder that refers back to this holder; count stays at its default
     * 0.
     */
    public ResourceHolder(ImageLoader loader) {
        this.kind = 14;
        this.secondary = LruCaches.create(150, new HeaderListBuilder(9, this));
        this.primary = loader;
    }

    /**
     * Sets only kind. The marker is ignored, and primary, secondary and count keep their defaults
     * of null, null and 0.
     */
    public ResourceHolder(char marker, int kind) {
        this.kind = kind;
    }

    /**
     * Kind 5 wraps an ImageView for applyAttributes and applyDrawableTint. Secondary, which
     * applyDrawableTint reads as the tint, starts null, so no tint is applied until something
     * stores one.
     */
    public ResourceHolder(ImageView view) {
        this.kind = 5;
        this.count = 0;
        this.primary = view;
    }

    /**
     * Kind 16 looks up the connectivity service for getNetworkType. The getClass calls throw
     * NullPointerException at once if the context or the returned service is null, before the cast
     * can hide it.
     */
    public ResourceHolder(Context context) {
        this.kind = 16;
        context.getClass();
        Object systemService = context.getSystemService("connectivity");
        systemService.getClass();
        this.primary = (ConnectivityManager) systemService;
        this.count = -1;
    }

    /**
     * Kind 10 transport-stream seeker. Count holds the PID handed to readPcr, primary the
     * timestamp adjuster, and secondary the scratch buffer that findSeekPoint fills and
     * writeNullPacket empties.
     */
    public ResourceHolder(int pid, PTimestampExtractor extractor) {
        this.kind = 10;
        this.count = pid;
        this.primary = extractor;
        this.secondary = new ByteReader();
    }

    /**
     * Kind 6 keeps a descriptor in primary, its index in count and a label in secondary.
     */
    public ResourceHolder(MediaDescriptor descriptor, int index, String label) {
        this.kind = 6;
        this.primary = descriptor;
        this.count = index;
        this.secondary = label;
    }

    /**
     * Kind 12 RTSP request sender. Count starts at 0, so the first request built by createRequest
     * carries CSeq 0; primary later holds the last registered request for sendRequest.
     */
    public ResourceHolder(RtspClient client) {
        this.kind = 12;
        this.secondary = client;
    }

    /**
     * Kind 13 stores an index in count, a header set in primary and a label in secondary.
     */
    public ResourceHolder(int index, RtspHeaders headers, String label) {
        this.kind = 13;
        this.count = index;
        this.primary = headers;
        this.secondary = label;
    }

    /**
     * Builds one of three roles from size. Kind 17 is a map builder with room for size entries,
     * kind 18 only records size in count, and any other kind becomes an object pool of capacity
     * size with a private lock object in secondary.
     */
    public ResourceHolder(int size, int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 17:
                // Keys and values alternate in one array, so size entries need size*2 slots. For
                // example, size 4 gives an 8-slot array, and put grows it when a fifth entry
                // arrives.
                this.primary = new Object[size * 2];
                this.count = 0;
                return;
            case 18:
                // For kind 18 count is the only state set. The default branch of start passes
                // count to the HandlerThread as its priority.
                this.count = size;
                return;
            default:
                // A zero or negative capacity is rejected. The throw null after the helper call
                // ends the branch even if throwIllegalState returns, so no pool with an empty
                // array is built.
                if (size <= 0) {
                    ThrowHelper.throwIllegalState("The max pool size must be > 0");
                    throw null;
                }
                // Pool slots start empty and count at 0. Secondary is a plain object used as the
                // monitor by acquireInstance and releaseInstance.
                this.primary = new Object[size];
                this.secondary = new Object();
                return;
        }
    }

    /**
     * Factory for a single-character splitter. The matcher is wrapped in a SplitStrategy built
     * with 21 and handed to the kind 15 constructor; splitToList on the result splits at each
     * occurrence found by that matcher.
     */
    public static ResourceHolder on(char separator) {
        SingleCharMatcher matcher = new SingleCharMatcher(separator);
        return new ResourceHolder(new SplitStrategy(21, matcher));
    }

    /**
     * The list is only null-checked. The settings come from the profile that the environment's
     * factory creates for the application and the index in count, so the outcome does not depend
     * on what the list contains.
     */
    @Override
    public void applyConfig(List list) {
        list.getClass();
        CameraController controller = (CameraController) this.primary;
        // The environment is reached through the plugin state in secondary. A null application
        // fails at the getClass check before the factory is called.
        PluginEnvironment environment = ((PluginState) this.secondary).environment;
        int index = this.count;
        ConfigFactory configFactory = environment.configFactory;
        Application application = environment.application;
        application.getClass();
        controller.apply(configFactory.create(application, index).settings);
    }

    /**
     * Like applyConfig, all three lists are only null-checked, and the profile for the same index
     * is applied to the controller, so both entry points push identical settings.
     */
    @Override
    public void configureStreams(List configurations, List bindings, List unboundUseCases) {
        configurations.getClass();
        bindings.getClass();
        unboundUseCases.getClass();
        PluginEnvironment environment = ((PluginState) this.secondary).environment;
        int index = this.count;
        ConfigFactory configFactory = environment.configFactory;
        Application application = environment.application;
        application.getClass();
        CameraProfile profile = configFactory.create(application, index);
        ((CameraController) this.primary).apply(profile.settings);
    }

    /**
     * Returns an object to the pool. It is compared by identity against the occupied slots
     * 0..count-1, and a repeat release throws. When the array is full, the call returns false and
     * the instance is not kept. For example, with capacity 2 holding a and b, releasing c returns
     * false and releasing a again throws.
     */
    @Override
    public boolean releaseInstance(Object instance) {
        instance.getClass();
        boolean released;
        // Every read and write of the array and count happens under the lock in secondary, so
        // acquire and release on different threads see a consistent size.
        synchronized (this.secondary) {
            Object[] pool = (Object[]) this.primary;
            int size = this.count;
            released = false;
            for (int i = 0; i < size; i++) {
                if (pool[i] == instance) {
                    throw new IllegalStateException("Already in the pool!");
                }
            }
            // Count is read again here. It cannot have changed since the scan because the same
            // lock is still held.
            int next = this.count;
            if (next < pool.length) {
                pool[next] = instance;
                released = true;
                this.count = next + 1;
            }
        }
        return released;
    }

    /**
     * Pops the most recently released object and clears its slot, so the pool keeps no reference
     * to handed-out instances. Returns null when count is 0. For example, after releasing a then
     * b, the next acquire returns b and count drops from 2 to 1.
     */
    @Override
    public Object acquireInstance() {
        Object instance;
        synchronized (this.secondary) {
            Object[] pool = (Object[]) this.primary;
            int size = this.count;
            instance = null;
            if (size > 0) {
                size--;
                instance = pool[size];
                // A null in an occupied slot would mean size and array disagree, and getClass
                // turns that into an immediate NullPointerException.
                instance.getClass();
                pool[size] = null;
                this.count--;
            }
        }
        return instance;
    }

    /**
     * Reads the ImageView styleable for the kind 5 view. It saves the attribute data, uses the
     * drawable resource at index 1 only if the view has no drawable yet, and runs DrawableFixes on
     * whichever drawable is present. It then applies the tint list at index 2 and the tint mode at
     * index 3 when they are set. The styled attributes are recycled in finally, so an exception in
     * any step still releases the TypedArray.
     */
    public void applyAttributes(AttributeSet attrs, int defStyleAttr) {
        ImageView view = (ImageView) this.primary;
        Context context = view.getContext();
        int[] styleable = Styleables.IMAGE_VIEW;
        StyledAttributes styled = StyledAttributes.obtain(context, attrs, styleable, defStyleAttr);
        TypedArray array = (TypedArray) styled.array;
        ViewAttributes.saveAttributeData(view, view.getContext(), styleable, attrs, (TypedArray) styled.array, defStyleAttr);
        try {
            Drawable drawable = view.getDrawable();
            if (drawable == null) {
                // A value of -1 is the default when no resource is given, and the view is then
                // left without a drawable.
                int resourceId = array.getResourceId(1, -1);
                if (resourceId != -1) {
                    drawable = ResourceLoader.getDrawable(view.getContext(), resourceId);
                    if (drawable != null) {
                        view.setImageDrawable(drawable);
                    }
                }
            }
            // Covers both the drawable already on the view and the one just loaded from the
            // resource.
            if (drawable != null) {
                DrawableFixes.fixDrawable(drawable);
            }
            if (array.hasValue(2)) {
                view.setImageTintList(styled.getColorStateList(2));
            }
            if (array.hasValue(3)) {
                // The int at index 3 is read with -1 as its default, and null is the fallback
                // handed to parseTintMode.
                view.setImageTintMode(DrawableFixes.parseTintMode(array.getInt(3, -1), null));
            }
        } finally {
            styled.recycle();
        }
    }

    /**
     * Re-applies the tint stored in secondary to the view's current drawable. The view's drawable
     * state is passed so that state-dependent colors resolve. Without a drawable or without a
     * stored tint, only the fix step, or nothing, runs.
     */
    public void applyDrawableTint() {
        ImageView view = (ImageView) this.primary;
        Drawable drawable = view.getDrawable();
        if (drawable != null) {
            DrawableFixes.fixDrawable(drawable);
        }
        if (drawable != null) {
            MuxerWrapper tint = (MuxerWrapper) this.secondary;
            if (tint != null) {
                DrawableTinter.tintDrawable(drawable, tint, view.getDrawableState());
            }
        }
    }

    /**
     * Maps the active network to an int code. Missing capabilities give 0. Transports are then
     * tested in the order 1, 3 and 0, giving 6, 7 or a code derived from the subtype, and any
     * other transport gives 8. The first match wins when a network reports several transports.
     */
    public int getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) this.primary;
        NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (networkCapabilities == null) {
            return 0;
        }
        if (networkCapabilities.hasTransport(1)) {
            return 6;
        }
        if (networkCapabilities.hasTransport(3)) {
            return 7;
        }
        if (networkCapabilities.hasTransport(0)) {
            // For transport 0 the code comes from the subtype of the legacy NetworkInfo. A missing
            // NetworkInfo leaves subtype null, which passes every inequality test below and yields
            // 10.
            NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
            Integer subtype;
            if (activeNetworkInfo != null) {
                subtype = activeNetworkInfo.getSubtype();
            } else {
                subtype = null;
            }
            // The subtype ladder works as follows. Subtype 1 gives 1, 2 gives 2, 3 or 5 gives 3,
            // and any of 8, 10, 15, 9, 6 or 12 gives 4. Subtype 13 or 20 gives 5, and anything
            // else gives 10. For example, subtype 15 fails the first three tests and returns 4.
            if (subtype == null || subtype.intValue() != 1) {
                if (subtype == null || subtype.intValue() != 2) {
                    if ((subtype == null || subtype.intValue() != 3) && (subtype == null || subtype.intValue() != 5)) {
                        if ((subtype == null || subtype.intValue() != 8)
                                && (subtype == null || subtype.intValue() != 10)
                                && (subtype == null || subtype.intValue() != 15)
                                && (subtype == null || subtype.intValue() != 9)
                                && (subtype == null || subtype.intValue() != 6)
                                && (subtype == null || subtype.intValue() != 12)) {
                            if ((subtype == null || subtype.intValue() != 13)
                                    && (subtype == null || subtype.intValue() != 20)) {
                                return 10;
                            }
                            return 5;
                        }
                        return 4;
                    }
                    return 3;
                }
                return 2;
            }
            return 1;
        }
        return 8;
    }

    /**
     * Resets the scratch reader to the static empty array, so it has no bytes left to read and no
     * new buffer is allocated.
     */
    @Override
    public void writeNullPacket() {
        ByteReader reader = (ByteReader) this.secondary;
        byte[] empty = ByteConstants.EMPTY;
        reader.getClass();
        reader.replaceData(empty.length, empty);
    }

    /**
     * Provider entry point. Kind picks a component family (2 for session level, 3 for graph level,
     * any other kind for use-case level), and count picks which object to produce. Each case pulls
     * its dependencies from other providers' get calls or from a component's value bundle, then
     * constructs or looks up one object. Nothing is cached in this method, and an index a family
     * does not define throws AssertionError.
     */
    @Override
    public Object get() {
        int role = this.kind;
        Object result = null;
        // Used only as the loop counter of the clock sampling in graph case 11.
        int attempt = 0;
        switch (role) {
            case 2:
                {
                    // At session level, primary is the pipe-wide component and secondary the
                    // session component. The session bundle carries the graph config (first),
                    // camera config (second), request processor (third), graph session (fourth),
                    // state machine (fifth) and device registry (sixth), in the order graph case 8
                    // fills it.
                    PipeComponent pipe = (PipeComponent) this.primary;
                    SessionComponent session = (SessionComponent) this.secondary;
                    ValueBundle bundle = session.bundle;
                    int index = this.count;
                    switch (index) {
                        // Builds the graph controller. SessionParams is assembled from the parent
                        // component's threads, surface manager and status monitor plus the
                        // bundle's camera config and graph session; the getClass checks fail
                        // before the params object is filled. All other constructor arguments come
                        // from this pipe, this session and the bundle.
                        case 0:
                            {
                                Scope scope = (Scope) session.scope.get();
                                ThreadSet threads = (ThreadSet) pipe.threads.get();
                                CameraStatusMonitor statusMonitor = (CameraStatusMonitor) pipe.statusMonitor.get();
                                CameraConfig cameraConfig = (CameraConfig) bundle.second;
                                Guards.requireNonNull(cameraConfig);
                                RequestProcessor requestProcessor = (RequestProcessor) bundle.third;
                                GraphStateMachine stateMachine = (GraphStateMachine) bundle.fifth;
                                DeviceManager deviceManager = (DeviceManager) session.deviceManager.get();
                                CaptureSession sessionFactory = (CaptureSession) session.sessionFactory.get();
                                PipeComponent parent = session.parent;
                                ThreadSet parentThreads = (ThreadSet) parent.threads.get();
                                CameraConfig parentConfig = (CameraConfig) bundle.second;
                                Guards.requireNonNull(parentConfig);
                                GraphSession graphSession = (GraphSession) bundle.fourth;
                                SurfaceManager parentSurfaceManager = (SurfaceManager) parent.surfaceManager.get();
                                CameraStatusMonitor parentStatusMonitor = (CameraStatusMonitor) parent.statusMonitor.get();
                                parentThreads.getClass();
                                parentConfig.getClass();
                                parentSurfaceManager.getClass();
                                parentStatusMonitor.getClass();
                                SessionParams params = new SessionParams();
                                params.threads = parentThreads;
                                params.cameraConfig = parentConfig;
                                params.graphSession = graphSession;
                                params.surfaceManager = parentSurfaceManager;
                                params.statusMonitor = parentStatusMonitor;
                                ExposureConfig exposureConfig = (ExposureConfig) pipe.exposureConfig.get();
                                CameraBackend backend = (CameraBackend) pipe.backend.get();
                                SurfaceManager surfaceManager = (SurfaceManager) pipe.surfaceManager.get();
                                ThreadConfig threadConfig = (ThreadConfig) pipe.threadConfig.get();
                                GraphConfig graphConfig = (GraphConfig) bundle.first;
                                DeviceRegistryImpl registry = (DeviceRegistryImpl) bundle.sixth;
                                GraphSession currentSession = (GraphSession) bundle.fourth;
                                SessionTimer timer = (SessionTimer) pipe.sessionTimer.get();
                                result = new GraphControllerImpl(scope, threads, statusMonitor, cameraConfig, requestProcessor,
                                        stateMachine, deviceManager, sessionFactory, params, exposureConfig, backend,
                                        surfaceManager, threadConfig, graphConfig, registry, currentSession, timer);
                                break;
                            }
                        // A coroutine scope for the controller: the dispatcher wrapped in a
                        // ThreadFactoryWrapper, combined with the threads' background context and
                        // the scope name CXCP-Camera2Controller.
                        case 1:
                            {
                                ThreadSet threads = (ThreadSet) pipe.threads.get();
                                TaskDispatcher dispatcher = (TaskDispatcher) pipe.dispatcher.get();
                                threads.getClass();
                                dispatcher.getClass();
                                result = Scopes.create(Guards.combine(new ThreadFactoryWrapper(dispatcher),
                                        Guards.combine(threads.backgroundContext, new ScopeName("CXCP-Camera2Controller"))));
                                break;
                            }
                        // Device manager for the camera id in the bundle's camera config. The
                        // deviceSource provider itself is passed, not a value obtained from it.
                        case 2:
                            {
                                ObjectPool deviceSource = pipe.deviceSource;
                                ThreadSet threads = (ThreadSet) pipe.threads.get();
                                CameraConfig cameraConfig = (CameraConfig) bundle.second;
                                Guards.requireNonNull(cameraConfig);
                                TaskDispatcher dispatcher = (TaskDispatcher) pipe.dispatcher.get();
                                deviceSource.getClass();
                                threads.getClass();
                                dispatcher.getClass();
                                String cameraId = cameraConfig.cameraId;
                                result = new DeviceManager(deviceSource, threads, cameraId, dispatcher);
                                break;
                            }
                        // Chooses a capture-session factory. Session mode 2 needs API 31 or higher
                        // and otherwise reaches throwIllegalState. Any other mode uses the modern
                        // factory on API 28 and up; below that, mode 1 uses highSpeedFactory and
                        // every other mode defaultFactory. For example, mode 1 on API 30 gets the
                        // modern factory, and on API 27 highSpeedFactory.
                        case 3:
                            {
                                ResourceHolder legacyFactory = session.legacyFactory;
                                ResourceHolder highSpeedFactory = session.highSpeedFactory;
                                ResourceHolder defaultFactory = session.defaultFactory;
                                ResourceHolder modernFactory = session.modernFactory;
                                ResourceHolder extensionFactory = session.extensionFactory;
                                CameraConfig cameraConfig = (CameraConfig) bundle.second;
                                Guards.requireNonNull(cameraConfig);
                                legacyFactory.getClass();
                                highSpeedFactory.getClass();
                                defaultFactory.getClass();
                                modernFactory.getClass();
                                extensionFactory.getClass();
                                int sessionMode = cameraConfig.sessionMode;
                                if (sessionMode == 2) {
                                    if (Build.VERSION.SDK_INT >= 31) {
                                        result = (CaptureSession) extensionFactory.get();
                                        break;
                                    }
                                    ThrowHelper.throwIllegalState("Cannot use Extension sessions below Android S");
                                    break;
                                }
                                if (Build.VERSION.SDK_INT >= 28) {
                                    result = (CaptureSession) modernFactory.get();
                                    break;
                                }
                                if (sessionMode == 1) {
                                    result = (CaptureSession) highSpeedFactory.get();
                                    break;
                                }
                                result = (CaptureSession) defaultFactory.get();
                                break;
                            }
                        // Standard session factory built with 0 as its last argument; case 6
                        // builds the same type with 1.
                        case 4:
                            {
                                ThreadSet threads = (ThreadSet) pipe.threads.get();
                                GraphSession graphSession = (GraphSession) bundle.fourth;
                                CameraConfig cameraConfig = (CameraConfig) bundle.second;
                                Guards.requireNonNull(cameraConfig);
                                result = new StandardSessionFactory(threads, graphSession, cameraConfig, 0);
                                break;
                            }
                        // The legacy session factory takes only the graph session and threads,
                        // with no camera config.
                        case 5:
                            {
                                GraphSession graphSession = (GraphSession) bundle.fourth;
                                ThreadSet threads = (ThreadSet) pipe.threads.get();
                                result = new LegacySessionFactory(graphSession, threads);
                                break;
                            }
                        case 6:
                            {
                                ThreadSet threads = (ThreadSet) pipe.threads.get();
                                GraphSession graphSession = (GraphSession) bundle.fourth;
                                CameraConfig cameraConfig = (CameraConfig) bundle.second;
                                Guards.requireNonNull(cameraConfig);
                                result = new StandardSessionFactory(threads, graphSession, cameraConfig, 1);
                                break;
                            }
                        // Constrained session factory from threads, camera config and graph
                        // session.
                        case 7:
                            {
                                ThreadSet threads = (ThreadSet) pipe.threads.get();
                                CameraConfig cameraConfig = (CameraConfig) bundle.second;
                                Guards.requireNonNull(cameraConfig);
                                GraphSession graphSession = (GraphSession) bundle.fourth;
                                result = new ConstrainedSessionFactory(threads, cameraConfig, graphSession);
                                break;
                            }
                        // The extension session factory also needs the pipe's request builder and
                        // status monitor.
                        case 8:
                            {
                                ThreadSet threads = (ThreadSet) pipe.threads.get();
                                CameraConfig cameraConfig = (CameraConfig) bundle.second;
                                Guards.requireNonNull(cameraConfig);
                                GraphSession graphSession = (GraphSession) bundle.fourth;
                                RequestBuilder requestBuilder = (RequestBuilder) pipe.requestBuilder.get();
                                CameraStatusMonitor statusMonitor = (CameraStatusMonitor) pipe.statusMonitor.get();
                                result = new ExtensionSessionFactory(threads, cameraConfig, graphSession, requestBuilder, statusMonitor);
                                break;
                            }
                        // An index outside 0..8 means the holder was built with a count this
                        // family does not define.
                        default:
                            throw new AssertionError(index);
                    }
                    return result;
                }
            case 3:
                {
                    // At graph level, primary is the pipe component and secondary the graph
                    // component, whose setup holds the graph and camera configs. Most dependencies
                    // are other graph providers, so asking for one object can build a chain of
                    // others through their own get calls.
                    PipeComponent pipe = (PipeComponent) this.primary;
                    GraphComponent graph = (GraphComponent) this.secondary;
                    int index = this.count;
                    switch (index) {
                        // Assembles the camera graph from the graph and pipe providers. The
                        // request processor provider is read twice, and the two results fill two
                        // constructor positions.
                        case 0:
                            {
                                CameraConfig cameraConfig = (CameraConfig) graph.setup.cameraConfig;
                                Guards.requireNonNull(cameraConfig);
                                CameraProperties properties = (CameraProperties) graph.properties.get();
                                RequestProcessor requestProcessor = (RequestProcessor) graph.requestProcessor.get();
                                RequestProcessor sharedProcessor = (RequestProcessor) graph.requestProcessor.get();
                                GraphSession graphSession = (GraphSession) graph.graphSession.get();
                                GraphStateMachine stateMachine = (GraphStateMachine) graph.stateMachine.get();
                                GraphControllerImpl controller = (GraphControllerImpl) graph.controller.get();
                                TimestampListener timestampListener = (TimestampListener) graph.timestampListener.get();
                                FrameBuffers frameBuffers = (FrameBuffers) graph.frameBuffers.get();
                                GraphListenerHub listenerHub = (GraphListenerHub) pipe.listenerHub.get();
                                GraphConfig graphConfig = (GraphConfig) graph.setup.graphConfig;
                                GraphControlLoop controlLoop = (GraphControlLoop) graph.controlLoop.get();
                                GraphCaptureLoop captureLoop = (GraphCaptureLoop) graph.captureLoop.get();
                                ControlState controlState = (ControlState) graph.controlState.get();
                                Scope scope = (Scope) graph.scope.get();
                                FrameDistributor frameDistributor = (FrameDistributor) graph.frameDistributor.get();
                                result = new CameraGraphImpl(cameraConfig, properties, requestProcessor, sharedProcessor,
                                        graphSession, stateMachine, controller, timestampListener, frameBuffers, listenerHub,
                                        graphConfig, controlLoop, captureLoop, controlState, scope, frameDistributor);
                                break;
                            }
                        // Camera metadata for the configured camera id, taken from awaitMetadata
                        // on the device registry's metadata cache. The registry is cast to
                        // DeviceRegistryImpl to reach that cache.
                        case 1:
                            {
                                CameraConfig cameraConfig = (CameraConfig) graph.setup.cameraConfig;
                                Guards.requireNonNull(cameraConfig);
                                DeviceRegistry devices = (DeviceRegistry) graph.devices.get();
                                devices.getClass();
                                String cameraId = cameraConfig.cameraId;
                                DeviceRegistryImpl registry = (DeviceRegistryImpl) devices;
                                cameraId.getClass();
                                result = registry.metadataCache.awaitMetadata(cameraId);
                                break;
                            }
                        // Returns the interop provider's stored value and passes it through
                        // requireNonNull. The camera config and graph factory are only checked
                        // here, not used.
                        case 2:
                            {
                                InteropProvider interop = (InteropProvider) pipe.interop.get();
                                Guards.requireNonNull((CameraConfig) graph.setup.cameraConfig);
                                GraphFactory graphFactory = (GraphFactory) pipe.graphFactory.get();
                                interop.getClass();
                                graphFactory.getClass();
                                result = interop.value;
                                Guards.requireNonNull(result);
                                break;
                            }
                        // Request processor built from threads, both configs, the listener
                        // aggregator, the listener list and the pipe's surface manager.
                        case 3:
                            {
                                ThreadSet threads = (ThreadSet) pipe.threads.get();
                                GraphSetup setup = graph.setup;
                                GraphConfig graphConfig = (GraphConfig) setup.graphConfig;
                                CameraConfig cameraConfig = (CameraConfig) setup.cameraConfig;
                                Guards.requireNonNull(cameraConfig);
                                ListenerAggregator aggregator = (ListenerAggregator) graph.listenerAggregator.get();
                                List listeners = (List) graph.listeners.get();
                                SurfaceManager surfaceManager = (SurfaceManager) pipe.surfaceManager.get();
                                result = new RequestProcessor(threads, graphConfig, cameraConfig, aggregator, listeners, surfaceManager);
                                break;
                            }
                        // The aggregator has no dependencies; the listener list in case 5 and the
                        // processor in case 3 both fetch it through its provider.
                        case 4:
                            result = new ListenerAggregator();
                            break;
                        // Listener list in a fixed order: the aggregator first, then the timestamp
                        // listener, then the camera config's default listeners. For example, two
                        // default listeners give a list of four.
                        case 5:
                            {
                                CameraConfig cameraConfig = (CameraConfig) graph.setup.cameraConfig;
                                Guards.requireNonNull(cameraConfig);
                                ListenerAggregator aggregator = (ListenerAggregator) graph.listenerAggregator.get();
                                TimestampListener timestampListener = (TimestampListener) graph.timestampListener.get();
                                aggregator.getClass();
                                timestampListener.getClass();
                                ArrayList list = MiscUtils.arrayListOf(new RequestListener[]{aggregator});
                                result = list;
                                list.add(timestampListener);
                                list.addAll(cameraConfig.defaultListeners);
                                break;
                            }
                        // Timestamp listener built from the graph session and frame buffers. The
                        // properties and time source are fetched and null-checked first.
                        case 6:
                            {
                                GraphSession graphSession = (GraphSession) graph.graphSession.get();
                                FrameBuffers frameBuffers = (FrameBuffers) graph.frameBuffers.get();
                                CameraProperties properties = (CameraProperties) graph.properties.get();
                                TimeSource timeSource = (TimeSource) graph.timeSource.get();
                                graphSession.getClass();
                                frameBuffers.getClass();
                                properties.getClass();
                                timeSource.getClass();
                                CameraCharacteristics.Key<Integer> key = CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE;
                                key.getClass();
                                Integer timestampSource = (Integer) ((CameraPropertiesImpl) properties).get(key);
                                if (timestampSource != null) {
                                    timestampSource.intValue();
                                }
                                result = new TimestampListener(graphSession, frameBuffers);
                                break;
                            }
                        // Graph session built from properties, camera config, a MultiFunction made
                        // with 27 and the controller provider itself. No get is called on that
                        // provider here, so the controller is not created by this call. The thread
                        // set is fetched only to be null-checked.
                        case 7:
                            {
                                Object sessionDefaults = GraphSession.DEFAULT;
                                CameraProperties properties = (CameraProperties) graph.properties.get();
                                CameraConfig cameraConfig = (CameraConfig) graph.setup.cameraConfig;
                                Guards.requireNonNull(cameraConfig);
                                Object functionDefaults = MultiFunction.DEFAULT;
                                ((ThreadSet) pipe.threads.get()).getClass();
                                MultiFunction function = new MultiFunction(27);
                                ComponentHolder controller = graph.controller;
                                result = new GraphSession(properties, cameraConfig, function, controller);
                                break;
                            }
                        // Creates a new session component on every call. The bundle is filled with
                        // this graph's configs, processor, session, state machine and registry,
                        // the parent comes from the registry's component holder, and the
                        // controller built by that component is added to the registry's list
                        // before it is returned.
                        case 8:
                            {
                                GraphSetup setup = graph.setup;
                                GraphConfig graphConfig = (GraphConfig) setup.graphConfig;
                                CameraConfig cameraConfig = (CameraConfig) setup.cameraConfig;
                                Guards.requireNonNull(cameraConfig);
                                DeviceRegistry devices = (DeviceRegistry) graph.devices.get();
                                GraphFactory graphFactory = (GraphFactory) pipe.graphFactory.get();
                                RequestProcessor requestProcessor = (RequestProcessor) graph.requestProcessor.get();
                                GraphSession graphSession = (GraphSession) graph.graphSession.get();
                                GraphStateMachine stateMachine = (GraphStateMachine) graph.stateMachine.get();
                                devices.getClass();
                                graphFactory.getClass();
                                requestProcessor.getClass();
                                graphSession.getClass();
                                stateMachine.getClass();
                                DeviceRegistryImpl registry = (DeviceRegistryImpl) devices;
                                ComponentHolder componentHolder = registry.componentHolder;
                                cameraConfig.getClass();
                                // The field order must match the reads in the session-level cases:
                                // first the graph config through sixth the registry.
                                ValueBundle bundle = new ValueBundle();
                                bundle.first = graphConfig;
                                bundle.second = cameraConfig;
                                bundle.third = requestProcessor;
                                bundle.fourth = graphSession;
                                bundle.fifth = stateMachine;
                                bundle.sixth = registry;
                                PipeComponent parent = (PipeComponent) componentHolder.component;
                                result = (GraphControllerImpl) new SessionComponent(parent, bundle).controller.get();
                                // The list is shared through the registry, so additions are made
                                // under the registry's lock.
                                synchronized (registry.lock) {
                                    registry.controllers.add(result);
                                }
                                Guards.requireNonNull(result);
                                break;
                            }
                        // State machine built from the graph session, the controller provider, the
                        // backend and the session's state flow.
                        case 9:
                            {
                                GraphSession graphSession = (GraphSession) graph.graphSession.get();
                                ComponentHolder controller = graph.controller;
                                CameraBackend backend = (CameraBackend) pipe.backend.get();
                                graphSession.getClass();
                                controller.getClass();
                                backend.getClass();
                                GraphStateFlow stateFlow = graphSession.stateFlow;
                                result = new GraphStateMachine(graphSession, controller, backend, stateFlow);
                                break;
                            }
                        // Frame buffers have no dependencies; the timestamp listener and the
                        // camera graph receive them through the provider.
                        case 10:
                            result = new FrameBuffers();
                            break;
                        case 11:
                            {
                                // Samples clock read latency; the measurements are not kept.
                                long bestNanoGap = Long.MAX_VALUE;
                                long bestRealtimeGap = Long.MAX_VALUE;
                                for (int i = 0; i < 3; i++) {
                                    long startNanos = SystemClock.elapsedRealtimeNanos();
                                    System.currentTimeMillis();
                                    long gap = SystemClock.elapsedRealtimeNanos() - startNanos;
                                    if (gap < bestRealtimeGap) {
                                        bestRealtimeGap = gap;
                                    }
                                }
                                for (; attempt < 3; attempt++) {
                                    long before = System.nanoTime();
                                    SystemClock.elapsedRealtimeNanos();
                                    long after = System.nanoTime();
                                    long gap = after - before;
                                    if (gap < bestNanoGap) {
                                        long midpoint = (before + after) / 2;
                                        bestNanoGap = gap;
                                    }
                                }
                                result = new TimeSource();
                                break;
                            }
                        // Control loop over the control state, request processor and graph scope;
                        // case 15 builds the capture loop from the same three.
                        case 12:
                            {
                                ControlState controlState = (ControlState) graph.controlState.get();
                                RequestProcessor requestProcessor = (RequestProcessor) graph.requestProcessor.get();
                                Scope scope = (Scope) graph.scope.get();
                                result = new GraphControlLoop(controlState, requestProcessor, scope);
                                break;
                            }
                        // Plain control state shared by both loops and the camera graph through
                        // its provider.
                        case 13:
                            result = new ControlState();
                            break;
                        // Graph scope, built the same way as the controller scope in session case
                        // 1, but named CXCP-Graph.
                        case 14:
                            {
                                ThreadSet threads = (ThreadSet) pipe.threads.get();
                                TaskDispatcher dispatcher = (TaskDispatcher) pipe.dispatcher.get();
                                threads.getClass();
                                dispatcher.getClass();
                                result = Scopes.create(Guards.combine(new ThreadFactoryWrapper(dispatcher),
                                        Guards.combine(threads.backgroundContext, new ScopeName("CXCP-Graph"))));
                                break;
                            }
                        case 15:
                            {
                                ControlState controlState = (ControlState) graph.controlState.get();
                                RequestProcessor requestProcessor = (RequestProcessor) graph.requestProcessor.get();
                                Scope scope = (Scope) graph.scope.get();
                                result = new GraphCaptureLoop(controlState, requestProcessor, scope);
                                break;
                            }
                        // Frame distributor fed by the request processor, properties, frame
                        // tracker and listener aggregator.
                        case 16:
                            {
                                Object distributorDefaults = FrameDistributor.DEFAULT;
                                RequestProcessor requestProcessor = (RequestProcessor) graph.requestProcessor.get();
                                CameraProperties properties = (CameraProperties) graph.properties.get();
                                FrameTracker frameTracker = (FrameTracker) graph.frameTracker.get();
                                ListenerAggregator aggregator = (ListenerAggregator) graph.listenerAggregator.get();
                                result = new FrameDistributor(requestProcessor, properties, frameTracker, aggregator);
                                break;
                            }
                        case 17:
                            result = new FrameTracker();
                            break;
                        // An index outside 0..17 means the holder was built with a count this
                        // family does not define.
                        default:
                            throw new AssertionError(index);
                    }
                    return result;
                }
            default:
                {
                    // At use-case level, primary is the camera component. Its bundle holds the
                    // context (first), executor holder (second), pipe handle (third), callback
                    // adapter (fourth), state adapter (fifth) and surface config (sixth).
                    // Secondary is the use-case component, whose providers supply everything else.
                    CameraComponent camera = (CameraComponent) this.primary;
                    UseCaseComponent useCase = (UseCaseComponent) this.secondary;
                    int index = this.count;
                    switch (index) {
                        // Use-case camera factory from the camera identity and the binding,
                        // registry, tracker and zoom providers' values.
                        case 0:
                            {
                                CameraIdentity identity = useCase.cameraIdentity;
                                identity.getClass();
                                ExposureBinding exposureBinding = (ExposureBinding) useCase.exposureBinding.get();
                                SurfaceRegistry surfaceRegistry = (SurfaceRegistry) useCase.surfaceRegistry.get();
                                UseCaseRegistry useCaseRegistry = (UseCaseRegistry) useCase.useCaseRegistry.get();
                                ZoomBinding zoomBinding = (ZoomBinding) useCase.zoomBinding.get();
                                UseCaseTracker tracker = (UseCaseTracker) useCase.useCaseTracker.get();
                                result = new UseCaseCameraFactory(identity, exposureBinding, surfaceRegistry, useCaseRegistry, zoomBinding, tracker);
                                break;
                            }
                        // Builds the exposure binding. Nine controls are gathered with a
                        // SetBuilder and frozen into an empty, singleton or unmodifiable hash set
                        // depending on how many were collected, and duplicates collapse in the
                        // hash set. The zoomBinding and surfaceRegistry providers are passed as
                        // providers, not as values.
                        case 1:
                            {
                                ValueBundle bundle = camera.bundle;
                                ValueBundle cameraBundle = camera.bundle;
                                PipeHandle pipeHandle = (PipeHandle) bundle.third;
                                Guards.requireNonNull(pipeHandle);
                                CameraStateAdapter stateAdapter = (CameraStateAdapter) cameraBundle.fifth;
                                Guards.requireNonNull(stateAdapter);
                                CallbackAdapter callback = new CallbackAdapter(10, camera, useCase);
                                SessionConfigAdapter sessionConfig = (SessionConfigAdapter) useCase.sessionConfigAdapter.get();
                                FocusControl focusControl = (FocusControl) useCase.focusControl.get();
                                SetBuilder builder = new SetBuilder(1);
                                builder.add(useCase.torchControl.get());
                                builder.add(useCase.threeAControl.get());
                                builder.add(useCase.meteringControl.get());
                                builder.add(useCase.flashControl.get());
                                builder.add(useCase.exposureControl.get());
                                builder.add(useCase.imageCaptureConfig.get());
                                builder.add(useCase.focusControl.get());
                                builder.add(useCase.stillCaptureControl.get());
                                builder.add(useCase.bindingStore.get());
                                ArrayList items = builder.items;
                                // For example, a builder holding one item gives
                                // Collections.singleton, while nine distinct controls give an
                                // unmodifiable HashSet of nine.
                                Set set = items.isEmpty() ? Collections.EMPTY_SET
                                        : items.size() == 1 ? Collections.singleton(items.get(0))
                                        : Collections.unmodifiableSet(new HashSet<>(items));
                                CaptureRequestHandler requestHandler = (CaptureRequestHandler) useCase.captureRequestHandler.get();
                                UseCaseTracker tracker = (UseCaseTracker) useCase.useCaseTracker.get();
                                ComponentHolder componentHolder = useCase.componentHolder;
                                ObjectPool zoomBindingSource = useCase.zoomBinding;
                                ObjectPool surfaceRegistrySource = useCase.surfaceRegistry;
                                SessionProcessorHolder processorHolder = (SessionProcessorHolder) useCase.sessionProcessorHolder.get();
                                CameraHandle cameraHandle = (CameraHandle) useCase.cameraHandle.get();
                                SurfaceConfig surfaceConfig = (SurfaceConfig) cameraBundle.sixth;
                                CaptureRunner captureRunner = (CaptureRunner) useCase.captureRunner.get();
                                Context context = (Context) cameraBundle.first;
                                // The context store is obtained through the store's factory from
                                // the context in the camera bundle.
                                ContextStore contextStore = ContextStore.factory.from(context);
                                result = new ExposureBinding(pipeHandle, stateAdapter, callback, sessionConfig, focusControl, set,
                                        requestHandler, tracker, componentHolder, zoomBindingSource, surfaceRegistrySource,
                                        processorHolder, cameraHandle, surfaceConfig, captureRunner, context, contextStore);
                                break;
                            }
                        // Control adapter over the camera handle, which must be non-null.
                        case 2:
                            {
                                CameraHandle cameraHandle = (CameraHandle) useCase.cameraHandle.get();
                                cameraHandle.getClass();
                                result = new ControlAdapter(cameraHandle);
                                break;
                            }
                        // Camera handle pairing the identity with the camera properties.
                        case 3:
                            {
                                CameraIdentity identity = useCase.cameraIdentity;
                                identity.getClass();
                                CameraProperties properties = (CameraProperties) useCase.properties.get();
                                result = new CameraHandle(identity, properties);
                                break;
                            }
                        // Metadata snapshot from the pipe handle's lookup for this camera's id. If
                        // DoNotDisturbException is thrown, an error is logged when error logging
                        // is enabled, and the provider returns null instead of throwing.
                        case 4:
                            {
                                PipeHandle pipeHandle = (PipeHandle) camera.bundle.third;
                                Guards.requireNonNull(pipeHandle);
                                CameraIdentity identity = useCase.cameraIdentity;
                                identity.getClass();
                                try {
                                    result = MetadataSnapshot.create(pipeHandle.lookup(), identity.value);
                                    break;
                                } catch (DoNotDisturbException e) {
                                    if (Checks.isErrorLoggable()) {
                                        Log.e("CXCP", "Failed to inject camera metadata: Do Not Disturb mode is on.");
                                    }
                                    break;
                                }
                            }
                        // Focus control built from properties, flash control, zoom binding and
                        // control registry.
                        case 5:
                            {
                                CameraProperties properties = (CameraProperties) useCase.properties.get();
                                FlashControl flashControl = (FlashControl) useCase.flashControl.get();
                                ZoomBinding zoomBinding = (ZoomBinding) useCase.zoomBinding.get();
                                ControlRegistry controlRegistry = (ControlRegistry) useCase.controlRegistry.get();
                                result = new FocusControl(properties, flashControl, zoomBinding, controlRegistry);
                                break;
                            }
                        // Auto flash is disabled when the device-wide quirk list has
                        // CrashWhenTakingPhotoWithAutoFlashAEModeQuirk or this camera's quirks
                        // contain ImageCaptureFailWithAutoFlashQuirk; otherwise it is allowed. The
                        // ternary's condition is the whole || expression.
                        case 6:
                            {
                                CameraHandle cameraHandle = (CameraHandle) useCase.cameraHandle.get();
                                QuirkProvider quirkProvider = (QuirkProvider) useCase.quirkProvider.get();
                                quirkProvider.getClass();
                                boolean failsWithAutoFlash = quirkProvider.quirks().contains(ImageCaptureFailWithAutoFlashQuirk.class);
                                ModeOverride flashMode = DeviceQuirks.get().find(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null
                                        || failsWithAutoFlash ? ModeOverride.AUTO_FLASH_DISABLED : ModeOverride.AUTO_FLASH_ALLOWED;
                                ZoomBinding zoomBinding = (ZoomBinding) useCase.zoomBinding.get();
                                result = new FlashControl(cameraHandle, flashMode, zoomBinding);
                                break;
                            }
                        // Quirk provider from properties and the wrapped stream map; cases 6, 15,
                        // 17 and 27 read its quirks.
                        case 7:
                            {
                                CameraProperties properties = (CameraProperties) useCase.properties.get();
                                StreamMapWrapper streamMap = (StreamMapWrapper) useCase.streamMap.get();
                                result = new QuirkProvider(properties, streamMap);
                                break;
                            }
                        // Wraps the raw stream configuration map together with the output-size
                        // workaround.
                        case 8:
                            {
                                StreamConfigurationMap map = (StreamConfigurationMap) useCase.streamConfigurationMap.get();
                                OutputSizeWorkaround workaround = (OutputSizeWorkaround) useCase.outputSizeWorkaround.get();
                                result = new StreamMapWrapper(map, workaround);
                                break;
                            }
                        // Reads the stream configuration map from the camera characteristics. With
                        // no properties the result is null.
                        case 9:
                            {
                                CameraProperties properties = (CameraProperties) useCase.properties.get();
                                if (properties != null) {
                                    CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
                                    key.getClass();
                                    result = (StreamConfigurationMap) ((CameraPropertiesImpl) properties).get(key);
                                }
                                break;
                            }
                        // Output-size workaround built from the camera properties.
                        case 10:
                            {
                                CameraProperties properties = (CameraProperties) useCase.properties.get();
                                StreamConfigurationMap map = (StreamConfigurationMap) useCase.streamConfigurationMap.get();
                                result = new OutputSizeWorkaround(properties);
                                break;
                            }
                        // Zoom binding with its own scope. The executor from the camera bundle is
                        // wrapped as a dispatcher, and the scope is named CXCP-UseCase- followed
                        // by the camera id value, for example CXCP-UseCase-0 for id 0.
                        case 11:
                            {
                                CameraIdentity identity = useCase.cameraIdentity;
                                identity.getClass();
                                Executor executor = ((ExecutorHolder) camera.bundle.second).executor;
                                executor.getClass();
                                ExecutorDispatcher dispatcher = new ExecutorDispatcher(executor);
                                ContextElement coroutineContext = Guards.combine(new ThreadFactoryWrapper(null), dispatcher);
                                String scopeName = "CXCP-UseCase-" + identity.value;
                                ContextScope scope = Scopes.create(coroutineContext.plus(new ScopeName(scopeName)));
                                result = new ZoomBinding(scope, executor, dispatcher);
                                break;
                            }
                        // Control registry without dependencies, shared by focus, torch, capture
                        // handling and the capture runner.
                        case 12:
                            result = new ControlRegistry();
                            break;
                        // Torch control over the torch state.
                        case 13:
                            {
                                TorchState torchState = (TorchState) useCase.torchState.get();
                                result = new TorchControl(torchState);
                                break;
                            }
                        // Torch state from the camera handle, zoom binding and control registry.
                        case 14:
                            {
                                CameraHandle cameraHandle = (CameraHandle) useCase.cameraHandle.get();
                                ZoomBinding zoomBinding = (ZoomBinding) useCase.zoomBinding.get();
                                ControlRegistry controlRegistry = (ControlRegistry) useCase.controlRegistry.get();
                                result = new TorchState(cameraHandle, zoomBinding, controlRegistry);
                                break;
                            }
                        // 3A control. The torch mode is TORCH_FOR_3A only when this camera's
                        // quirks include TorchFlashRequiredFor3aUpdateQuirk.
                        case 15:
                            {
                                CameraHandle cameraHandle = (CameraHandle) useCase.cameraHandle.get();
                                FlashControl flashControl = (FlashControl) useCase.flashControl.get();
                                ZoomBinding zoomBinding = (ZoomBinding) useCase.zoomBinding.get();
                                ImageCaptureConfig imageCaptureConfig = (ImageCaptureConfig) useCase.imageCaptureConfig.get();
                                QuirkProvider quirkProvider = (QuirkProvider) useCase.quirkProvider.get();
                                quirkProvider.getClass();
                                ModeOverride torchMode = quirkProvider.quirks().contains(TorchFlashRequiredFor3aUpdateQuirk.class)
                                        ? ModeOverride.TORCH_FOR_3A : ModeOverride.NO_TORCH_FOR_3A;
                                result = new ThreeAControl(cameraHandle, flashControl, zoomBinding, imageCaptureConfig, torchMode);
                                break;
                            }
                        // Image capture config from the camera handle, flash control and zoom
                        // binding.
                        case 16:
                            {
                                CameraHandle cameraHandle = (CameraHandle) useCase.cameraHandle.get();
                                FlashControl flashControl = (FlashControl) useCase.flashControl.get();
                                ZoomBinding zoomBinding = (ZoomBinding) useCase.zoomBinding.get();
                                result = new ImageCaptureConfig(cameraHandle, flashControl, zoomBinding);
                                break;
                            }
                        // Metering control. AF regions are flipped only when
                        // AfRegionFlipHorizontallyQuirk is among this camera's quirks, and the
                        // output sizes come from the use-case component.
                        case 17:
                            {
                                CameraHandle cameraHandle = (CameraHandle) useCase.cameraHandle.get();
                                QuirkProvider quirkProvider = (QuirkProvider) useCase.quirkProvider.get();
                                quirkProvider.getClass();
                                ModeOverride regionMode = quirkProvider.quirks().contains(AfRegionFlipHorizontallyQuirk.class)
                                        ? ModeOverride.FLIP_AF_REGION : ModeOverride.KEEP_AF_REGION;
                                FlashControl flashControl = (FlashControl) useCase.flashControl.get();
                                ZoomBinding zoomBinding = (ZoomBinding) useCase.zoomBinding.get();
                                OutputSizes outputSizes = useCase.outputSizes();
                                result = new MeteringControl(cameraHandle, regionMode, flashControl, zoomBinding, outputSizes);
                                break;
                            }
                        // Exposure control layered on the 3A control and zoom binding.
                        case 18:
                            {
                                ThreeAControl threeAControl = (ThreeAControl) useCase.threeAControl.get();
                                ZoomBinding zoomBinding = (ZoomBinding) useCase.zoomBinding.get();
                                result = new ExposureControl(threeAControl, zoomBinding);
                                break;
                            }
                        // Still capture control without dependencies.
                        case 19:
                            result = new StillCaptureControl();
                            break;
                        // Binding store built from the use-case component's output sizes.
                        case 20:
                            {
                                OutputSizes outputSizes = useCase.outputSizes();
                                result = new BindingStore(outputSizes);
                                break;
                            }
                        // Capture request handler from the state bus, zoom binding and control
                        // registry, each null-checked first.
                        case 21:
                            {
                                StateBus stateBus = (StateBus) useCase.stateBus.get();
                                ZoomBinding zoomBinding = (ZoomBinding) useCase.zoomBinding.get();
                                ControlRegistry controlRegistry = (ControlRegistry) useCase.controlRegistry.get();
                                stateBus.getClass();
                                zoomBinding.getClass();
                                controlRegistry.getClass();
                                result = new CaptureRequestHandler(stateBus, zoomBinding, controlRegistry);
                                break;
                            }
                        // State bus without dependencies; only the capture request handler
                        // receives it here.
                        case 22:
                            result = new StateBus();
                            break;
                        // Use-case tracker without dependencies, shared by the factory, the
                        // exposure binding and the camera info adapter.
                        case 23:
                            result = new UseCaseTracker();
                            break;
                        // Camera info adapter built from handle, identity, tracker, control
                        // bundle, request options, metering, quirks, session processor, stream
                        // map, metadata adapter and lifecycle holder.
                        case 24:
                            {
                                CameraHandle cameraHandle = (CameraHandle) useCase.cameraHandle.get();
                                CameraIdentity identity = useCase.cameraIdentity;
                                identity.getClass();
                                UseCaseTracker tracker = (UseCaseTracker) useCase.useCaseTracker.get();
                                ControlBundle controlBundle = (ControlBundle) useCase.controlBundle.get();
                                RequestOptions requestOptions = (RequestOptions) useCase.requestOptions.get();
                                MeteringControl meteringControl = (MeteringControl) useCase.meteringControl.get();
                                QuirkProvider quirkProvider = (QuirkProvider) useCase.quirkProvider.get();
                                SessionProcessorHolder processorHolder = (SessionProcessorHolder) useCase.sessionProcessorHolder.get();
                                StreamMapWrapper streamMap = (StreamMapWrapper) useCase.streamMap.get();
                                MetadataAdapter metadataAdapter = (MetadataAdapter) useCase.metadataAdapter.get();
                                LifecycleHolder lifecycleHolder = useCase.lifecycleHolder;
                                result = new CameraInfoAdapter(cameraHandle, identity, tracker, controlBundle, requestOptions,
                                        meteringControl, quirkProvider, processorHolder, streamMap, metadataAdapter, lifecycleHolder);
                                break;
                            }
                        // Control bundle grouping the binding store, torch control, image capture
                        // config and focus control.
                        case 25:
                            {
                                BindingStore bindingStore = (BindingStore) useCase.bindingStore.get();
                                TorchControl torchControl = (TorchControl) useCase.torchControl.get();
                                ImageCaptureConfig imageCaptureConfig = (ImageCaptureConfig) useCase.imageCaptureConfig.get();
                                FocusControl focusControl = (FocusControl) useCase.focusControl.get();
                                result = new ControlBundle(bindingStore, torchControl, imageCaptureConfig, focusControl);
                                break;
                            }
                        // Request options without dependencies.
                        case 26:
                            result = new RequestOptions();
                            break;
                        // Quirk summary pairing the device name with this camera's quirks; both
                        // the name and the provider must be non-null.
                        case 27:
                            {
                                String deviceName = (String) useCase.deviceName.get();
                                QuirkProvider quirkProvider = (QuirkProvider) useCase.quirkProvider.get();
                                deviceName.getClass();
                                quirkProvider.getClass();
                                CameraInfoHolder quirks = quirkProvider.quirks();
                                result = new QuirkSummary(deviceName, quirks);
                                break;
                            }
                        // The camera id value itself, passed through requireNonNull.
                        case 28:
                            {
                                CameraIdentity identity = useCase.cameraIdentity;
                                identity.getClass();
                                result = identity.value;
                                Guards.requireNonNull(result);
                                break;
                            }
                        // Metadata adapter over the camera component's metadata snapshot.
                        case 29:
                            {
                                MetadataSnapshot metadata = camera.metadata();
                                result = new MetadataAdapter(metadata);
                                break;
                            }
                        // Capture runner. The callback adapter comes from the fourth bundle slot
                        // and the surface config from the sixth.
                        case 30:
                            {
                                RequestOptions requestOptions = (RequestOptions) useCase.requestOptions.get();
                                ControlRegistry controlRegistry = (ControlRegistry) useCase.controlRegistry.get();
                                CameraIdentity identity = useCase.cameraIdentity;
                                identity.getClass();
                                QuirkProvider quirkProvider = (QuirkProvider) useCase.quirkProvider.get();
                                SessionConfigAdapter sessionConfig = (SessionConfigAdapter) useCase.sessionConfigAdapter.get();
                                Workarounds workarounds = useCase.workarounds();
                                CameraProperties properties = (CameraProperties) useCase.properties.get();
                                ValueBundle bundle = camera.bundle;
                                SurfaceConfig surfaceConfig = (SurfaceConfig) bundle.sixth;
                                CallbackAdapter callback = (CallbackAdapter) bundle.fourth;
                                Guards.requireNonNull(callback);
                                result = new CaptureRunner(requestOptions, controlRegistry, identity, quirkProvider, sessionConfig,
                                        workarounds, properties, surfaceConfig, callback);
                                break;
                            }
                        // Camera control adapter built from thirteen use-case providers, which
                        // covers every control created above.
                        case 31:
                            {
                                CameraHandle cameraHandle = (CameraHandle) useCase.cameraHandle.get();
                                TorchControl torchControl = (TorchControl) useCase.torchControl.get();
                                ThreeAControl threeAControl = (ThreeAControl) useCase.threeAControl.get();
                                MeteringControl meteringControl = (MeteringControl) useCase.meteringControl.get();
                                ExposureControl exposureControl = (ExposureControl) useCase.exposureControl.get();
                                ImageCaptureConfig imageCaptureConfig = (ImageCaptureConfig) useCase.imageCaptureConfig.get();
                                FocusControl focusControl = (FocusControl) useCase.focusControl.get();
                                BindingStore bindingStore = (BindingStore) useCase.bindingStore.get();
                                SessionConfigAdapter sessionConfig = (SessionConfigAdapter) useCase.sessionConfigAdapter.get();
                                CaptureRequestHandler requestHandler = (CaptureRequestHandler) useCase.captureRequestHandler.get();
                                ExposureBinding exposureBinding = (ExposureBinding) useCase.exposureBinding.get();
                                ZoomBinding zoomBinding = (ZoomBinding) useCase.zoomBinding.get();
                                StillCaptureControl stillCaptureControl = (StillCaptureControl) useCase.stillCaptureControl.get();
                                result = new CameraControlAdapter(cameraHandle, torchControl, threeAControl, meteringControl,
                                        exposureControl, imageCaptureConfig, focusControl, bindingStore, sessionConfig,
                                        requestHandler, exposureBinding, zoomBinding, stillCaptureControl);
                                break;
                            }
                        // An index outside 0..31 means the holder was built with a count this
                        // family does not define.
                        default:
                            throw new AssertionError(index);
                    }
                    return result;
                }
        }
    }

    /**
     * Scans forward from the input position for the packet whose PCR time is at or just below
     * timeUs. Each packet that starts at a sync byte and yields a PCR is converted by the
     * timestamp adjuster. The first time above the target ends the search: with no earlier PCR the
     * result carries that time, otherwise the earlier packet's offset. A time within 100000 of the
     * target returns its own packet. If all times are lower, the last one is reported.
     */
    @Override
    public SeekResult findSeekPoint(SeekInput input, long timeUs) {
        long initialInputPosition = input.getPosition();
        // Reads at most 112800 bytes, which is 600 packets of 188. Taking the minimum with the
        // remaining length keeps the read inside the stream; for example, 50000 bytes left reads
        // 50000.
        int bytesToRead = (int) Math.min(112800, input.getLength() - initialInputPosition);
        ByteReader syncByteBuffer = (ByteReader) this.secondary;
        syncByteBuffer.resetTo(bytesToRead);
        // peekFully does not consume input, so the offsets returned below are absolute positions
        // computed from initialInputPosition.
        input.peekFully(syncByteBuffer.data, 0, bytesToRead);

        int limit = syncByteBuffer.limit;
        long lastPacketEnd = -1L;
        long lastPacketPosition = -1L;
        // -9223372036854775807, which is Long.MIN_VALUE + 1, marks that no timestamp has been seen
        // yet; readPcr returns the same value for a packet without a PCR.
        long lastPacketTimestamp = -9223372036854775807L;

        // Look for packet header while we have enough bytes to read the entire packet
        while (syncByteBuffer.bytesLeft() >= 188) {
            byte[] databuf = syncByteBuffer.data;
            int packetBase;
            // Skip to the next sync byte (0x47)
            for (packetBase = syncByteBuffer.position; packetBase < limit && databuf[packetBase] != 71; packetBase++) {}

            // If no sync byte is found, packetBase equals limit, so packetEnd exceeds limit and
            // the scan stops. A sync byte closer than 188 bytes to the end stops it the same way.
            int packetEnd = packetBase + 188;
            if (packetEnd > limit) {
                break;
            }

            // Count holds the PID that readPcr is given for this stream.
            long pcrValue = MiscUtils.readPcr(syncByteBuffer, packetBase, this.count);
            if (pcrValue != -9223372036854775807L) {
                long timing = ((PTimestampExtractor) this.primary).adjustTimestamp(pcrValue);
                // The first PCR is already past the target. With no earlier PCR, the result
                // carries that time, code -1 and the scan start; otherwise the previous PCR
                // packet's offset is returned as the seek point.
                if (timing > timeUs) {
                    if (lastPacketTimestamp == -9223372036854775807L) {
                        return new SeekResult(timing, -1, initialInputPosition);
                    }
                    return new SeekResult(-9223372036854775807L, 0, initialInputPosition + lastPacketPosition);
                }
                lastPacketTimestamp = timing;
                // Example with a target of 1000000. A time of 850000 is remembered, since 950000
                // is not above the target. A following 920000 gives 1020000, which is above the
                // target, so that packet's offset is returned.
                if (100000L + lastPacketTimestamp > timeUs) {
                    return new SeekResult(-9223372036854775807L, 0, initialInputPosition + packetBase);
                }
                lastPacketPosition = packetBase;
            }

            // Jumps a whole packet past its sync byte; bytesLeft then decides whether another full
            // packet fits.
            syncByteBuffer.setPosition(packetEnd);
            lastPacketEnd = packetEnd;
        }

        // Every PCR was below the target: the result carries the last time, code -2 and the offset
        // just past the last scanned packet.
        if (lastPacketTimestamp != -9223372036854775807L) {
            return new SeekResult(lastPacketTimestamp, -2, initialInputPosition + lastPacketEnd);
        }

        // No packet in the window carried a PCR.
        return SeekResult.NO_RESULT;
    }

    /**
     * Returns the value for the greatest key not above key. A cursor kept in count moves back and
     * forth from its last position instead of a binary search, so nearby successive lookups take
     * few steps. Keys below the first entry return the first value. For example, with keys 0, 100
     * and 250, the cursor at 0 and key 180, the forward loop steps to index 1 and stops before
     * 250, returning the value at 100.
     */
    public Object seekValue(int key) {
        SparseArray chunkIndices = (SparseArray) this.primary;
        if (this.count == -1) {
            this.count = 0;
        }
        while (true) {
            int readPosition = this.count;
            // Backward pass: steps left while the current key is above the requested one, and
            // stops at index 0.
            if (readPosition <= 0 || key >= chunkIndices.keyAt(readPosition)) {
                break;
            }
            this.count--;
        }
        // Forward pass: steps right while the next key is still at or below the requested one, and
        // stops at the last index.
        while (this.count < chunkIndices.size() - 1 && key >= chunkIndices.keyAt(this.count + 1)) {
            this.count++;
        }
        return chunkIndices.valueAt(this.count);
    }

    /**
     * Builds an RTSP request whose CSeq is the current count, then increments count, so a new kind
     * 12 holder numbers its requests 0, 1, 2 and so on. The header builder starts from that
     * number, the client's user agent and the session id. The caller's headers follow, and the
     * body is empty.
     */
    public RtspRequest createRequest(int method, String sessionId, Map headers, Uri uri) {
        RtspClient client = (RtspClient) this.secondary;
        String userAgent = client.userAgent;
        int cseq = this.count++;
        HeaderListBuilder builder = new HeaderListBuilder(cseq, userAgent, sessionId);
        // Authorization is added only when the client has an authenticator, and then credentials
        // must be non-null. A ParserException while building the header is reported to the client,
        // and the request is still built without it.
        if (client.authInfo != null) {
            client.credentials.getClass();
            try {
                builder.add("Authorization", client.authInfo.authorizationHeader(client.credentials, uri, method));
            } catch (ParserException e) {
                RtspClient.dispatchError(client, new androidx.datastore.preferences.protobuf.k(e));
            }
        }
        // Caller headers are appended as strings in the map's iteration order, after the standard
        // ones and any Authorization header.
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            builder.add((String) entry.getKey(), (String) entry.getValue());
        }
        RtspHeaders rtspHeaders = new RtspHeaders(builder);
        return new RtspRequest(uri, method, rtspHeaders, "");
    }

    /**
     * Freezes the first count entries of the flat entry array into a RegularFrozenMap, passing
     * this builder to create. With throwIfDuplicateKeys, a DuplicateKey held in secondary is
     * thrown both before and after create, so one present only after create is also reported.
     * Without it, a recorded duplicate is ignored.
     */
    public RegularFrozenMap buildMap(boolean throwIfDuplicateKeys) {
        if (throwIfDuplicateKeys) {
            DuplicateKey duplicate = (DuplicateKey) this.secondary;
            if (duplicate != null) {
                throw duplicate.exception();
            }
        }
        RegularFrozenMap map = RegularFrozenMap.create(this.count, (Object[]) this.primary, this);
        if (throwIfDuplicateKeys) {
            DuplicateKey duplicate = (DuplicateKey) this.secondary;
            if (duplicate != null) {
                throw duplicate.exception();
            }
        }
        return map;
    }

    /**
     * Non-throwing build: a DuplicateKey in secondary does not raise here.
     */
    public FrozenMap build() {
        return buildMap(false);
    }

    /**
     * Appends one entry to the flat array, with the key at slot 2n and the value at 2n+1 for
     * zero-based entry n, and returns this for chaining. For example, with count 3 the new entry
     * needs 8 slots, so a 6-slot array is first grown through Capacity.expand.
     */
    public ResourceHolder put(Object key, Object value) {
        int needed = (this.count + 1) * 2;
        Object[] entries = (Object[]) this.primary;
        if (needed > entries.length) {
            this.primary = Arrays.copyOf(entries, Capacity.expand(entries.length, needed));
        }
        // Null keys or values are rejected before anything is written, so the slots and count stay
        // unchanged on failure.
        CollectionHelpers.checkEntryNotNull(key, value);
        Object[] current = (Object[]) this.primary;
        int size = this.count;
        int slot = size * 2;
        current[slot] = key;
        current[slot + 1] = value;
        this.count = size + 1;
        return this;
    }

    /**
     * For a Collection the array is grown once to fit all new entries. For any other Iterable,
     * each put grows it as needed. Every entry goes through put, so each is null-checked and
     * appended in iteration order.
     */
    public ResourceHolder putAll(Iterable iterable) {
        if (iterable instanceof Collection) {
            int size = this.count;
            int needed = (((Collection) iterable).size() + size) * 2;
            Object[] entries = (Object[]) this.primary;
            if (needed > entries.length) {
                this.primary = Arrays.copyOf(entries, Capacity.expand(entries.length, needed));
            }
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) iterable) {
            put(entry.getKey(), entry.getValue());
        }
        return this;
    }

    /**
     * Posts the task's runnable to the Handler created by start. Before start, or after
     * quitThread, secondary is null and the call fails.
     */
    @Override
    public void postTask(WorkerTask task) {
        ((Handler) this.secondary).post(task.runnable);
    }

    /**
     * Quits the handler thread and clears both fields. A second call, or a call before start, does
     * nothing because primary is null.
     */
    @Override
    public void quitThread() {
        HandlerThread thread = (HandlerThread) this.primary;
        if (thread != null) {
            thread.quit();
            this.primary = null;
            this.secondary = null;
        }
    }

    /**
     * Kinds 7 and 8 move a CONFIGURED muxer to STARTED, do nothing when it is already STARTED, and
     * throw for any other state. Every other kind starts the handler thread used by postTask.
     */
    @Override
    public void start() throws MuxerException {
        switch (this.kind) {
            case 7:
                {
                    // Kind 7 wraps the muxer: starting only sets the wrapper's started flag, after
                    // checking that it is neither started nor released. A failed check becomes a
                    // MuxerException.
                    MuxerState state = (MuxerState) this.secondary;
                    MuxerState started = MuxerState.STARTED;
                    if (state != started) {
                        if (state == MuxerState.CONFIGURED) {
                            try {
                                MuxerWrapper mediaMuxer = (MuxerWrapper) this.primary;
                                mediaMuxer.getClass();
                                Checks.checkState(!mediaMuxer.started);
                                Checks.checkState(!mediaMuxer.released);
                                mediaMuxer.started = true;
                            } catch (Exception exception) {
                                throw new MuxerException("MediaMuxer operation failed", exception);
                            }
                            // The state changes only after the start succeeded, so a failure
                            // leaves CONFIGURED and start can be called again.
                            this.secondary = started;
                        } else {
                            ThrowHelper.throwIllegalStateSimple((MuxerState) this.secondary, "Muxer is not configured. Current state: ");
                        }
                    }
                    return;
                }
            case 8:
                {
                    MuxerState state = (MuxerState) this.secondary;
                    MuxerState started = MuxerState.STARTED;
                    if (state != started) {
                        if (state == MuxerState.CONFIGURED) {
                            try {
                                MediaMuxer mediaMuxer = (MediaMuxer) this.primary;
                                mediaMuxer.getClass();
                                // Kind 8 calls the platform MediaMuxer.start, and any exception it
                                // throws is wrapped in MuxerException.
                                mediaMuxer.start();
                            } catch (Exception exception) {
                                throw new MuxerException("MediaMuxer operation failed", exception);
                            }
                            this.secondary = started;
                        } else {
                            ThrowHelper.throwIllegalStateSimple((MuxerState) this.secondary, "Muxer is not configured. Current state: ");
                        }
                    }
                    return;
                }
            default:
                {
                    // The thread is named Sqflite and takes count as its priority. It must be
                    // started before getLooper, which returns a looper only for a live thread; the
                    // Handler then runs posted tasks on that looper.
                    Thread thread = new HandlerThread("Sqflite", this.count);
                    this.primary = thread;
                    thread.start();
                    this.secondary = new Handler(((HandlerThread) this.primary).getLooper());
                    return;
                }
        }
    }

    /**
     * Re-sends the last registered request with a new CSeq and the client's current session id.
     * The four headers that createRequest sets itself (CSeq, User-Agent, Session, Authorization)
     * are dropped, and every other header keeps only its last value. For example, a request with
     * two Accept values is resent with the second one only.
     */
    public void sendRequest() {
        ((RtspRequest) this.primary).getClass();
        MultiMap values = ((RtspRequest) this.primary).headers.values;
        HashMap headers = new HashMap<>();
        for (String name : (Iterable<String>) values.map.keySet()) {
            if (!name.equals("CSeq") && !name.equals("User-Agent") && !name.equals("Session") && !name.equals("Authorization")) {
                headers.put(name, (String) CollectionHelpers.getLast(values.get(name)));
            }
        }
        RtspRequest request = (RtspRequest) this.primary;
        // registerRequest stores the new request in primary, so a later resend copies this one.
        registerRequest(createRequest(request.method, ((RtspClient) this.secondary).sessionId, headers, request.uri));
    }

    /**
     * Allowed only while CONFIGURED and only for positive values. The rate is kept in count and
     * read by addTrack, and both branches behave the same for kind 7 and the other muxer kind.
     */
    public void setCaptureFps(int fps) {
        switch (this.kind) {
            case 7:
                if ((MuxerState) this.secondary == MuxerState.CONFIGURED) {
                    if (fps > 0) {
                        this.count = fps;
                    } else {
                        ThrowHelper.throwIllegalState("captureFps must be positive");
                    }
                } else {
                    ThrowHelper.throwIllegalStateSimple((MuxerState) this.secondary, "Muxer is not configured. Current state: ");
                }
                return;
            default:
                if ((MuxerState) this.secondary == MuxerState.CONFIGURED) {
                    if (fps > 0) {
                        this.count = fps;
                    } else {
                        ThrowHelper.throwIllegalState("captureFps must be positive");
                    }
                } else {
                    ThrowHelper.throwIllegalStateSimple((MuxerState) this.secondary, "Muxer is not configured. Current state: ");
                }
                return;
        }
    }

    /**
     * Allowed only while CONFIGURED. Kind 7 submits a RotationHint with the degrees to the
     * wrapper's sink and requires the wrapper not to be started; other kinds pass the degrees to
     * MediaMuxer.setOrientationHint.
     */
    public void setOrientation(int degrees) {
        switch (this.kind) {
            case 7:
                if ((MuxerState) this.secondary == MuxerState.CONFIGURED) {
                    MuxerWrapper mediaMuxer = (MuxerWrapper) this.primary;
                    mediaMuxer.getClass();
                    Checks.checkState(!mediaMuxer.started);
                    ((SampleSink) mediaMuxer.sink).submit(new RotationHint(degrees));
                } else {
                    ThrowHelper.throwIllegalStateSimple((MuxerState) this.secondary, "Muxer is not configured. Current state: ");
                }
                return;
            default:
                if ((MuxerState) this.secondary == MuxerState.CONFIGURED) {
                    MediaMuxer mediaMuxer = (MediaMuxer) this.primary;
                    mediaMuxer.getClass();
                    mediaMuxer.setOrientationHint(degrees);
                } else {
                    ThrowHelper.throwIllegalStateSimple((MuxerState) this.secondary, "Muxer is not configured. Current state: ");
                }
                return;
        }
    }

    /**
     * Moves STARTED to STOPPED. A call when already STOPPED does nothing, and any other state
     * throws.
     */
    public void stopMuxer() throws MuxerException {
        switch (this.kind) {
            case 7:
                {
                    MuxerState state = (MuxerState) this.secondary;
                    MuxerState stopped = MuxerState.STOPPED;
                    if (state != stopped) {
                        if (state == MuxerState.STARTED) {
                            try {
                                MuxerWrapper mediaMuxer = (MuxerWrapper) this.primary;
                                mediaMuxer.getClass();
                                // Kind 7 also checks the wrapper's own started flag before
                                // stopping it, so the check failure is wrapped as a MuxerException
                                // too.
                                Checks.checkState(mediaMuxer.started);
                                mediaMuxer.stop();
                            } catch (Exception exception) {
                                throw new MuxerException("MediaMuxer operation failed", exception);
                            } finally {
                                // The finally block records STOPPED even when stop throws, so the
                                // muxer is not stopped a second time, and release can follow.
                                this.secondary = stopped;
                            }
                        } else {
                            ThrowHelper.throwIllegalStateSimple((MuxerState) this.secondary, "Muxer is not started. Current state: ");
                        }
                    }
                    return;
                }
            default:
                {
                    MuxerState state = (MuxerState) this.secondary;
                    MuxerState stopped = MuxerState.STOPPED;
                    if (state != stopped) {
                        if (state == MuxerState.STARTED) {
                            try {
                                MediaMuxer mediaMuxer = (MediaMuxer) this.primary;
                                mediaMuxer.getClass();
                                mediaMuxer.stop();
                            } catch (Exception exception) {
                                throw new MuxerException("MediaMuxer operation failed", exception);
                            } finally {
                                this.secondary = stopped;
                            }
                        } else {
                            ThrowHelper.throwIllegalStateSimple((MuxerState) this.secondary, "Muxer is not started. Current state: ");
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Allowed only while CONFIGURED; returns the new track index. For a video format with a
     * positive rate in count, kind 7 adds capture-rate, and other kinds add time-lapse-enable 1
     * and time-lapse-fps. Other formats, and a count of 0, leave the format untouched. For
     * example, video/avc with count 30 gets time-lapse-fps 30 on the platform muxer.
     */
    public int addTrack(MediaFormat mediaFormat) throws MuxerException {
        switch (this.kind) {
            case 7:
                {
                    int trackIndex;
                    if ((MuxerState) this.secondary == MuxerState.CONFIGURED) {
                        String mime = mediaFormat.getString("mime");
                        // The prefix test is case-sensitive, and a format without a mime type
                        // counts as non-video.
                        if (mime != null ? StringsKt.startsWith(mime, "video/", false) : false) {
                            int fps = this.count;
                            if (fps > 0) {
                                mediaFormat.setInteger("capture-rate", fps);
                            }
                        }
                        // Kind 7 delegates the add to a MuxerCall, and its result is read as a
                        // Number to get the index.
                        MuxerCall call = new MuxerCall(9, this, mediaFormat);
                        Object tracks;
                        try {
                            tracks = call.perform();
                        } catch (Exception e) {
                            throw new MuxerException("MediaMuxer operation failed", e);
                        }
                        trackIndex = ((Number) tracks).intValue();
                    } else {
                        ThrowHelper.throwIllegalStateSimple((MuxerState) this.secondary, "Muxer is not configured. Current state: ");
                        // 0 is returned only if throwIllegalStateSimple returns instead of
                        // throwing.
                        trackIndex = 0;
                    }
                    return trackIndex;
                }
            default:
                {
                    int trackIndex;
                    if ((MuxerState) this.secondary == MuxerState.CONFIGURED) {
                        String mime = mediaFormat.getString("mime");
                        if ((mime != null ? StringsKt.startsWith(mime, "video/", false) : false) && this.count > 0) {
                            mediaFormat.setInteger("time-lapse-enable", 1);
                            mediaFormat.setInteger("time-lapse-fps", this.count);
                        }
                        try {
                            MediaMuxer mediaMuxer = (MediaMuxer) this.primary;
                            mediaMuxer.getClass();
                            trackIndex = mediaMuxer.addTrack(mediaFormat);
                        } catch (Exception e) {
                            throw new MuxerException("MediaMuxer operation failed", e);
                        }
                    } else {
                        ThrowHelper.throwIllegalStateSimple((MuxerState) this.secondary, "Muxer is not configured. Current state: ");
                        trackIndex = 0;
                    }
                    return trackIndex;
                }
        }
    }

    /**
     * Releases once: after the first call the state is RELEASED and later calls do nothing. Errors
     * are swallowed and primary is cleared either way, so release can run in cleanup after a
     * failed start or stop.
     */
    public void release() {
        switch (this.kind) {
            case 7:
                {
                    MuxerState state = (MuxerState) this.secondary;
                    MuxerState released = MuxerState.RELEASED;
                    if (state != released) {
                        // Errors while releasing are ignored
                        try {
                            MuxerWrapper muxer = (MuxerWrapper) this.primary;
                            // Kind 7 stops the wrapper only if it is not already released.
                            if (muxer != null && !muxer.released) {
                                muxer.stop();
                            }
                        } catch (Throwable e) {}
                        this.primary = null;
                        this.secondary = released;
                    }
                    return;
                }
            default:
                if ((MuxerState) this.secondary != MuxerState.RELEASED) {
                    // Errors while releasing are ignored
                    try {
                        MediaMuxer muxer = (MediaMuxer) this.primary;
                        if (muxer != null) {
                            muxer.release();
                        }
                    } catch (Throwable e) {}
                    this.primary = null;
                    this.secondary = MuxerState.RELEASED;
                }
                return;
        }
    }

    /**
     * Parses the CSeq header, which must be present and numeric, and requires that no pending
     * request already uses that number. It then records the request as pending, sends it as lines
     * through the client's sender, and keeps it in primary for sendRequest. SparseArray.append
     * suits the rising CSeq values that createRequest produces.
     */
    public void registerRequest(RtspRequest req) {
        String cseq = req.headers.get("CSeq");
        cseq.getClass();
        int sequence = Integer.parseInt(cseq);
        RtspClient client = (RtspClient) this.secondary;
        SparseArray pendingRequests = client.pendingRequests;
        Checks.checkState(pendingRequests.get(sequence) == null);
        pendingRequests.append(sequence, req);
        ImmutableList lines = RtspMessageUtil.toLines(req);
        client.sender.send(lines);
        this.primary = req;
    }

    /**
     * Writes one encoded sample, only while STARTED; the buffer and info are null-checked before
     * the state is examined. Kind 7 runs a WriteSampleTask, and other kinds call
     * MediaMuxer.writeSampleData. Any failure is wrapped in MuxerException.
     */
    public void writeSampleData(int trackIndex, ByteBuffer byteBuf, MediaCodec.BufferInfo bufferInfo) throws MuxerException {
        int role = this.kind;
        byteBuf.getClass();
        bufferInfo.getClass();
        switch (role) {
            case 7:
                if ((MuxerState) this.secondary == MuxerState.STARTED) {
                    WriteSampleTask task = new WriteSampleTask(this, trackIndex, byteBuf, bufferInfo);
                    try {
                        task.execute();
                    } catch (Exception exception) {
                        throw new MuxerException("MediaMuxer operation failed", exception);
                    }
                } else {
                    ThrowHelper.throwIllegalStateSimple((MuxerState) this.secondary, "Muxer is not started. Current state: ");
                }
                return;
            default:
                if ((MuxerState) this.secondary == MuxerState.STARTED) {
                    try {
                        MediaMuxer mediaMuxer = (MediaMuxer) this.primary;
                        mediaMuxer.getClass();
                        mediaMuxer.writeSampleData(trackIndex, byteBuf, bufferInfo);
                    } catch (Exception exception) {
                        throw new MuxerException("MediaMuxer operation failed", exception);
                    }
                } else {
                    ThrowHelper.throwIllegalStateSimple((MuxerState) this.secondary, "Muxer is not started. Current state: ");
                }
                return;
        }
    }

    /**
     * Collects every piece from a SplitIterator, driven by this holder and the strategy's matcher,
     * into an unmodifiable list. A null sequence fails at getClass before the iterator is made.
     */
    public List splitToList(CharSequence sequence) {
        sequence.getClass();
        SingleCharMatcher matcher = (SingleCharMatcher) ((SplitStrategy) this.secondary).matcher;
        SplitIterator iterator = new SplitIterator(this, sequence, matcher);
        ArrayList parts = new ArrayList<>();
        while (iterator.hasNext()) {
            parts.add((String) iterator.next());
        }
        return Collections.unmodifiableList(parts);
    }
}
