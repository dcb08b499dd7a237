/*
 * Handles notification button broadcasts that carry a call_id extra and ignores any without one. A
 * hang-up is posted to the call listener on the main thread, or parked in
 * CallNotifier.pendingPayload when no listener is attached yet. A decline ends the call and
 * reports a "decline" event. When the session has a matrix session or uses an access hash, a
 * background thread also runs, and goAsync keeps the broadcast open while it does.
 */
package com.lorsazo.chat.platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import call.notify.CallNotifier;

import java.util.LinkedHashMap;

import app.tasks.DispatchRunnable;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Handles hang-up / decline taps on the call notification. */
public final class CallActionReceiver extends BroadcastReceiver {
    public static int requestCode;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Empty, so merging it into the payload adds no keys beyond action and callId.
        var data = MapsKt.<String, Object>emptyMap();
        var callId = intent.getStringExtra("call_id");
        if (callId == null) return;

        // The session is read up front, before endCall runs in the decline branch.
        var session = CallNotifier.pendingCall;
        // A null action becomes the empty string, which matches no case.
        switch (intent.getAction() == null ? "" : intent.getAction()) {
            case "com.example.chat.CALL_HANG_UP" -> {
                var channel = CallNotifier.callListener;
                var payload = (LinkedHashMap) MapsKt.plus(
                        MapsKt.mapOf(new Pair<>("action", "hangUp"), new Pair<>("callId", callId)), data);
                if (channel == null) {
                    CallNotifier.pendingPayload = payload;
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new DispatchRunnable(27, channel, payload));
            }
            case "com.example.chat.CALL_DECLINE" -> {
                CallNotifier.endCall(context.getApplicationContext(), false);
                if (session != null && (session.matrixSession != null || session.usesAccessHash())) {
                    // goAsync lets onReceive return while the thread works. The PendingResult is
                    // handed to that thread so the broadcast can be finished there.
                    var result = goAsync();
                    new Thread(new DispatchRunnable(26, session, result)).start();
                }
                CallNotifier.dispatchCallEvent("decline", callId, data);
            }
        }
    }
}
