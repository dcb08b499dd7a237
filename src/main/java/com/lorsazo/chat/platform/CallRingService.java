/*
 * Turns CallNotifier.pendingCall into the incoming-call notification, runs as a foreground
 * phone-call service while it rings, and starts the ringing alert. Without a pending call it stops
 * immediately. When going foreground fails, it still posts the notification and starts the alert,
 * then stops itself.
 */
package com.lorsazo.chat.platform;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import call.notify.CallNotifier;

import app.call.AlertController;

import services.ServiceHelper;

/** Foreground service that shows the incoming-call notification and starts the alert. */
public final class CallRingService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        var callSession = CallNotifier.pendingCall;
        if (callSession == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        try {
            var notification = ServiceHelper.buildIncomingCallNotification(this, callSession);
            ServiceHelper.startForeground(this, 1162019073, notification,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL : 0);
        } catch (RuntimeException primary) {
            // Fall back to a plain notification when the service can't go foreground.
            var context = getApplicationContext();
            try {
                // The fallback posts under the same id the foreground path uses, so either path
                // leaves a single notification. A SecurityException from notify only drops the
                // notification; the alert still starts.
                var manager = context.getSystemService(NotificationManager.class);
                var notification = ServiceHelper.buildIncomingCallNotification(context, callSession);
                manager.notify(1162019073, notification);
            } catch (SecurityException ignored) {}
            // The alert gets the application context rather than this service, which stops on the
            // next line.
            AlertController.startAlert(context, callSession);
            stopSelf();
            return START_NOT_STICKY;
        }
        AlertController.startAlert(this, callSession);
        return START_NOT_STICKY;
    }
}
