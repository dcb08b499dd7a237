package app.call;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Handler;

import app.dispatch.TgCallsDispatcher;
import call.notify.CallNotifier;
import channels.ChannelCallHandler;
import events.EventStreamHandler;
import handlers.SimpleCallHandler;
import app.platform.PlatformMethodHandler;
import shortcuts.ShortcutsHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * Registers the app's platform channels when attached to the engine and
 * releases them again when detached.
 */
public final class CallsPlugin implements pc.c_2 {
    public tc.r_2 shortcutsChannel = null;
    public tc.r_2 platformChannel = null;
    public tc.r_2 batteryChannel = null;
    public tc.r_2 callsChannel = null;
    public tc.r_2 shareChannel = null;
    public tc.r_2 mediaChannel = null;
    public tc.r_2 videoChannel = null;
    public tc.r_2 mediaSaverChannel = null;
    public tc.r_2 xrayChannel = null;
    public tc.r_2 diagnosticsChannel = null;
    public tc.r_2 lockChannel = null;
    public tc.r_2 soundsChannel = null;
    public EarProximityController earController = null;
    public tc.r_2 mediaSessionChannel = null;
    public tc.r_2 pipChannel = null;
    public tc.r_2 locationChannel = null;
    public tc.r_2 phonebookChannel = null;
    public tc.r_2 updateChannel = null;
    public CameraDeviceHolder tgcallsChannel = null;
    public tc.r_2 keyboardChannel = null;

    @Override public final void onAttachedToEngine(final pc.b_2 binding) {
        Context context = binding.a;
        tc.f_2 messenger = binding.c;

        shortcutsChannel = new tc.r_2(messenger, "com.lorsazo.chat/shortcuts");
        shortcutsChannel.b(new ShortcutsHandler(
            Objects.requireNonNull(context.getApplicationContext()),
            18,
            false
        ));

        platformChannel = new tc.r_2(messenger, "com.lorsazo.chat/platform");
        platformChannel.b(new PlatformMethodHandler(context.getApplicationContext(), 9));

        batteryChannel = new tc.r_2(messenger, "com.lorsazo.chat/battery");
        batteryChannel.b(new PlatformMethodHandler(context.getApplicationContext(), 2));

        callsChannel = new tc.r_2(messenger, "com.lorsazo.chat/calls");
        callsChannel.b(new CallMethodHandler(context.getApplicationContext(), callsChannel));

        // Reading a bridge's static state initializes it before its channel is set up.
        tc.r_2 currentShareChannel = ShareBridge.channel;
        shareChannel = new tc.r_2(messenger, "com.lorsazo.chat/share");
        shareChannel.b(new ChannelCallHandler(28, shareChannel));

        mediaChannel = new tc.r_2(messenger, "com.lorsazo.chat/media");
        mediaChannel.b(new SimpleCallHandler(26));

        HashMap videoTasks = MediaTranscoder.cache;
        videoChannel = new tc.r_2(messenger, "com.lorsazo.chat/video");
        videoChannel.b(new CallMethodHandler(context.getApplicationContext(), videoChannel, 2));

        // Uses the context as passed in, not the application context.
        mediaSaverChannel = new tc.r_2(messenger, "com.lorsazo.chat/media_saver");
        mediaSaverChannel.b(new PlatformMethodHandler(context, 5));

        ExecutorService xrayExecutor = XrayBridge.executor;
        xrayChannel = new tc.r_2(messenger, "com.lorsazo.chat/xray");
        xrayChannel.b(new PlatformMethodHandler(context.getApplicationContext(), 11));

        ExecutorService diagnosticsExecutor = ProcessExitReasons.executor;
        diagnosticsChannel = new tc.r_2(messenger, "com.lorsazo.chat/diagnostics");
        diagnosticsChannel.b(new PlatformMethodHandler(context.getApplicationContext(), 3));

        WeakReference lockActivityRef = LockBridge.activityRef;
        lockChannel = new tc.r_2(messenger, "com.lorsazo.chat/lock");
        lockChannel.b(new PlatformMethodHandler(context.getApplicationContext(), 1));

        Handler soundsHandler = RingtoneState.mainHandler;
        soundsChannel = new tc.r_2(messenger, "com.lorsazo.chat/sounds");
        soundsChannel.b(new PlatformMethodHandler(context.getApplicationContext(), 10));

        // Proximity + motion sensors: reports "near" and "raised" to Dart.
        tc.r_2 earChannel = new tc.r_2(messenger, "com.lorsazo.chat/ear");
        EarProximityController earCtrl = new EarProximityController(Objects.requireNonNull(context.getApplicationContext()), earChannel);
        earChannel.b(new ChannelCallHandler(27, earCtrl));
        earController = earCtrl;

        Handler mediaSessionHandler = MediaSessionBridge.handler;
        mediaSessionChannel = new tc.r_2(messenger, "com.lorsazo.chat/media_session");
        Context mediaSessionContext = context.getApplicationContext();
        MediaSessionBridge.channels.add(mediaSessionChannel);
        mediaSessionChannel.b(new PlatformMethodHandler(mediaSessionContext, 4));

        Handler pipHandler = core.PipController.handler;
        pipChannel = new tc.r_2(messenger, "com.lorsazo.chat/pip");
        Context pipContext = context.getApplicationContext();
        core.PipController.channels.add(pipChannel);
        pipChannel.b(new PlatformMethodHandler(pipContext, 7));

        Handler locationHandler = LocationPlugin.mainHandler;
        locationChannel = new tc.r_2(messenger, "com.lorsazo.chat/location");
        locationChannel.b(new PlatformMethodHandler(context.getApplicationContext(), 8));

        Handler phonebookHandler = ContactsReader.handler;
        phonebookChannel = new tc.r_2(messenger, "com.lorsazo.chat/phonebook");
        phonebookChannel.b(new PlatformMethodHandler(context.getApplicationContext(), 6));

        ExecutorService updateExecutor = InstallManager.executor;
        updateChannel = new tc.r_2(messenger, "com.lorsazo.chat/update");
        updateChannel.b(new CallMethodHandler(context.getApplicationContext(), updateChannel, 1));

        // ── tgcalls audio/video call bridge ──
        Handler tgcallsHandler = TgCallsBridge.handler;
        {
            final Context appCtx = context.getApplicationContext();

            // Shared by the stream handler, the dispatcher and the holder below.
            final zd.p_2 sink = new zd.p_2();

            tc.j_2 eventsChannel = new tc.j_2(messenger, "com.lorsazo.chat/tgcalls/events");
            eventsChannel.a(new EventStreamHandler(22, sink));

            final tc.r_2 methodsChannel = new tc.r_2(messenger, "com.lorsazo.chat/tgcalls");
            methodsChannel.b(new TgCallsDispatcher(21, appCtx, sink));

            tgcallsChannel = new CameraDeviceHolder(methodsChannel, eventsChannel, new androidx.lifecycle.o0_2(19, sink));
        }

        keyboardChannel = new tc.r_2(messenger, "com.lorsazo.chat/keyboard");
        keyboardChannel.b(new SimpleCallHandler(25));

    }

    @Override public final void onDetachedFromEngine(final pc.b_2 binding) {
        if (shortcutsChannel != null) shortcutsChannel.b(null);
        if (platformChannel != null) platformChannel.b(null);
        if (batteryChannel != null) batteryChannel.b(null);
        if (callsChannel != null) callsChannel.b(null);
        if (shareChannel != null) shareChannel.b(null);
        if (mediaChannel != null) mediaChannel.b(null);
        if (videoChannel != null) videoChannel.b(null);
        if (mediaSaverChannel != null) mediaSaverChannel.b(null);
        if (xrayChannel != null) xrayChannel.b(null);
        if (diagnosticsChannel != null) diagnosticsChannel.b(null);
        if (lockChannel != null) lockChannel.b(null);
        lockChannel = null;
        if (soundsChannel != null) soundsChannel.b(null);
        soundsChannel = null;
        if (earController != null) {
            earController.channel.b(null);
            if (earController.enabled) {
                earController.enabled = false;
                try {
                    final SensorManager sensorManager = earController.sensorManager;
                    if (sensorManager != null) {
                        sensorManager.unregisterListener(earController);
                    }
                } catch (RuntimeException ignored) {}
            }
            earController.setWakeLockHeld(false);
            earController.setCommunicationRoute(false);
        }
        earController = null;
        if (mediaSessionChannel != null) mediaSessionChannel.b(null);
        Handler mediaSessionHandler = MediaSessionBridge.handler;
        if (mediaSessionChannel != null) MediaSessionBridge.channels.remove(mediaSessionChannel);
        mediaSessionChannel = null;
        if (pipChannel != null) pipChannel.b(null);
        Handler pipHandler = core.PipController.handler;
        if (pipChannel != null) core.PipController.channels.remove(pipChannel);
        pipChannel = null;
        if (locationChannel != null) locationChannel.b(null);
        locationChannel = null;
        if (phonebookChannel != null) phonebookChannel.b(null);
        phonebookChannel = null;
        if (updateChannel != null) updateChannel.b(null);
        ExecutorService updateExecutor = InstallManager.executor;
        if (updateChannel != null) {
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
            ((tc.r_2) tgcallsChannel.methodChannel).b(null);
            ((tc.j_2) tgcallsChannel.eventChannel).a(null);
            tc.g_2 eventSink = TgCallsBridge.eventSink;
            if (eventSink != null
                    && eventSink.equals(((androidx.lifecycle.o0_2) tgcallsChannel.signalCell).a())) {
                TgCallsBridge.eventSink = null;
            }
        }
        tgcallsChannel = null;
        if (keyboardChannel != null) keyboardChannel.b(null);
        keyboardChannel = null;

        // Static channel references must not outlive this engine.
        if (callsChannel != null && callsChannel.equals(CallNotifier.callListener)) {
            CallNotifier.callListener = null;
        }
        tc.r_2 currentShareChannel = ShareBridge.channel;
        if (shareChannel != null && shareChannel.equals(ShareBridge.channel)) {
            ShareBridge.channel = null;
        }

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
