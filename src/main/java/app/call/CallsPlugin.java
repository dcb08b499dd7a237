/*
 * Flutter plugin that, on attach, creates each of the app's method channels, plus one event
 * channel, and gives each one its native handler. On detach it clears those handlers. Every
 * channel is kept in a field so detach can reach it. Several bridges also hold channels in shared
 * static state: media session, picture-in-picture, install sessions, the tgcalls sink, the call
 * listener and the share channel. Detach removes each of these only when it still refers to this
 * plugin's own channel. The tgcalls stream handler, dispatcher and CameraDeviceHolder share one
 * ObjectRef sink cell. Detach works only from these fields, and any field that is null is skipped.
 */
package app.call;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Handler;

import app.dispatch.TgCallsDispatcher;
import call.notify.CallNotifier;
import channels.ChannelCallHandler;
import events.EventStreamHandler;
import events.SinkGetter;
import handlers.SimpleCallHandler;
import app.platform.PlatformMethodHandler;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import shortcuts.ShortcutsHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Ref;

/**
 * Registers the app's platform channels when attached to the engine and
 * releases them again when detached.
 */
public final class CallsPlugin implements FlutterPlugin {
    /**
     * Each channel field is null before attach and is set there. Detach checks each for null
     * before use, so a channel that was never created is skipped.
     */
    public MethodChannel shortcutsChannel = null;
    public MethodChannel platformChannel = null;
    public MethodChannel batteryChannel = null;
    public MethodChannel callsChannel = null;
    public MethodChannel shareChannel = null;
    public MethodChannel mediaChannel = null;
    public MethodChannel videoChannel = null;
    public MethodChannel mediaSaverChannel = null;
    public MethodChannel xrayChannel = null;
    public MethodChannel diagnosticsChannel = null;
    public MethodChannel lockChannel = null;
    public MethodChannel soundsChannel = null;
    /**
     * Owns the ear channel. Detach reaches that channel through this controller, then stops its
     * sensors, wake lock and audio route.
     */
    public EarProximityController earController = null;
    public MethodChannel mediaSessionChannel = null;
    public MethodChannel pipChannel = null;
    public MethodChannel locationChannel = null;
    public MethodChannel phonebookChannel = null;
    public MethodChannel updateChannel = null;
    /**
     * Keeps the tgcalls method channel, the event channel and a getter for the shared sink cell,
     * so detach can unhook both channels and compare sinks.
     */
    public CameraDeviceHolder tgcallsChannel = null;
    public MethodChannel keyboardChannel = null;

    /**
     * Channel names must match the names the Dart side uses. Handler classes such as
     * PlatformMethodHandler are shared by several channels and are told apart by the integer
     * passed to them.
     */
    @Override public final void onAttachedToEngine(final FlutterPlugin.FlutterPluginBinding binding) {
        Context context = binding.getApplicationContext();
        BinaryMessenger messenger = binding.getBinaryMessenger();

        shortcutsChannel = new MethodChannel(messenger, "com.lorsazo.chat/shortcuts");
        // requireNonNull makes attach fail at once with a NullPointerException if no application
        // context is available.
        shortcutsChannel.setMethodCallHandler(new ShortcutsHandler(
            Objects.requireNonNull(context.getApplicationContext()),
            18,
            false
        ));

        platformChannel = new MethodChannel(messenger, "com.lorsazo.chat/platform");
        platformChannel.setMethodCallHandler(new PlatformMethodHandler(context.getApplicationContext(), 9));

        batteryChannel = new MethodChannel(messenger, "com.lorsazo.chat/battery");
        batteryChannel.setMethodCallHandler(new PlatformMethodHandler(context.getApplicationContext(), 2));

        callsChannel = new MethodChannel(messenger, "com.lorsazo.chat/calls");
        callsChannel.setMethodCallHandler(new CallMethodHandler(context.getApplicationContext(), callsChannel));

        // Reading a bridge's static state initializes it before its channel is set up.
        MethodChannel currentShareChannel = ShareBridge.channel;
        shareChannel = new MethodChannel(messenger, "com.lorsazo.chat/share");
        shareChannel.setMethodCallHandler(new ChannelCallHandler(28, shareChannel));

        mediaChannel = new MethodChannel(messenger, "com.lorsazo.chat/media");
        mediaChannel.setMethodCallHandler(new SimpleCallHandler(26));

        // The read of MediaTranscoder.cache loads that class before the video channel is set up,
        // like the ShareBridge read above. The same holds for the XrayBridge, ProcessExitReasons,
        // LockBridge, RingtoneState and other static reads below.
        HashMap videoTasks = MediaTranscoder.cache;
        videoChannel = new MethodChannel(messenger, "com.lorsazo.chat/video");
        // This CallMethodHandler gets its own channel and variant 2. The calls channel above uses
        // the two-argument constructor.
        videoChannel.setMethodCallHandler(new CallMethodHandler(context.getApplicationContext(), videoChannel, 2));

        // Uses the context as passed in, not the application context.
        mediaSaverChannel = new MethodChannel(messenger, "com.lorsazo.chat/media_saver");
        mediaSaverChannel.setMethodCallHandler(new PlatformMethodHandler(context, 5));

        ExecutorService xrayExecutor = XrayBridge.executor;
        xrayChannel = new MethodChannel(messenger, "com.lorsazo.chat/xray");
        xrayChannel.setMethodCallHandler(new PlatformMethodHandler(context.getApplicationContext(), 11));

        ExecutorService diagnosticsExecutor = ProcessExitReasons.executor;
        diagnosticsChannel = new MethodChannel(messenger, "com.lorsazo.chat/diagnostics");
        diagnosticsChannel.setMethodCallHandler(new PlatformMethodHandler(context.getApplicationContext(), 3));

        WeakReference lockActivityRef = LockBridge.activityRef;
        lockChannel = new MethodChannel(messenger, "com.lorsazo.chat/lock");
        lockChannel.setMethodCallHandler(new PlatformMethodHandler(context.getApplicationContext(), 1));

        Handler soundsHandler = RingtoneState.mainHandler;
        soundsChannel = new MethodChannel(messenger, "com.lorsazo.chat/sounds");
        soundsChannel.setMethodCallHandler(new PlatformMethodHandler(context.getApplicationContext(), 10));

        // Proximity + motion sensors: reports "near" and "raised" to Dart.
        MethodChannel earChannel = new MethodChannel(messenger, "com.lorsazo.chat/ear");
        // The controller gets the ear channel so it can send readings back over it. The same
        // controller also serves as that channel's handler argument.
        EarProximityController earCtrl = new EarProximityController(Objects.requireNonNull(context.getApplicationContext()), earChannel);
        earChannel.setMethodCallHandler(new ChannelCallHandler(27, earCtrl));
        // Only the controller is stored. Detach reaches the ear channel through
        // earController.channel.
        earController = earCtrl;

        Handler mediaSessionHandler = MediaSessionBridge.handler;
        mediaSessionChannel = new MethodChannel(messenger, "com.lorsazo.chat/media_session");
        Context mediaSessionContext = context.getApplicationContext();
        // The channel is added to MediaSessionBridge's static collection so that bridge can reach
        // it. Detach removes exactly this instance again.
        MediaSessionBridge.channels.add(mediaSessionChannel);
        mediaSessionChannel.setMethodCallHandler(new PlatformMethodHandler(mediaSessionContext, 4));

        Handler pipHandler = core.PipController.handler;
        pipChannel = new MethodChannel(messenger, "com.lorsazo.chat/pip");
        Context pipContext = context.getApplicationContext();
        // Same pattern for PipController: the channel is registered statically and later removed
        // by identity on detach.
        core.PipController.channels.add(pipChannel);
        pipChannel.setMethodCallHandler(new PlatformMethodHandler(pipContext, 7));

        Handler locationHandler = LocationPlugin.mainHandler;
        locationChannel = new MethodChannel(messenger, "com.lorsazo.chat/location");
        locationChannel.setMethodCallHandler(new PlatformMethodHandler(context.getApplicationContext(), 8));

        Handler phonebookHandler = ContactsReader.handler;
        phonebookChannel = new MethodChannel(messenger, "com.lorsazo.chat/phonebook");
        phonebookChannel.setMethodCallHandler(new PlatformMethodHandler(context.getApplicationContext(), 6));

        ExecutorService updateExecutor = InstallManager.executor;
        updateChannel = new MethodChannel(messenger, "com.lorsazo.chat/update");
        // Variant 1 over the update channel. On detach, InstallManager sessions whose value is
        // this channel are dropped.
        updateChannel.setMethodCallHandler(new CallMethodHandler(context.getApplicationContext(), updateChannel, 1));

        // ── tgcalls audio/video call bridge ──
        Handler tgcallsHandler = TgCallsBridge.handler;
        {
            final Context appCtx = context.getApplicationContext();

            // Shared by the stream handler, the dispatcher and the holder below.
            final Ref.ObjectRef sink = new Ref.ObjectRef();

            EventChannel eventsChannel = new EventChannel(messenger, "com.lorsazo.chat/tgcalls/events");
            // The stream handler receives the same sink cell that the dispatcher reads, so both
            // see one shared value.
            eventsChannel.setStreamHandler(new EventStreamHandler(22, sink));

            final MethodChannel methodsChannel = new MethodChannel(messenger, "com.lorsazo.chat/tgcalls");
            // The dispatcher gets the application context and the sink cell, not the channel
            // itself.
            methodsChannel.setMethodCallHandler(new TgCallsDispatcher(21, appCtx, sink));

            // The holder keeps both channels and a SinkGetter on the shared cell. Detach uses the
            // getter to check whether TgCallsBridge.eventSink came from this engine.
            tgcallsChannel = new CameraDeviceHolder(methodsChannel, eventsChannel, new SinkGetter(19, sink));
        }

        keyboardChannel = new MethodChannel(messenger, "com.lorsazo.chat/keyboard");
        keyboardChannel.setMethodCallHandler(new SimpleCallHandler(25));

    }

    /**
     * Undoes attach: it clears every handler and drops this plugin's channels and sink from static
     * bridge state, so the static state no longer refers to this engine.
     */
    @Override public final void onDetachedFromEngine(final FlutterPlugin.FlutterPluginBinding binding) {
        if (shortcutsChannel != null) shortcutsChannel.setMethodCallHandler(null);
        if (platformChannel != null) platformChannel.setMethodCallHandler(null);
        if (batteryChannel != null) batteryChannel.setMethodCallHandler(null);
        if (callsChannel != null) callsChannel.setMethodCallHandler(null);
        if (shareChannel != null) shareChannel.setMethodCallHandler(null);
        if (mediaChannel != null) mediaChannel.setMethodCallHandler(null);
        if (videoChannel != null) videoChannel.setMethodCallHandler(null);
        if (mediaSaverChannel != null) mediaSaverChannel.setMethodCallHandler(null);
        if (xrayChannel != null) xrayChannel.setMethodCallHandler(null);
        if (diagnosticsChannel != null) diagnosticsChannel.setMethodCallHandler(null);
        if (lockChannel != null) lockChannel.setMethodCallHandler(null);
        // Some fields are nulled right after their handler is cleared. The first group is nulled
        // only at the end of this method.
        lockChannel = null;
        if (soundsChannel != null) soundsChannel.setMethodCallHandler(null);
        soundsChannel = null;
        // enabled is cleared before the listener is unregistered, so any late sensor event returns
        // at once in onSensorChanged.
        if (earController != null) {
            earController.channel.setMethodCallHandler(null);
            if (earController.enabled) {
                earController.enabled = false;
                // An exception from unregistering is ignored, so the wake lock and audio route
                // below are still released.
                try {
                    final SensorManager sensorManager = earController.sensorManager;
                    if (sensorManager != null) {
                        sensorManager.unregisterListener(earController);
                    }
                } catch (RuntimeException ignored) {}
            }
            // Both calls are made whether or not the sensors were enabled. Each returns early when
            // nothing is held or routed.
            earController.setWakeLockHeld(false);
            earController.setCommunicationRoute(false);
        }
        earController = null;
        if (mediaSessionChannel != null) mediaSessionChannel.setMethodCallHandler(null);
        Handler mediaSessionHandler = MediaSessionBridge.handler;
        // Removes only this plugin's channel and leaves any other channels in the static
        // collection.
        if (mediaSessionChannel != null) MediaSessionBridge.channels.remove(mediaSessionChannel);
        mediaSessionChannel = null;
        if (pipChannel != null) pipChannel.setMethodCallHandler(null);
        Handler pipHandler = core.PipController.handler;
        if (pipChannel != null) core.PipController.channels.remove(pipChannel);
        pipChannel = null;
        if (locationChannel != null) locationChannel.setMethodCallHandler(null);
        locationChannel = null;
        if (phonebookChannel != null) phonebookChannel.setMethodCallHandler(null);
        phonebookChannel = null;
        if (updateChannel != null) updateChannel.setMethodCallHandler(null);
        ExecutorService updateExecutor = InstallManager.executor;
        if (updateChannel != null) {
            // Removing through the iterator lets the map change during the loop. An entry counts
            // as a match only when its value is the same channel instance.
            Iterator iterator = InstallManager.sessions.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (entry.getValue() == updateChannel) {
                    iterator.remove();
                }
            }
        }
        updateChannel = null;
        Handler tgcallsHandler = TgCallsBridge.handler;
        if (tgcallsChannel != null) {
            ((MethodChannel) tgcallsChannel.methodChannel).setMethodCallHandler(null);
            ((EventChannel) tgcallsChannel.eventChannel).setStreamHandler(null);
            EventChannel.EventSink eventSink = TgCallsBridge.eventSink;
            // The static sink is cleared only when it equals the value in this plugin's shared
            // cell. A sink set by another engine is left in place.
            if (eventSink != null
                    && eventSink.equals(((SinkGetter) tgcallsChannel.signalCell).invoke())) {
                TgCallsBridge.eventSink = null;
            }
        }
        tgcallsChannel = null;
        if (keyboardChannel != null) keyboardChannel.setMethodCallHandler(null);
        keyboardChannel = null;

        // Static channel references must not outlive this engine.
        if (callsChannel != null && callsChannel.equals(CallNotifier.callListener)) {
            // callsChannel is still set at this point because it is nulled only further down.
            CallNotifier.callListener = null;
        }
        MethodChannel currentShareChannel = ShareBridge.channel;
        // The same rule applies to ShareBridge: it is cleared only when its channel equals this
        // plugin's share channel.
        if (shareChannel != null && shareChannel.equals(ShareBridge.channel)) {
            ShareBridge.channel = null;
        }

        // These fields are nulled last because the CallNotifier and ShareBridge checks above still
        // need callsChannel and shareChannel.
        shortcutsChannel = null;
        platformChannel = null;
        batteryChannel = null;
        callsChannel = null;
        shareChannel = null;
        mediaChannel = null;
        videoChannel = null;
        mediaSaverChannel = null;
    }
}
