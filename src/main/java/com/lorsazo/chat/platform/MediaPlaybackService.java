/*
 * Keeps a media-style notification in sync with PlaybackController.current, running as a
 * foreground media-playback service while there is something to show. Notification buttons are
 * PendingIntents that restart this service with an action string. onStartCommand turns each action
 * into a PlaybackController command, rebuilds the notification, and shuts down when nothing is
 * current. The service registers itself in PlaybackController.service on create and on every
 * start, and clears that only while it still points here.
 */
package com.lorsazo.chat.platform;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.IBinder;

import core.PlaybackController;

import java.util.Map;

import playback.PlaybackInfo;

/** Foreground service that shows the media player notification with its transport actions. */
public final class MediaPlaybackService extends Service {
    /**
     * Becomes true only after startForeground returns. While it is false, each update tries to
     * promote the service again; once it is true, updates just re-post under the same id.
     */
    public boolean isForeground;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        PlaybackController.service = this;
        PlaybackController.serviceReady = false;
    }

    @Override
    public final void onDestroy() {
        if (PlaybackController.service == this) PlaybackController.service = null;
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        PlaybackController.service = this;
        PlaybackController.serviceReady = false;
        var action = intent != null ? intent.getAction() : null;
        // Null intents and unknown actions skip dispatch but still refresh the notification.
        if (action != null) switch (action) {
            case "com.example.chat.media.PLAY" -> PlaybackController.dispatchCommand("play", null);
            case "com.example.chat.media.PAUSE" -> PlaybackController.dispatchCommand("pause", null);
            case "com.example.chat.media.STOP" -> PlaybackController.dispatchCommand("stop", null);
            case "com.example.chat.media.PREVIOUS" -> PlaybackController.dispatchCommand("previous", null);
            case "com.example.chat.media.NEXT" -> PlaybackController.dispatchCommand("next", null);
        }
        updateNotification();
        // updateNotification has already run by this point, so startForeground was attempted even
        // when the service now stops. With nothing current, the service unregisters, removes its
        // foreground notification if it has one, and stops.
        if (PlaybackController.current == null) {
            if (PlaybackController.service == this) PlaybackController.service = null;
            if (isForeground) {
                isForeground = false;
                stopForeground(STOP_FOREGROUND_REMOVE);
            }
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    public final void updateNotification() {
        var playlist = PlaybackController.current;
        var manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        var channel = playlist != null ? (String) playlist.channelName : null;
        if (channel == null) channel = "";

        // The "player" channel is created when missing, or created again whenever a name is
        // supplied, which renames it. An empty name falls back to the application label.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && (channel.length() > 0 || manager.getNotificationChannel("player") == null)) {
            var app = channel.length() == 0 ? getPackageManager().getApplicationLabel(getApplicationInfo()) : channel;
            var created = new NotificationChannel("player", app, NotificationManager.IMPORTANCE_LOW);
            created.setShowBadge(false);
            manager.createNotificationChannel(created);
        }

        var builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this, "player")
                : new Notification.Builder(this);
        // getIdentifier returns 0 when the app has no ic_notification drawable, and the system
        // play icon is used instead.
        var smallIcon = getResources().getIdentifier("ic_notification", "drawable", getPackageName());
        builder
                .setSmallIcon(smallIcon != 0 ? smallIcon : android.R.drawable.ic_media_play)
                .setContentTitle(playlist != null ? (String) playlist.title : "")
                .setContentText(playlist != null ? (String) playlist.subtitle : "")
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .setOngoing(playlist != null && playlist.playing)
                .setCategory(Notification.CATEGORY_TRANSPORT);

        var launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // Tapping opens the app's launch activity. When the package has none, the notification
        // gets no tap action.
        if (launch != null) builder.setContentIntent(PendingIntent.getActivity(this, 0, launch,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        var style = new Notification.MediaStyle();
        var mediaSession = PlaybackController.session;
        var token = mediaSession != null ? mediaSession.getSessionToken() : null;
        // Without a session token the media style still shows its actions but is not linked to a
        // session.
        if (token != null) style.setMediaSession(token);

        if (playlist != null) {
            var playPause = playlist.playing
                    ? buildAction(android.R.drawable.ic_media_pause, metadataValue(playlist, "pause"), "com.example.chat.media.PAUSE")
                    : buildAction(android.R.drawable.ic_media_play, metadataValue(playlist, "play"), "com.example.chat.media.PLAY");
            var stop = buildAction(android.R.drawable.ic_menu_close_clear_cancel, metadataValue(playlist, "stop"), "com.example.chat.media.STOP");
            // With previous and next, the actions are ordered previous, play/pause, next, stop,
            // and the compact view shows indices 0 to 2. Otherwise play/pause and stop sit at 0
            // and 1. With no current item, no actions are added at all.
            if (playlist.hasPrevNext) {
                builder.addAction(buildAction(android.R.drawable.ic_media_previous, metadataValue(playlist, "previous"), "com.example.chat.media.PREVIOUS"));
                builder.addAction(playPause);
                builder.addAction(buildAction(android.R.drawable.ic_media_next, metadataValue(playlist, "next"), "com.example.chat.media.NEXT"));
                builder.addAction(stop);
                style.setShowActionsInCompactView(0, 1, 2);
            } else {
                builder.addAction(playPause);
                builder.addAction(stop);
                style.setShowActionsInCompactView(0, 1);
            }
        }
        builder.setStyle(style);
        var notification = builder.build();

        // Failures from notify or startForeground are swallowed. If startForeground threw,
        // isForeground stays false and the next update retries the promotion.
        try {
            if (isForeground) {
                manager.notify(1347174745, notification);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(1347174745, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
                } else {
                    startForeground(1347174745, notification);
                }
                isForeground = true;
            }
        } catch (RuntimeException ignored) {}
    }

    public final Notification.Action buildAction(int icon, String title, String action) {
        var intent = new Intent(this, MediaPlaybackService.class).setAction(action);
        // Each action restarts this service with its own action string, using that string's
        // hashCode as a fixed request code.
        var pending = PendingIntent.getService(this, action.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new Notification.Action.Builder(Icon.createWithResource(this, icon), title, pending).build();
    }

    /**
     * A missing label yields an empty title. A non-string value under the key throws
     * ClassCastException from the cast.
     */
    public static final String metadataValue(PlaybackInfo playlist, String key) {
        var value = (String) ((Map) playlist.labels).get(key);
        return value != null ? value : "";
    }
}
