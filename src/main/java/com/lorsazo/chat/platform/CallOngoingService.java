/*
 * Builds a call-style ongoing notification from CallNotifier.callMessenger and promotes the
 * service to the foreground with it. With no messenger set, the service stops at once. Tapping the
 * notification opens the call screen for the call id, and its single action broadcasts a hang-up
 * for that call. Foreground types depend on the API level and on granted permissions. A failed
 * start is retried once with the phone-call type alone before the service stops itself.
 * START_NOT_STICKY keeps the system from recreating the service after it is killed.
 */
package com.lorsazo.chat.platform;

import android.Manifest;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import call.notify.CallNotifier;

import notifications.CallStyleCompat;
import notifications.NotificationBuilderCompat;

import permissions.PermissionUtils;

import services.ServiceHelper;

/** Foreground service that shows the ongoing-call notification. */
public final class CallOngoingService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        var msg = CallNotifier.callMessenger;
        if (msg == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        var channelId = (String) msg.channelId;
        // The channel id also serves as the channel's visible name.
        CallNotifier.createNotificationChannel(this, channelId, channelId, false);

        var builder = new NotificationBuilderCompat(this, (String) msg.channelId);
        builder.notification.icon = CallNotifier.getNotificationIcon(this);
        builder.contentTitle = NotificationBuilderCompat.limitCharSequenceLength((String) msg.title);
        builder.contentText = NotificationBuilderCompat.limitCharSequenceLength((String) msg.name);
        builder.category = Notification.CATEGORY_CALL;
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        builder.contentIntent = CallNotifier.createShowCallIntent(this, (String) msg.callId);
        var person = CallNotifier.createPerson((String) msg.name, (byte[]) msg.avatar);
        // The hang-up broadcast is the one CallActionReceiver handles by forwarding it to the call
        // listener.
        var hangUpIntent = CallNotifier.createActionPendingIntent(this, "com.example.chat.CALL_HANG_UP",
                (String) msg.callId);
        var style = new CallStyleCompat(2, person, hangUpIntent, null, null);
        style.isVideo = msg.video;
        builder.setStyle(style);

        var notification = builder.build();

        // On API 30+ add the microphone and camera types only when their permissions are granted.
        int foregroundTypes;
        // Below API 29 the type argument is 0, since foreground service types don't exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var hasMic = PermissionUtils.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
            if (hasMic && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                foregroundTypes = ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE | ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL;
            } else {
                foregroundTypes = ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL;
            }
            // Example: a video call on API 30 with audio and camera granted yields MICROPHONE |
            // PHONE_CALL | CAMERA. The same call on API 29 yields only PHONE_CALL.
            if (msg.video && PermissionUtils.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) foregroundTypes |= ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA;
        } else {
            foregroundTypes = 0;
        }
        try {
            // This id differs from the ringing service's id, so the ongoing and incoming
            // notifications are separate entries.
            ServiceHelper.startForeground(this, 1162019074, notification, foregroundTypes);
        } catch (RuntimeException primary) {
            // If the system rejects the requested types, the retry drops microphone and camera. If
            // that also fails, the service stops rather than run without a foreground
            // notification.
            try {
                ServiceHelper.startForeground(this, 1162019074, notification,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL : 0);
            } catch (RuntimeException ignored) {
                stopSelf();
            }
        }
        return START_NOT_STICKY;
    }
}
