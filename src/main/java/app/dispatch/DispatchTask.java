/*
 * Wraps many small, unrelated actions in one Runnable so that a target object and a single
 * argument can be handed to an executor, handler or thread and acted on later. Each instance
 * stores an opcode, a target and an argument. run() switches on the opcode across 29 numbered
 * cases plus a default, and casts both objects to the types that case expects, so a mismatched
 * pair fails with ClassCastException only when the task runs. Case 21 builds a case-22 task and
 * starts it on a new thread; no other case creates another DispatchTask.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.util.Size;
import android.view.Surface;
import android.view.ViewGroup;

import androidx.fragment.app.a0_2;

import app.activity.BackDispatcher;
import app.activity.BaseActivity;
import app.activity.LifecycleBinding;

import app.analytics.AnalyticsDispatcher;
import app.analytics.LogSessionFactory;

import app.compat.ThrowHelper;

import coroutines.Scope;
import coroutines.Scopes;

import app.camera.CaptureConfig;
import camera.RequestedSurface;

import app.channel.ResultTask;

import app.events.EventRelay;

import app.filter.FilterSet;

import glutil.GlChecks;

import app.inject.ValueProvider;

import app.layout.LayerRegistry;
import app.layout.LayerRegistryImpl;
import app.layout.LayoutItem;

import app.listener.EventDispatcher;
import app.listener.RendererState;
import app.listener.SizeListener;

import app.media.StateListener;

import app.playback.ComponentListener;
import app.playback.CurrentLocationCallback;
import app.playback.PlaybackEvent;
import app.playback.PlayerImpl;
import app.playback.ReuseEvaluation;
import app.playback.StateTransform;

import app.player.FrameSize;
import media.TrackFormat;

import app.provider.DeferredProvider;
import app.provider.LazySet;

import app.receiver.ConnectivityReceiver;

import app.render.FrameDispatcher;
import app.render.FrameInfo;
import app.render.Layer;
import app.render.Scene;
import app.render.SessionCallback;

import app.scope.ScopePair;

import app.state.StateUpdate;

import app.support.AudioManagerHolder;
import app.support.DeferredHandler;

import gl.OutputSurface;

import app.util.DeviceInfo;
import app.util.LooperHandler;
import app.util.NetworkStateObserver;
import app.util.ReadySignal;
import app.util.ResultCallback;
import app.util.StateHolder;
import util.ValueConsumer;
import app.util.ValueUpdate;
import app.util.WakeLockTask;

import com.cloudwebrtc.webrtc.audio.AudioSwitchManager;
import com.cloudwebrtc.webrtc.utils.AnyThreadResult;
import com.cloudwebrtc.webrtc.utils.AnyThreadSink;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;


/**
 * Immutable after construction: a constructor sets the three final fields once, and only run()
 * reads them.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(). Any value not matched by cases 0 to 28, including the 29 set by
     * the three-argument constructor, reaches the default branch.
     */
    public final int opcode;
    /**
     * Object that the selected case acts on; its required type depends on opcode.
     */
    public final Object target;
    /**
     * Single input for the selected case, cast inside run() to the type that case needs.
     */
    public final Object argument;

    /**
     * Fixes the opcode at 29, so running this task stores the format on the player and sends an
     * analytics event through the default branch.
     */
    public DispatchTask(EventDispatcher dispatcher, TrackFormat format, ReuseEvaluation evaluation) {
        this.opcode = 29;
        this.target = dispatcher;
        this.argument = format;
    }

    @Override
    public final void run() {
        // Every case ends in a return or a throw, so control never falls through into the next
        // case.
        switch (this.opcode) {
            case 0:
                // Case 0 creates an input SurfaceTexture on the renderer's primary or secondary
                // texture id, sizes it to the request and hands a Surface wrapping it to the
                // requester.
                MergingSurfaceProcessor processor = (MergingSurfaceProcessor) this.target;
                RequestedSurface request = (RequestedSurface) this.argument;
                processor.pendingInputs++;
                GlRenderer renderer = processor.renderer;
                boolean primary = request.primary;
                Size size = request.resolution;
                // The renderer must be initialized and this must run on its GL thread, because the
                // SurfaceTexture constructor attaches to a texture in the current GL context.
                GlChecks.checkInitialized(renderer.initialized, true);
                GlChecks.checkGlThread(renderer.glThread);
                SurfaceTexture surfaceTexture = new SurfaceTexture(primary ? renderer.primaryTextureId : renderer.secondaryTextureId);
                // Sets the producer's frame size from the request, e.g. a 1920x1080 request yields
                // 1920x1080 buffers.
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(surfaceTexture);
                // The surface is provided with the GL executor and a consumer that holds the
                // processor, the texture and the surface.
                request.provideSurface(surface, processor.glExecutor, new SurfaceReleaseConsumer(processor, surfaceTexture, surface));
                if (primary) {
                    processor.primaryTexture = surfaceTexture;
                    return;
                } else {
                    // Only the secondary texture registers the processor as its frame-available
                    // listener here, with callbacks posted on glHandler.
                    processor.secondaryTexture = surfaceTexture;
                    surfaceTexture.setOnFrameAvailableListener(processor, processor.glHandler);
                    return;
                }
            case 1:
                // Case 1 obtains a Surface from the output, registers it with the renderer and
                // records it under its OutputSurface key.
                MergingSurfaceProcessor outputProcessor = (MergingSurfaceProcessor) this.target;
                OutputSurface outputSurface = (OutputSurface) this.argument;
                Surface registeredSurface = outputSurface.getSurface(outputProcessor.glExecutor, new ConsumerAction(0, outputProcessor, outputSurface));
                outputProcessor.renderer.registerOutputSurface(registeredSurface);
                outputProcessor.outputSurfaces.put(outputSurface, registeredSurface);
                return;
            case 2:
                Intent intent = (Intent) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                FlutterFirebaseMessagingBackgroundService.z.M(intent, countDownLatch);
                return;
            case 3:
                ViewGroup viewGroup = (ViewGroup) this.target;
                viewGroup.getClass();
                viewGroup.endViewTransition(null);
                throw null;
            case 4:
                ((ValueConsumer) this.target).accept(this.argument);
                return;
            case 5:
                ((StateListener) this.target).onStateChanged((StateUpdate) this.argument);
                return;
            case 6:
                AudioSwitchManager.a((AudioSwitchManager) this.target, (Class) this.argument);
                return;
            case 7:
                AnyThreadResult.b((AnyThreadResult) this.target, this.argument);
                return;
            case 8:
                AnyThreadSink.a((AnyThreadSink) this.target, this.argument);
                return;
            case 9:
                BaseActivity activity = (a0_2) this.target;
                BackDispatcher backDispatcher = (BackDispatcher) this.argument;
                // The binding holds both the back dispatcher and the activity and observes the
                // activity's lifecycle from this point on.
                activity.getLifecycle().addObserver(new LifecycleBinding(0, backDispatcher, activity));
                return;
            case 10:
                ScopePair firstPair = (ScopePair) this.target;
                ScopePair secondPair = (ScopePair) this.argument;
                // Case 10 cancels the target pair's scope first, then the argument pair's scope.
                Scopes.cancel((Scope) firstPair.scope);
                Scopes.cancel((Scope) secondPair.scope);
                return;
            case 11:
                FilterSet filterSet = (FilterSet) this.target;
                CaptureConfig captureConfig = (CaptureConfig) this.argument;
                HashSet hashSet = new HashSet();
                if (filterSet != null) {
                    hashSet.addAll(filterSet.filters);
                }
                SessionCallback sessionCallback = (SessionCallback) captureConfig.sessionCallback;
                sessionCallback.getClass();
                return;
            case 12:
                Context context = (Context) this.target;
                ReadySignal readySignal = (ReadySignal) this.argument;
                // The AudioManager is stored in the static holder before the signal opens, so
                // anything gated on the signal finds the holder already filled.
                AudioManagerHolder.audioManager = (AudioManager) context.getSystemService("audio");
                readySignal.open();
                return;
            case 13:
                ((Executor) this.target).execute((Runnable) this.argument);
                return;
            case 14:
                FrameDispatcher frameDispatcher = (FrameDispatcher) this.target;
                FrameInfo frameInfo = (FrameInfo) this.argument;
                frameDispatcher.frameConsumer.accept(frameInfo);
                return;
            case 15:
                Scene scene = (Scene) this.target;
                // Invalidates only when the item is still the scene's current one, compared by
                // reference; a stale item is ignored.
                if (((LayoutItem) this.argument) == scene.current) {
                    scene.invalidate();
                    return;
                }
                return;
            case 16:
                Layer layer = (Layer) this.target;
                LayerRegistry layerRegistry = (LayerRegistryImpl) this.argument;
                ((ArrayList) layerRegistry.owner.layers).remove(layer);
                layerRegistry.attached.remove(layer);
                return;
            case 17:
                ResultTask resultTask = (ResultTask) this.target;
                ArrayList arrayList = (ArrayList) this.argument;
                // Case 17 delivers the whole list as a success result.
                resultTask.result.success(arrayList);
                return;
            case 18:
                StateHolder stateHolder = (StateHolder) this.target;
                // Case 18 replaces the holder's value with the transform of the old value, then
                // builds an update carrying the new value.
                Object newValue = stateHolder.value = ((StateTransform) this.argument).apply(stateHolder.value);
                ValueUpdate valueUpdate = new ValueUpdate(stateHolder, newValue, 1);
                LooperHandler looperHandler = (LooperHandler) stateHolder.handler;
                // When the looper's thread has died, the post is skipped: the stored value still
                // changes, but no update is delivered.
                if (looperHandler.handler.getLooper().getThread().isAlive()) {
                    looperHandler.post(valueUpdate);
                    return;
                }
                return;
            case 19:
                NetworkStateObserver networkStateObserver = (NetworkStateObserver) this.target;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                ((Context) this.argument).registerReceiver(new ConnectivityReceiver(1, networkStateObserver), intentFilter);
                return;
            case 20:
                ConnectivityReceiver connectivityReceiver = (ConnectivityReceiver) this.target;
                Context receiverContext = (Context) this.argument;
                // Case 20 reduces the active network to an int code and reports it to the observer
                // the receiver wraps.
                NetworkStateObserver observer = (NetworkStateObserver) connectivityReceiver.observer;
                ConnectivityManager connectivityManager = (ConnectivityManager) receiverContext.getSystemService("connectivity");
                // A missing service or a denied permission leaves the status unknown (0).
                boolean statusUnknown = connectivityManager == null;
                NetworkInfo activeNetworkInfo = null;
                if (!statusUnknown) {
                    try {
                        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        statusUnknown = true;
                    }
                }
                int networkType;
                if (statusUnknown) {
                    networkType = 0;
                } else if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    networkType = 1;
                } else {
                    // getType() codes 0, 4 and 5 are split further by getSubtype(); the others map
                    // directly, e.g. type 1 gives 2, type 9 gives 7 and an unlisted type gives 8.
                    switch (activeNetworkInfo.getType()) {
                        case 0:
                        case 4:
                        case 5:
                            switch (activeNetworkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    networkType = 3;
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 4;
                                    break;
                                case 13:
                                    networkType = 5;
                                    break;
                                case 18:
                                    networkType = 2;
                                    break;
                                case 20:
                                    // Subtype 20 gives 9 only on API 29 or later and 0 below it.
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        networkType = 9;
                                    } else {
                                        networkType = 0;
                                    }
                                    break;
                                default:
                                    // Unlisted subtypes, e.g. subtype 0, give 6.
                                    networkType = 6;
                                    break;
                            }
                            break;
                        case 1:
                            networkType = 2;
                            break;
                        case 6:
                            networkType = 5;
                            break;
                        case 9:
                            networkType = 7;
                            break;
                        default:
                            networkType = 8;
                            break;
                    }
                }
                // On API 31+ a type of 5 is resolved further before it is reported.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    // Here the observer is passed to ResultCallback together with the context,
                    // instead of being updated directly.
                    ResultCallback.register(receiverContext, observer);
                    return;
                } else {
                    observer.updateNetworkType(networkType);
                    return;
                }
            case 21:
                WakeLockTask wakeLockTask = (WakeLockTask) this.target;
                AtomicBoolean releaseRequested = (AtomicBoolean) this.argument;
                // Case 21 acts only if the release flag is already set when it runs; otherwise
                // nothing happens.
                ObjectHolder wakeLockHolder = wakeLockTask.holder;
                wakeLockHolder.getClass();
                if (releaseRequested.get()) {
                    // The release runs on a separate, named thread as a case-22 task that shares
                    // the same holder and flag.
                    Thread thread = new Thread(new DispatchTask(22, wakeLockHolder, releaseRequested), "ExoPlayer:WakeLockManager");
                    thread.start();
                    return;
                }
                return;
            case 22:
                ObjectHolder lockHolder = (ObjectHolder) this.target;
                AtomicBoolean releaseFlag = (AtomicBoolean) this.argument;
                // The flag is checked again while holding the holder's monitor, so a flag cleared
                // after case 21 skips the release; a null wake lock is also skipped.
                synchronized (lockHolder) {
                    if (releaseFlag.get()) {
                        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) lockHolder.value;
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                    }
                }
                return;
            case 23:
                DeferredProvider deferredProvider = (DeferredProvider) this.target;
                ValueProvider valueProvider = (ValueProvider) this.argument;
                // Case 23 works only once: the first call swaps EMPTY_PROVIDER for the given
                // provider and clears the handler under the lock; any later call reaches
                // throwIllegalState.
                if (deferredProvider.delegate == DeferredProvider.EMPTY_PROVIDER) {
                    DeferredHandler deferredHandler;
                    synchronized (deferredProvider) {
                        deferredHandler = deferredProvider.handler;
                        deferredProvider.handler = null;
                        deferredProvider.delegate = valueProvider;
                    }
                    // getClass() makes a null handler fail with NullPointerException, but only
                    // after the swap has already happened.
                    deferredHandler.getClass();
                    return;
                }
                ThrowHelper.throwIllegalState("provide() can be called only once.");
                return;
            case 24:
                LazySet lazySet = (LazySet) this.target;
                ValueProvider pendingProvider = (ValueProvider) this.argument;
                // Case 24 queues the provider while the set is unresolved; otherwise it calls
                // get() at once and adds the result. Both branches hold the set's lock, so the
                // check and the add are atomic with respect to other code that synchronizes on the
                // set.
                synchronized (lazySet) {
                    if (lazySet.resolved == null) {
                        lazySet.pending.add(pendingProvider);
                    } else {
                        lazySet.resolved.add(pendingProvider.get());
                    }
                }
                return;
            case 25:
                ObjectHolder rendererHolder = (ObjectHolder) this.target;
                FrameSize frameSize = (FrameSize) this.argument;
                ((RendererState) rendererHolder.value).sizeListener.onSizeChanged(frameSize);
                return;
            case 26:
                SizeListener sizeListener = (SizeListener) this.target;
                FrameSize changedSize = (FrameSize) this.argument;
                sizeListener.onSizeChanged(changedSize);
                return;
            case 27:
                EventDispatcher eventDispatcher = (EventDispatcher) this.target;
                PlaybackEvent playbackEvent = (PlaybackEvent) this.argument;
                ComponentListener eventListener = eventDispatcher.listener;
                String deviceInfo = DeviceInfo.summary;
                // Case 27 relays the playback event to the player's event handler.
                EventRelay.deliver(eventListener.player.eventHandler, playbackEvent);
                return;
            case 28:
                EventDispatcher sizeDispatcher = (EventDispatcher) this.target;
                FrameSize videoSize = (FrameSize) this.argument;
                ComponentListener sizeComponentListener = sizeDispatcher.listener;
                String sizeDeviceInfo = DeviceInfo.summary;
                PlayerImpl sizePlayer = sizeComponentListener.player;
                // The size is stored on the player before event 25 is sent, so a listener that
                // reads the player's frameSize sees the value it was sent.
                sizePlayer.frameSize = videoSize;
                sizePlayer.listeners.sendEvent(25, new CurrentLocationCallback(videoSize));
                return;
            default:
                EventDispatcher formatDispatcher = (EventDispatcher) this.target;
                TrackFormat trackFormat = (TrackFormat) this.argument;
                ComponentListener formatListener = formatDispatcher.listener;
                String formatDeviceInfo = DeviceInfo.summary;
                PlayerImpl formatPlayer = formatListener.player;
                // The default branch stores the format on the player before the analytics event
                // 1017 is sent at the current event time.
                formatPlayer.videoFormat = trackFormat;
                AnalyticsDispatcher analytics = formatPlayer.analytics;
                analytics.sendEvent(analytics.currentEventTime(), 1017, new LogSessionFactory(0));
                return;
        }
    }

    /**
     * General constructor. The caller must pair each opcode with a target and an argument of the
     * types that case casts to, because nothing is checked until run().
     */
    public DispatchTask(int i, Object obj, Object obj2) {
        this.opcode = i;
        this.target = obj;
        this.argument = obj2;
    }
}
