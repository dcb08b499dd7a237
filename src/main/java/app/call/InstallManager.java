/*
 * Holds the static state shared by update installs: a single-thread executor so installs run one
 * after another, a main-thread handler for answers, and a map from installer session id to the
 * update channel. clearRelaunch and showRelaunchNotice manage the relaunch flag in preferences and
 * the notification that follows an update.
 */
package app.call;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import call.notify.CallNotifier;

/** Update installs: the install executor, the update channel of each installer session, and the relaunch notice. */
public abstract class InstallManager {
    /**
     * Serves as both the notification id and the PendingIntent request code, so a new notice
     * replaces the old one.
     */
    public static final int NOTICE_ID = 1162019076;
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A concurrent map, because install writes it from the executor thread.
     */
    public static final Map<Integer, MethodChannel> sessions = new ConcurrentHashMap<>();

    public static void clearRelaunch(Context context) {
        // Removes only relaunch_at; the saved notice texts stay.
        context.getSharedPreferences("lorsazo_update", Context.MODE_PRIVATE).edit().remove("relaunch_at").apply();
    }

    public static void showRelaunchNotice(Context context, RelaunchNotice notice) {
        // The channel name falls back to the app's label when the notice gives none.
        String name = notice.channel != null ? notice.channel
                : context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        CallNotifier.createNotificationChannel(context, "update", name, false);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, "update")
                : new Notification.Builder(context);
        builder.setSmallIcon(CallNotifier.getNotificationIcon(context))
                .setContentTitle(notice.title)
                .setContentText(notice.text)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, NOTICE_ID, launch,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        context.getSystemService(NotificationManager.class).notify(NOTICE_ID, builder.build());
    }
}
