package com.lorsazo.chat.platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import call.notify.CallNotifier;

import collections.DefaultMaps;
import ld.v_2;

import app.tasks.DispatchRunnable;

import kd.e_2;

/** Handles hang-up / decline taps on the call notification. */
public final class CallActionReceiver extends BroadcastReceiver {
    public static int requestCode;

    @Override
    public final void onReceive(Context context, Intent intent) {
        var data = DefaultMaps.EMPTY;
        var callId = intent.getStringExtra("call_id");
        if (callId == null) return;

        var session = CallNotifier.pendingCall;
        switch (intent.getAction() == null ? "" : intent.getAction()) {
            case "com.example.chat.CALL_HANG_UP" -> {
                var channel = CallNotifier.callListener;
                var payload = v_2.plus(
                        v_2.M(new e_2<>("action", "hangUp"), new e_2<>("callId", callId)), data);
                if (channel == null) {
                    CallNotifier.pendingPayload = payload;
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new DispatchRunnable(27, channel, payload));
            }
            case "com.example.chat.CALL_DECLINE" -> {
                CallNotifier.endCall(context.getApplicationContext(), false);
                if (session != null && (session.matrixSession != null || session.usesAccessHash())) {
                    var result = goAsync();
                    new Thread(new DispatchRunnable(26, session, result)).start();
                }
                CallNotifier.dispatchCallEvent("decline", callId, data);
            }
        }
    }
}
