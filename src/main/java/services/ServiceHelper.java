/*
 * Helps services run in the foreground and builds the incoming-call notification. startForeground
 * passes the service types only where the platform accepts them. buildIncomingCallNotification
 * first makes sure the ring channel exists. It then fills a compat builder with the caller, a call
 * style with answer and decline actions, and one intent used for both tap and full-screen launch.
 */
package services;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.os.Build;

import app.call.CallSession;
import call.notify.CallNotifier;
import notifications.CallStyleCompat;
import notifications.NotificationBuilderCompat;

public final class ServiceHelper {
    static final String RING_CHANNEL_ID = "incoming_calls";

    public static void startForeground(Service service, int id, Notification notification, int types) {
        // The form that takes types exists from API 29; below that the types are dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) service.startForeground(id, notification, types);
        else service.startForeground(id, notification);
    }

    /** The ring notification: full-screen ring screen, answer and decline. */
    public static Notification buildIncomingCallNotification(Context context, CallSession call) {
        // The channel must exist before a notification is posted on it; its label comes from the
        // payload's channelName.
        CallNotifier.createNotificationChannel(context, RING_CHANNEL_ID, call.channelName, true);
        var builder = new NotificationBuilderCompat(context, RING_CHANNEL_ID);
        builder.notification.icon = CallNotifier.getNotificationIcon(context);
        // The caller's name and detail are trimmed to the builder's length limit.
        builder.contentTitle = NotificationBuilderCompat.limitCharSequenceLength(call.name);
        builder.contentText = NotificationBuilderCompat.limitCharSequenceLength(call.detail);
        builder.category = Notification.CATEGORY_CALL;
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        builder.contentIntent = CallNotifier.createIncomingCallIntent(context, call.callId);
        // Tapping the notification and the full-screen launch open the same ring-screen intent.
        builder.fullScreenIntent = builder.contentIntent;
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one answer pending intent and replaces
        // its extras with the latest call's; FLAG_IMMUTABLE stops the sender from filling it in.
        var answer = PendingIntent.getActivity(context, 0, CallNotifier.createAnswerIntent(context, call),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        var decline = CallNotifier.createActionPendingIntent(context, "com.example.chat.CALL_DECLINE", call.callId);
        var style = new CallStyleCompat(1, CallNotifier.createPerson(call.name, call.avatar), null, decline, answer);
        style.isVideo = call.video;
        builder.setStyle(style);
        return builder.build();
    }
}
