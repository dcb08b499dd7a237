/*
 * Serves Flutter method-channel calls for device and app services, with the kind given at
 * construction choosing which group of methods an instance answers. Kinds 1, 4 and 8 pass the call
 * to ContextMethodHandler, ContextMethodRouter and LocationPlugin; 2, 3, 5, 6, 7, 9 and 10 cover
 * battery level, exit reasons and memory, file save and share, a listing query,
 * picture-in-picture, the playServices check and ringtones. Any other kind, 0 included, serves the
 * sha-checked Xray calls. Slow work is handed with the result to QueryTask, BackgroundTask or
 * TaskResultRunnable on other threads or executors. Picture-in-picture and ringtone calls share
 * static state in PipController and RingtoneState across instances.
 */
package app.platform;

import android.app.ActivityManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.call.BackgroundTask;
import app.call.ContextMethodHandler;
import app.call.ContextMethodRouter;
import app.call.LocationPlugin;
import app.call.ProcessExitReasons;
import app.call.QueryTask;
import app.call.RingtoneState;
import app.call.TaskResultRunnable;
import app.call.XrayBridge;
import app.call.XrayExtractedCheck;
import app.call.XrayInvokeCheck;
import app.call.XrayTask;

import core.PipController;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PlatformMethodHandler implements MethodChannel.MethodCallHandler {
    /**
     * Fixed at construction; onMethodCall switches on it, and every unmatched value reaches the
     * Xray branch.
     */
    public final int kind;

    /**
     * Source of system services, app directories and delegated handlers; BrowserCallHandler also
     * reads it to get a package manager.
     */
    public final Context context;

    public PlatformMethodHandler(Context context, int kind)
    {
        this.kind = kind;
        this.context = context;
    }

    /**
     * IOException is declared because canonicalizing an app directory in kind 5 happens outside
     * any catch and can throw it.
     */
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) throws IOException
    {
        Context context = this.context;
        switch (this.kind) {
            case 1:
                ContextMethodHandler.handle(context, call, result);
                return;
            case 2: {
                if (Intrinsics.areEqual(call.method, "level")) {
                    Integer level = null;
                    try {
                        // A missing or differently typed service leaves level null instead of
                        // throwing.
                        Object service = context.getSystemService("batterymanager");
                        BatteryManager manager = service instanceof BatteryManager ? (BatteryManager) service : null;
                        if (manager != null) {
                            // 4: battery capacity in percent
                            int capacity = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                            // Only 0 to 100 passes; a reading of 87 is sent as 87, while a
                            // negative value, such as the one returned when the property is
                            // unsupported, is sent as null.
                            if (capacity >= 0 && capacity < 101) {
                                level = capacity;
                            }
                        }
                    } catch (RuntimeException e) {
                        // battery level unavailable; reported as null
                    }
                    result.success(level);
                } else {
                    result.notImplemented();
                }
                return;
            }
            case 3: {
                String method = call.method;
                if (Intrinsics.areEqual(method, "exits")) {
                    // Runs on the shared ProcessExitReasons executor; the task replies, so nothing is sent
                    // from here.
                    ProcessExitReasons.executor.execute(new QueryTask(context, result, 0));
                } else if (Intrinsics.areEqual(method, "memory")) {
                    Object service = context.getSystemService("activity");
                    ActivityManager manager = service instanceof ActivityManager ? (ActivityManager) service : null;
                    // Stays null when no ActivityManager is available; otherwise the reply is a
                    // map such as lowRam false and class 256, the class being the per-app heap
                    // limit in megabytes.
                    Object memory = null;
                    if (manager != null) {
                        Pair[] entries = new Pair[2];
                        entries[0] = new Pair("lowRam", Boolean.valueOf(manager.isLowRamDevice()));
                        entries[1] = new Pair("class", Integer.valueOf(manager.getMemoryClass()));
                        memory = MapsKt.mapOf(entries);
                    }
                    result.success(memory);
                } else {
                    result.notImplemented();
                }
                return;
            }
            case 4:
                ContextMethodRouter.handle(context, call, result);
                return;
            case 5: {
                // May be null; file stays null unless the path canonicalizes to an existing
                // regular file inside one of the app's directories.
                String path = (String) call.argument("path");
                File file = null;
                // Only files inside the app's own cache or files directories are accepted.
                resolve: {
                    if (path != null) {
                        File canonicalFile;
                        try {
                            // Canonicalizing first resolves dot-dot segments and symbolic links,
                            // so a path such as cache/../other is judged by where it really
                            // points.
                            canonicalFile = new File(path).getCanonicalFile();
                        } catch (Exception e) {
                            // A path that cannot be canonicalized leaves file null, which later
                            // means false for both saveToGallery and share.
                            break resolve;
                        }
                        if (canonicalFile.isFile()) {
                            // The external directories can be null when external storage is
                            // unavailable, so nulls are dropped before the loop.
                            List roots = ArraysKt.filterNotNull(new File[]{context.getCacheDir(), context.getFilesDir(),
                                    context.getExternalCacheDir(), context.getExternalFilesDir(null)});
                            for (int i = 0; i < roots.size(); i++) {
                                File root = (File) roots.get(i);
                                // The trailing separator stops a sibling such as
                                // /data/app/cache2/f from matching the root /data/app/cache.
                                if (StringsKt.startsWith(canonicalFile.getPath(), root.getCanonicalPath() + File.separator, false)) {
                                    file = canonicalFile;
                                    break;
                                }
                            }
                        }
                    }
                }
                // saveToGallery requires mimeType to be non-null, while share passes it on as it
                // is, possibly null.
                String mimeType = (String) call.argument("mimeType");
                String method = call.method;
                if (Intrinsics.areEqual(method, "saveToGallery")) {
                    String name = (String) call.argument("name");
                    // The BackgroundTask runs on its own new thread and is handed the result; a
                    // missing file or mimeType replies false at once.
                    if (file != null && mimeType != null) {
                        new Thread(new BackgroundTask(context, file, name, mimeType, result)).start();
                    } else {
                        result.success(Boolean.FALSE);
                    }
                } else if (Intrinsics.areEqual(method, "share")) {
                    // True only when shareFile returns without throwing; an unresolved file skips
                    // sharing and replies false.
                    boolean shared = false;
                    if (file != null) {
                        try {
                            app.compat.ApiCompat.shareFile(context, mimeType, file);
                            shared = true;
                        } catch (Exception e) {
                            // sharing failed; reported as false
                        }
                    }
                    result.success(shared);
                } else {
                    result.notImplemented();
                }
                return;
            }
            case 6: {
                if (Intrinsics.areEqual(call.method, "list")) {
                    // Runs on a fresh thread rather than ProcessExitReasons; the task replies.
                    new Thread(new QueryTask(context, result, 1)).start();
                } else {
                    result.notImplemented();
                }
                return;
            }
            case 7: {
                String method = call.method;
                // A null method or any name not matched below falls through to notImplemented.
                if (method != null) {
                    switch (method) {
                        case "disarm":
                            // Both fields are cleared before refresh so it sees the disarmed state.
                            PipController.pipParams = null;
                            PipController.autoEnterEnabled = false;
                            PipController.refresh();
                            result.success(null);
                            return;
                        case "supported": {
                            // Needs API 26 or newer as well as the picture_in_picture system
                            // feature.
                            boolean supported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager()
                                    .hasSystemFeature("android.software.picture_in_picture");
                            result.success(supported);
                            return;
                        }
                        case "arm": {
                            // The parameters read from this call and the auto-enter flag are
                            // stored before refresh; a missing playing argument turns auto-enter
                            // off.
                            PipController.pipParams = PipController.readParams(call);
                            Boolean playing = (Boolean) call.argument("playing");
                            PipController.autoEnterEnabled = playing != null ? playing.booleanValue() : false;
                            PipController.refresh();
                            result.success(null);
                            return;
                        }
                        case "enter": {
                            // Parameters are read fresh from this call rather than from the stored
                            // pipParams, and the Boolean returned is the reply.
                            Boolean entered = PipController.enterPictureInPicture(PipController.readParams(call));
                            result.success(entered);
                            return;
                        }
                        default:
                            break;
                    }
                }
                result.notImplemented();
                return;
            }
            case 8:
                LocationPlugin.handleLocationCall(context, call, result);
                return;
            case 9: {
                if (Intrinsics.areEqual(call.method, "playServices")) {
                    boolean available = true;
                    try {
                        // Any nonzero code, or a RuntimeException or LinkageError such as
                        // NoClassDefFoundError from the check, reports false; only zero keeps it
                        // true.
                        if (e9.e_2.b.b(context, e9.e_2.a) != 0) {
                            available = false;
                        }
                    } catch (RuntimeException | LinkageError e) {
                        available = false;
                    }
                    result.success(available);
                } else {
                    result.notImplemented();
                }
                return;
            }
            case 10: {
                String method = call.method;
                if (method != null) {
                    switch (method) {
                        case "list":
                            // The listing runs on a new thread with a QueryTask built with 2,
                            // which is handed the result.
                            new Thread(new QueryTask(context, result, 2)).start();
                            return;
                        case "play": {
                            String uri = (String) call.argument("uri");
                            // Any ringtone still tracked is stopped and forgotten first, so at
                            // most one ringtone is ever held in RingtoneState.current.
                            try {
                                Ringtone current = RingtoneState.current;
                                if (current != null) {
                                    current.stop();
                                }
                            } catch (RuntimeException e) {
                                // ignore failures stopping the previous ringtone
                            }
                            RingtoneState.current = null;
                            try {
                                Uri ringtoneUri;
                                if (uri == null) {
                                    // 2: default notification sound
                                    ringtoneUri = RingtoneManager.getDefaultUri(2);
                                } else {
                                    ringtoneUri = Uri.parse(uri);
                                    // Only content URIs are played; a file or https URI, for
                                    // example, is dropped so nothing plays, yet the call still
                                    // replies success with null.
                                    if (!Intrinsics.areEqual(ringtoneUri.getScheme(), "content")) {
                                        ringtoneUri = null;
                                    }
                                }
                                if (ringtoneUri != null) {
                                    // getRingtone can return null for a URI it cannot use, and
                                    // then nothing is stored.
                                    Ringtone ringtone = RingtoneManager.getRingtone(context, ringtoneUri);
                                    if (ringtone != null) {
                                        // usage 5: notification, content type 4: sonification
                                        ringtone.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
                                        ringtone.play();
                                        // Stored only after play returns, so the stop method or a
                                        // later play can halt it.
                                        RingtoneState.current = ringtone;
                                    }
                                }
                            } catch (RuntimeException e) {
                                // A failure while loading or playing leaves no ringtone tracked,
                                // and the reply below is still success with null.
                                RingtoneState.current = null;
                            }
                            result.success(null);
                            return;
                        }
                        case "stop":
                            try {
                                // With nothing tracked, stop only clears the field and replies
                                // null.
                                Ringtone current = RingtoneState.current;
                                if (current != null) {
                                    current.stop();
                                }
                            } catch (RuntimeException e) {
                                // ignore failures stopping the ringtone
                            }
                            RingtoneState.current = null;
                            result.success(null);
                            return;
                        case "ringerSilent": {
                            // Null means the ringer mode could not be read; true covers every mode
                            // other than normal, such as silent and vibrate.
                            Boolean silent = null;
                            try {
                                Object service = context.getSystemService("audio");
                                AudioManager manager = service instanceof AudioManager ? (AudioManager) service : null;
                                if (manager != null) {
                                    // 2: normal ringer mode
                                    silent = manager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
                                }
                            } catch (RuntimeException e) {
                                // ringer mode unavailable; reported as null
                            }
                            result.success(silent);
                            return;
                        }
                        default:
                            break;
                    }
                }
                result.notImplemented();
                return;
            }
            default: {
                // A missing sha becomes the empty string and is tested against
                // XrayBridge.shaPattern like any other value; a mismatch answers bad_request
                // before the method name is looked at, so even unknown methods get that error.
                String sha = (String) call.argument("sha");
                if (sha == null) {
                    sha = "";
                }
                if (!XrayBridge.shaPattern.matches(sha)) {
                    result.error("bad_request", null, null);
                } else {
                    String method = call.method;
                    if (method != null) {
                        switch (method) {
                            // Each Xray call below runs on XrayBridge.executor inside a
                            // TaskResultRunnable that is handed the result, so nothing is sent
                            // from this thread.
                            case "invoke": {
                                String request = (String) call.argument("request");
                                // XrayTask gets the request argument and 1 here, while install
                                // below passes its path argument and 0, both with the validated
                                // sha.
                                XrayTask task = new XrayTask(request, context, sha, 1);
                                XrayBridge.executor.execute(new TaskResultRunnable(task, result));
                                return;
                            }
                            case "available": {
                                XrayInvokeCheck task = new XrayInvokeCheck(18);
                                XrayBridge.executor.execute(new TaskResultRunnable(task, result));
                                return;
                            }
                            case "installed": {
                                // The installed check uses the same validated sha and the context.
                                XrayExtractedCheck task = new XrayExtractedCheck(17, context, sha);
                                XrayBridge.executor.execute(new TaskResultRunnable(task, result));
                                return;
                            }
                            case "install": {
                                String installPath = (String) call.argument("path");
                                XrayTask task = new XrayTask(installPath, context, sha, 0);
                                XrayBridge.executor.execute(new TaskResultRunnable(task, result));
                                return;
                            }
                            default:
                                break;
                        }
                    }
                    result.notImplemented();
                }
                return;
            }
        }
    }
}
