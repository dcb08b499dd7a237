/*
 * Runs three kinds of background work chosen by id, packing their arguments into five untyped
 * slots, a to e. Each public constructor fixes which object sits in which slot, and run casts them
 * back the same way, so a slot order changed in one place must change in both. A location timeout
 * hands off to LocationPlugin. Saving to the gallery calls ApiCompat and answers on the main
 * thread. An update install writes the APK into a PackageInstaller session, records the relaunch
 * notice and commits.
 */
package app.call;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.lorsazo.chat.platform.UpdateStatusReceiver;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.compat.ApiCompat;

import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Ref;

/** Background tasks by id: 2 = location timeout, 3 = update install, the five-argument form = save to gallery. */
public final class BackgroundTask implements Runnable {
    public final int id;
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    public BackgroundTask(Context context, String path, MethodChannel channel, RelaunchNotice notice, MethodChannel.Result result, int id) {
        // Slots: a is the context, b the APK path, c the update channel, d the notice and e the
        // result. install reads them with id 3.
        this(id, context, path, channel, notice, result);
    }

    public BackgroundTask(Ref.BooleanRef completion, ArrayList listeners, LocationManager manager, ResultForwarder callback, Location best, int id) {
        // Slots: a is the completion flag, b the listeners, c the manager, d the callback and e
        // the best fix. Used with id 2.
        this(id, completion, listeners, manager, callback, best);
    }

    public BackgroundTask(Context context, File file, String name, String mimeType, MethodChannel.Result result) {
        // With id 0 the task falls to the default case. Here b is the file, c the name and d the
        // mimeType, which run passes to saveToMediaStore in (context, name, file, mimeType) order.
        this(0, context, file, name, mimeType, result);
    }

    private BackgroundTask(int id, Object a, Object b, Object c, Object d, Object e) {
        this.id = id;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public void run() {
        switch (id) {
            case 2:
                // No fix came within the timeout: the stale best one, or null.
                LocationPlugin.finishLocation((Ref.BooleanRef) a, (ArrayList) b, (LocationManager) c, (ResultForwarder) d, (Location) e, null);
                return;
            case 3:
                install();
                return;
            default: {
                boolean saved = ApiCompat.saveToMediaStore((Context) a, (String) c, (File) b, (String) d);
                MethodChannel.Result result = (MethodChannel.Result) e;
                // The answer goes through the main looper because Flutter results must be sent on
                // the platform thread.
                new Handler(Looper.getMainLooper()).post(() -> result.success(saved));
            }
        }
    }

    /** Writes the APK into an installer session and commits it; the status goes to UpdateStatusReceiver. */
    private void install() {
        Context context = (Context) a;
        RelaunchNotice notice = (RelaunchNotice) d;
        MethodChannel.Result result = (MethodChannel.Result) e;
        try {
            PackageInstaller installer = context.getPackageManager().getPackageInstaller();
            PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From API 31 the session may ask to skip the user's confirmation; below that the
                // default applies.
                params.setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED);
            }
            int session = installer.createSession(params);
            try (PackageInstaller.Session s = installer.openSession(session)) {
                File apk = new File((String) b);
                // The declared size is the file's length. fsync flushes the written bytes before
                // the stream closes and the session commits.
                try (InputStream in = new FileInputStream(apk); OutputStream out = s.openWrite("update.apk", 0, apk.length())) {
                    ByteStreamsKt.copyTo(in, out, 8192);
                    s.fsync(out);
                }
                // The channel is registered before the commit, so it is in place before any status
                // for this session id can arrive.
                InstallManager.sessions.put(session, (MethodChannel) c);
                // relaunch_at and the notice texts are saved before the commit; the catch block
                // clears relaunch_at if any step fails.
                context.getSharedPreferences("lorsazo_update", Context.MODE_PRIVATE).edit()
                        .putLong("relaunch_at", System.currentTimeMillis())
                        .putString("notice_title", notice.title)
                        .putString("notice_text", notice.text)
                        .putString("notice_channel", notice.channel)
                        .apply();
                Intent status = new Intent("com.lorsazo.chat.platform.UPDATE_STATUS").setClass(context, UpdateStatusReceiver.class);
                // The session id doubles as the request code, so each session gets its own
                // PendingIntent. FLAG_MUTABLE lets the installer add its status extras to the
                // intent.
                s.commit(PendingIntent.getBroadcast(context, session, status,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE).getIntentSender());
            }
            // This answers with the session id once the session is committed, not once the app is
            // installed; the outcome arrives later as a status broadcast.
            InstallManager.handler.post(() -> result.success(session));
        } catch (Exception ex) {
            InstallManager.clearRelaunch(context);
            // Any exception is answered on the main thread as an "install" error carrying the
            // exception's text.
            InstallManager.handler.post(() -> result.error("install", ex.toString(), null));
        }
    }
}
