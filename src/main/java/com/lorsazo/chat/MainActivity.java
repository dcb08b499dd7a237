/*
 * Hosts the Flutter UI and publishes itself through weak references in several static holders, so
 * call notifications, picture-in-picture control and intent routing can reach the live activity.
 * onCreate registers those references and routes the launch intent, and onNewIntent routes later
 * intents the same way. onDestroy clears each holder only while it still names this instance, so a
 * newer activity's registration survives an older one's teardown.
 */
package com.lorsazo.chat;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import bridge.Bridge;

import call.notify.CallNotifier;

import core.ActivityBinder;
import core.ArgumentlessTask;
import core.IntentRouter;
import core.PipController;

import holder.ActivityHolder;

import io.flutter.embedding.android.FlutterActivity;

import java.lang.ref.WeakReference;

/** Flutter host activity that also wires up call, PiP and intent handling. */
public final class MainActivity extends FlutterActivity {
    public static Bridge bridge;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityBinder.bind(this);
        CallNotifier.incomingCallActivity = new WeakReference<>(this);
        PipController.activity = new WeakReference<>(this);
        // refresh is called only after this instance has been stored in PipController.activity.
        PipController.refresh();
        ActivityHolder.activity = new WeakReference<>(this);

        // Call intents are handled on every creation. The general router runs only on a fresh
        // start, because after recreation getIntent returns the same launch intent a previous
        // instance already routed.
        CallNotifier.handleCallIntent(this, getIntent());
        if (savedInstanceState == null) IntentRouter.handleIntent(this, getIntent());
    }

    @Override
    public final void onDestroy() {
        CallNotifier.incomingCallActivity = null;
        var pipActivity = PipController.activity;
        if (pipActivity != null && pipActivity.get() == this) PipController.activity = null;
        var holderActivity = ActivityHolder.activity;
        if (holderActivity != null && holderActivity.get() == this) ActivityHolder.activity = null;
        // Unbinding happens before super.onDestroy, while the activity is still valid.
        ActivityBinder.bind(null);
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CallNotifier.handleCallIntent(this, intent);
        IntentRouter.handleIntent(this, intent);
    }

    // Forward the PiP state change on the PiP handler.
    @Override
    public final void onPictureInPictureModeChanged(boolean inPip, Configuration newConfig) {
        super.onPictureInPictureModeChanged(inPip, newConfig);
        PipController.handler.post(new PipController(inPip, 1));
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Below API 31 PiP is entered here when the user leaves the app.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            var params = PipController.pipParams;
            // PiP starts only when parameters were prepared and auto-enter is enabled. On API 31
            // and above this method does nothing.
            if (params != null && PipController.autoEnterEnabled) PipController.enterPictureInPicture(params);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            var view = findViewById(VIEW_ID);
            // Posting defers the task to the view's message queue, so it runs after the focus
            // change has been delivered.
            if (view != null) view.post(new ArgumentlessTask(9));
        }
    }
}
