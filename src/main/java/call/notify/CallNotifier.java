/*
 * Runs the native side of incoming calls: ending the ringing state, posting missed-call notices,
 * playing tones, handling the screen and wake lock, and passing call events to Flutter. Show and
 * answer intents carry a nonce kept in shared preferences. handleCallIntent accepts an intent only
 * when its nonce matches, endCall deletes the nonce, and storeNewNonce issues a fresh one for the
 * missed notice. Accepted intents become events through dispatchCallEvent, which posts to
 * callListener on the main thread or parks the map in pendingPayload while no listener exists. All
 * shared state lives in public static fields. The class also holds helpers for rejecting calls,
 * rendering avatars and checking permissions, plus thin wrappers over API 34 methods.
 */
package call.notify;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.graphics.drawable.IconCompat;

import app.call.AlertController;
import app.call.BackendClient;
import app.call.CallSession;

import io.flutter.plugin.common.MethodChannel;

import app.matrix.CallStateReader;
import app.media.CallMessenger;
import app.notification.PersonCompat;
import app.notification.UiTask;
import app.tasks.DispatchRunnable;
import app.text.StringUtils2;
import com.lorsazo.chat.MainActivity;
import com.lorsazo.chat.platform.CallActionReceiver;
import com.lorsazo.chat.platform.CallRingService;
import com.lorsazo.chat.platform.IncomingCallActivity;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import lockscreen.LockScreenToggle;
import notifications.NotificationBuilderCompat;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public abstract class CallNotifier {

    /**
     * Id of the ringing notification. endCall cancels only this id, so a missed-call notice posted
     * under MISSED_NOTIFICATION_ID survives the teardown.
     */
    private static final int NOTIFICATION_ID = 1162019073;
    private static final int MISSED_NOTIFICATION_ID = 1162019075;
    private static final String MISSED_CHANNEL_ID = "missed_calls";
    private static final String ACTION_SHOW = "com.example.chat.CALL_SHOW";
    private static final String ACTION_ANSWER = "com.example.chat.CALL_ANSWER";
    private static final String PREFS_NAME = "example_calls";
    /**
     * Preference key for the one-time token that show and answer intents must carry. endCall
     * removes it and storeNewNonce replaces it.
     */
    private static final String KEY_NONCE = "nonce";

    /**
     * The call that is ringing, if any. endCall swaps it to null before doing anything else, so a
     * second endCall finds null and posts no second missed notice.
     */
    public static volatile CallSession pendingCall = null;
    public static volatile CallMessenger callMessenger = null;
    /**
     * Holds the last event raised while callListener was null. Each new unsent event overwrites
     * it, so only the latest one is kept.
     */
    public static LinkedHashMap pendingPayload = null;
    /**
     * Created on the first playTone and reused afterwards. It stays null if construction fails, so
     * the next playTone tries again.
     */
    public static ToneGenerator toneGenerator = null;
    public static PowerManager.WakeLock proximityWakeLock = null;

    public static void setProximityWakeLock(Context context, boolean on) {
        PowerManager pm =
            (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (on) {
            // Wake locks are reference counted by default, so acquiring a second time while one is
            // held would need two releases. Returning here keeps a single hold.
            if (proximityWakeLock != null && proximityWakeLock.isHeld()) return;
            // On a device that reports this level unsupported, the method does nothing and the
            // field keeps its old value.
            if (!pm.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) return;
            @SuppressWarnings("deprecation")
            PowerManager.WakeLock wl = pm.newWakeLock(
                PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "example:call-proximity");
            // The timeout is 4 × 60 × 60 × 1000 = 14,400,000 ms, or four hours, so the system
            // drops the lock even if the matching "off" call never arrives.
            wl.acquire(4 * 60 * 60 * 1000L);
            proximityWakeLock = wl;
        } else {
            // Releases only a held lock, because releasing an unheld or timed-out lock throws. The
            // field is cleared in every case.
            if (proximityWakeLock != null && proximityWakeLock.isHeld()) proximityWakeLock.release();
            proximityWakeLock = null;
        }
    }
    /**
     * Held weakly so a finished call activity can be collected. endCall reads it once and then
     * clears it.
     */
    public static WeakReference<Activity> callActivity = null;

    /**
     * Order matters here. The pending call is captured and cleared first, then the alert, ring
     * service and ringing notification are stopped, the call screen is signalled, and the nonce is
     * deleted. Only after that, if asked, is a missed-call notice built for the captured call.
     */
    public static void endCall(Context context, boolean notifyMissed) {
        CallSession call = pendingCall;
        pendingCall = null;

        AlertController.stopAlert();
        context.stopService(new Intent(context, CallRingService.class));
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        nm.cancel(NOTIFICATION_ID);

        if (callActivity != null) {
            Activity activity = callActivity.get();
            if (activity != null) {
                // The work is posted with runOnUiThread because it targets the activity, while
                // endCall may be called from any thread.
                activity.runOnUiThread(new UiTask(activity, 1));
            }
        }
        callActivity = null;

        SharedPreferences prefs = context.getApplicationContext()
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // commit() writes synchronously. Once it returns, any show or answer intent built with the
        // old nonce fails the check in handleCallIntent.
        prefs.edit().remove(KEY_NONCE).commit();

        // A missed notice is posted only when the caller asks for one and a call was actually
        // pending. With notifyMissed true and no pending call, nothing is posted.
        if (notifyMissed && call != null) {
            // This must run before createShowCallIntent below, which reads the nonce from
            // preferences. Without it the tap intent would carry a null nonce and handleCallIntent
            // would drop it.
            storeNewNonce(context);
            // ringing is false, so a new channel gets low importance. If a channel with this id
            // already exists, it is left unchanged.
            createNotificationChannel(context, MISSED_CHANNEL_ID, call.missedChannelName, false);
            NotificationBuilderCompat nbb =
                new NotificationBuilderCompat(context, MISSED_CHANNEL_ID);
            int iconRes = getNotificationIcon(context);
            nbb.notification.icon = iconRes;
            nbb.contentTitle = NotificationBuilderCompat.limitCharSequenceLength(call.name);
            nbb.contentText = NotificationBuilderCompat.limitCharSequenceLength(call.missedCallText);
            nbb.category = "missed_call";

            // Tapping the notice dismisses it.
            nbb.setFlag(Notification.FLAG_AUTO_CANCEL, true);
            nbb.contentIntent = createShowCallIntent(context, call.callId);

            Notification notification = nbb.build();
            Objects.requireNonNull(notification);
            // A SecurityException from notify is swallowed, so endCall still finishes its
            // teardown, just without a visible notice.
            try {
                nm.notify(MISSED_NOTIFICATION_ID, notification);
            } catch (SecurityException ignored) {}
        }
    }

    /**
     * Plays a named tone on the voice-call stream. "ringback" has no duration and lasts until the
     * next playTone stops it, "busy" lasts 1500 ms and "end" lasts 300 ms. Any other name only
     * silences the current tone.
     */
    public static void playTone(String name) {
        if (toneGenerator == null) {
            // 80 is the volume on ToneGenerator's 0–100 scale. If the constructor throws, the
            // method returns silently with the field still null.
            try { toneGenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80); }
            catch (RuntimeException e) { return; }
        }
        // Stops any tone in progress so tones never overlap, for example when "busy" interrupts a
        // looping ringback.
        toneGenerator.stopTone();
        switch (name) {
            case "ringback": toneGenerator.startTone(ToneGenerator.TONE_SUP_RINGTONE); break;
            case "busy":     toneGenerator.startTone(ToneGenerator.TONE_SUP_BUSY, 1500); break;
            case "end":      toneGenerator.startTone(ToneGenerator.TONE_PROP_PROMPT, 300); break;
        }
    }

    /**
     * Weak reference to the incoming-call screen. After a valid show or answer intent,
     * handleCallIntent posts to it.
     */
    public static WeakReference<Activity> incomingCallActivity = null;
    /**
     * Channel to the Flutter side. While it is null, dispatchCallEvent buffers events in
     * pendingPayload instead of sending them.
     */
    public static MethodChannel callListener = null;


    /**
     * FLAG_KEEP_SCREEN_ON is set or cleared on every API level. From API 27 (O_MR1) the Activity
     * methods control showing over the lock screen and turning the screen on; older levels use the
     * matching window flags. Passing false undoes each of these.
     */
    public static void setShowOnLockScreen(Activity activity, boolean enabled) {
        Window w = activity.getWindow();
        if (enabled) w.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else w.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(enabled);
            activity.setTurnScreenOn(enabled);
        } else {
            @SuppressWarnings("deprecation")
            Window window = activity.getWindow();
            if (enabled) {
                window.addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            } else {
                window.clearFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            }
        }
    }

    /**
     * Calls a method added in API 34 directly, so callers must already be on API 34 or later.
     */
    public static void disableShareIdentity(ActivityOptions options) {
        options.setShareIdentityEnabled(false);
    }

    /**
     * getIdentifier returns 0 when the app has no drawable named ic_notification, and the
     * application icon is used in that case.
     */
    public static int getNotificationIcon(Context context) {
        int resId = context.getResources().getIdentifier(
            "ic_notification", "drawable", context.getPackageName());
        return resId != 0 ? resId : context.getApplicationInfo().icon;
    }

    public static void createNotificationChannel(Context context, String id, String name, boolean ringing) {
        // Notification channels exist only from API 26, so on older levels this returns without
        // doing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        // An existing channel is never updated, so a new name or importance passed for the same id
        // has no effect.
        if (nm.getNotificationChannel(id) != null) return;
        int importance = ringing ? NotificationManager.IMPORTANCE_HIGH
                                 : NotificationManager.IMPORTANCE_LOW;
        NotificationChannel ch = new NotificationChannel(id, name, importance);
        // A ringing channel has no sound or vibration of its own, bypasses Do Not Disturb and
        // shows full content on the lock screen.
        if (ringing) {
            ch.setSound(null, null);
            ch.enableVibration(false);
            ch.setBypassDnd(true);
            ch.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        }
        nm.createNotificationChannel(ch);
    }

    /**
     * Builds the full-screen target for an incoming call. The request code is fixed and
     * FLAG_UPDATE_CURRENT is set, so each new call replaces the extras of the single outstanding
     * PendingIntent and it always carries the latest call_id.
     */
    public static PendingIntent createIncomingCallIntent(Context context, String call_id) {
        Intent intent = new Intent(context, IncomingCallActivity.class)
            .putExtra("call_id", call_id)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        return PendingIntent.getActivity(
            context, 92796966, intent,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The request code is action.hashCode(), so each action string gets its own PendingIntent. Two
     * calls with the same action share one, and the later call_id wins.
     */
    public static PendingIntent createActionPendingIntent(Context context, String action, String call_id) {
        Intent intent = new Intent(context, CallActionReceiver.class)
            .setAction(action)
            .putExtra("call_id", call_id);
        return PendingIntent.getBroadcast(
            context,
            action.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Opens the app's launch activity with ACTION_SHOW. The nonce is read when the intent is
     * built, so an intent built while no nonce is stored carries null and is rejected later.
     */
    public static PendingIntent createShowCallIntent(Context context, String call_id) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
            .setAction(ACTION_SHOW)
            .putExtra("call_id", call_id)
            .putExtra("nonce", context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(KEY_NONCE, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return PendingIntent.getActivity(
            context, 2140118678, intent,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Returns a plain Intent rather than a PendingIntent. Its extras use the same keys that
     * handleCallIntent reads back, and the nonce is taken at build time.
     */
    public static Intent createAnswerIntent(Context context, CallSession call) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
            .setAction(ACTION_ANSWER)
            .putExtra("call_id", call.callId)
            .putExtra("nonce", context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(KEY_NONCE, null))
            .putExtra("room_id",  call.roomId)
            .putExtra("name",     call.name)
            .putExtra("video",    call.video)
            .putExtra("caller",   call.callerId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    public static void handleCallIntent(MainActivity activity, Intent intent) {
        if (intent == null) return;
        String call_id = intent.getStringExtra("call_id");
        // Only the two call actions with a call_id go any further. Any other intent, such as an
        // ordinary launcher start, returns untouched.
        if (call_id == null || !(ACTION_ANSWER.equals(intent.getAction()) || ACTION_SHOW.equals(intent.getAction()))) return;
        SharedPreferences cprefs = activity.getApplicationContext()
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String stored = cprefs.getString(KEY_NONCE, null);
        // With no stored nonce the incoming value is forced to null, so nothing passes while no
        // nonce exists. The bytes are compared with MessageDigest.isEqual, whose running time does
        // not depend on where they differ.
        String incoming = stored != null ? intent.getStringExtra("nonce") : null;
        // Only intents carrying the current nonce are trusted.
        boolean valid = incoming != null
            && MessageDigest.isEqual(
                incoming.getBytes(Charsets.UTF_8),
                stored.getBytes(Charsets.UTF_8));
        if (!valid) return;

        if (ACTION_SHOW.equals(intent.getAction())) {
            // A show event carries only the action and callId, with no extra data.
            dispatchCallEvent("show", call_id, MapsKt.emptyMap());
        }

        if (ACTION_ANSWER.equals(intent.getAction())) {
            Context appCtx = activity.getApplicationContext();
            Objects.requireNonNull(appCtx);
            // Answering ends the ringing without a missed notice. endCall also deletes the nonce,
            // so a later replay of the same answer intent fails the check.
            endCall(appCtx, false);

            // The intent extras are renamed to the keys Flutter receives. video defaults to false
            // when the extra is absent.
            dispatchCallEvent("answer", call_id, MapsKt.mapOf(
                new Pair<>("roomId",  intent.getStringExtra("room_id")),
                new Pair<>("name",    intent.getStringExtra("name")),
                new Pair<>("video",   intent.getBooleanExtra("video", false)),
                new Pair<>("callerId",intent.getStringExtra("caller"))
            ));
        }

        // Runs for both accepted actions. It posts LockScreenToggle with true to the incoming-call
        // screen's UI thread, but only if that screen has not been collected.
        if ((ACTION_ANSWER.equals(intent.getAction()) || ACTION_SHOW.equals(intent.getAction())) && incomingCallActivity != null) {
            Activity a = incomingCallActivity.get();
            if (a != null) a.runOnUiThread(new LockScreenToggle(a, true));
        }
    }

    public static boolean hasGainmap(Bitmap bitmap) {
        return bitmap.hasGainmap();
    }

    /**
     * App-op code passed to checkOpNoThrow by getFullScreenRestriction.
     */
    private static final int MIUI_FULL_SCREEN_OP = 10020;

    /**
     * Returns "miui" when the vendor app-op check fails, "fullScreen" when API 34+ reports
     * canUseFullScreenIntent false, and null otherwise. The vendor check runs first, so it takes
     * precedence.
     */
    public static String getFullScreenRestriction(Context context) {
        String miuiVersion = null;
        try {
            // SystemProperties is a hidden class, so it is reached by reflection. Any failure
            // leaves the version null and skips the vendor check.
            Object systemProperties = Class.forName("android.os.SystemProperties")
                .getMethod("get", String.class)
                .invoke(null, "ro.miui.ui.version.name");
            if (systemProperties instanceof String s) miuiVersion = s;
        } catch (Exception ignored) {}
        if (miuiVersion != null && !miuiVersion.isEmpty()) {
            // Starts as allowed, so a failed query counts as permitted and control falls through
            // to the platform check.
            boolean allowed = true;
            try {
                AppOpsManager mgr = (AppOpsManager) context.getSystemService(
                    Context.APP_OPS_SERVICE);
                Objects.requireNonNull(mgr);
                // checkOpNoThrow is invoked reflectively with this app's uid and package. Its
                // boxed result is compared with MODE_ALLOWED, so any other mode means not allowed.
                allowed = Intrinsics.areEqual(AppOpsManager.class
                    .getMethod("checkOpNoThrow", int.class, int.class, String.class)
                    .invoke(mgr, MIUI_FULL_SCREEN_OP,
                        android.os.Process.myUid(), context.getPackageName()), AppOpsManager.MODE_ALLOWED);
            } catch (Exception ignored) {}
            if (!allowed) return "miui";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (!context.getSystemService(NotificationManager.class).canUseFullScreenIntent())
                return "fullScreen";
        }
        return null;
    }

    /**
     * Opens the settings screen that matches a getFullScreenRestriction result: the vendor
     * permission editor for "miui", the full-screen-intent page on API 34+, and the app details
     * page otherwise.
     */
    public static void openAppPermissionSettings(Context context, String type) {
        Intent settings = new Intent(
            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + context.getPackageName()));
        Intent intent;
        if (Intrinsics.areEqual(type, "miui")) {
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR")
                .setPackage("com.miui.securitycenter")
                .putExtra("extra_package_uid", android.os.Process.myUid())
                .putExtra("extra_pkgname", context.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            intent = new Intent(
                android.provider.Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT,
                Uri.parse("package:" + context.getPackageName()));
        } else {
            intent = settings;
        }
        Objects.requireNonNull(intent);
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            // If the chosen screen cannot be started, the app details page is opened instead.
            context.startActivity(settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Sends a map with action and callId, followed by the extra entries. Because extra is merged
     * last, an extra key named "action" or "callId" would replace the base value. The map is
     * posted to the main looper because MethodChannel calls must be made on the platform main
     * thread.
     */
    public static void dispatchCallEvent(String action, String callId, Map<String, Object> extra) {
        if (callListener != null) {
            new Handler(Looper.getMainLooper()).post(
                new DispatchRunnable(27, callListener, MapsKt.plus(
                    MapsKt.mapOf(
                        new Pair<>("action", action),
                        new Pair<>("callId", callId)
                    ),
                    extra
                ))
            );
        } else {
            // With no listener yet, the merged map is kept here. A later event replaces an earlier
            // unsent one.
            pendingPayload = (LinkedHashMap) MapsKt.plus(
                MapsKt.mapOf(
                    new Pair<>("action", action),
                    new Pair<>("callId", callId)
                ),
                extra
            );
        }
    }

    /**
     * Encodes 16 SecureRandom bytes as URL-safe Base64 without padding or line breaks: 128 bits /
     * 6 bits per character = 21.3, rounded up to 22 characters. commit() is synchronous, so
     * intents built right afterwards read the new value.
     */
    public static void storeNewNonce(Context context) {
        byte[] b = new byte[16];
        new java.security.SecureRandom().nextBytes(b);
        String nonce = android.util.Base64.encodeToString(b, android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING);
        SharedPreferences stored = context.getApplicationContext()
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        stored.edit().putString(KEY_NONCE, nonce).commit();
        Objects.requireNonNull(nonce);
    }

    /**
     * Declines a call as busy on whichever backend the session uses. It returns silently when
     * required data is missing, and I/O or JSON errors propagate to the caller.
     */
    public static void rejectCall(CallSession call) throws IOException, JSONException {
        Objects.requireNonNull(call);
        if (call.usesAccessHash()) {
            String hash = call.accessHash;
            // With no access hash yet, pollState runs once and the hash is checked again. If it is
            // still null, the method returns without sending anything.
            if (hash == null) {
                BackendClient.pollState(call, 0L);
                hash = call.accessHash;
                if (hash == null) return;
            }
            JSONObject body = new JSONObject()
                .put("access_hash", hash)
                .put("reason", "busy")
                .put("duration", 0)
                .put("connection_id", "0");
            // login_id is appended as a URL-encoded query suffix. The suffix is empty when loginId
            // is null.
            String suffix = call.loginId != null
                ? StringUtils2.concat("&login_id=", URLEncoder.encode(call.loginId, "UTF-8")) : "";
            // POSTs the discard body to callUrl() + "/discard", passing 15_000 as the last
            // argument.
            BackendClient.request(call, "POST", call.callUrl() + "/discard", suffix, body, 15_000);
        } else {
            // Without a matrixSession there is no way to send the event, so nothing is sent.
            if (call.matrixSession == null) return;
            // The hangup event gets a random party_id on every call, version "1" and reason
            // user_busy.
            JSONObject evt = new JSONObject()
                .put("call_id", call.callId)
                .put("party_id", "example-" + java.util.UUID.randomUUID())
                .put("version", "1")
                .put("reason", "user_busy");
            // A fresh UUID is the transaction id in the path, so each rejection is a separate
            // send. The room id is URL-encoded, so "!abc:host" becomes "%21abc%3Ahost".
            CallStateReader.sendEvent(call, "PUT",
                "/_matrix/client/v3/rooms/"
                + URLEncoder.encode(call.roomId, "UTF-8")
                + "/send/m.call.hangup/" + java.util.UUID.randomUUID(),
                evt);
        }
    }

    /**
     * Crops avatar bytes to a centered circle. Returns null for null, empty or undecodable input.
     */
    public static Bitmap decodeCircleBitmap(byte[] avatarBytes) {
        if (avatarBytes == null || avatarBytes.length == 0) return null;
        Bitmap decoded = android.graphics.BitmapFactory.decodeByteArray(
            avatarBytes, 0, avatarBytes.length);
        if (decoded == null) return null;

        // The side is the shorter dimension, so a 300×200 image gives 200.
        int size = Math.min(decoded.getWidth(), decoded.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Objects.requireNonNull(output);
        android.graphics.Canvas canvas = new android.graphics.Canvas(output);

        android.graphics.Paint paint = new android.graphics.Paint(
            android.graphics.Paint.ANTI_ALIAS_FLAG);
        float r = size / 2f;
        // An opaque circle is drawn first to act as the mask.
        canvas.drawCircle(r, r, r, paint);

        // SRC_IN keeps source pixels only where the destination already has alpha, which is inside
        // the circle, so the corners stay transparent.
        paint.setXfermode(new android.graphics.PorterDuffXfermode(
            android.graphics.PorterDuff.Mode.SRC_IN));
        // Centers the crop: for 300×200, left = (300−200)/2 = 50 and top = 0, so the source
        // rectangle is (50,0,250,200).
        int left = (decoded.getWidth() - size) / 2;
        int top  = (decoded.getHeight() - size) / 2;
        android.graphics.Rect src  = new android.graphics.Rect(left, top, left + size, top + size);
        android.graphics.Rect dest = new android.graphics.Rect(0, 0, size, size);
        canvas.drawBitmap(decoded, src, dest, paint);

        return output;
    }

    /**
     * The icon is null when there is no usable avatar. The person is marked important and not a
     * bot, with no uri and no key.
     */
    public static PersonCompat createPerson(String name, byte[] avatarBytes) {
        Bitmap avatarBitmap = decodeCircleBitmap(avatarBytes);
        IconCompat icon = avatarBitmap != null
            ? IconCompat.d(avatarBitmap)
            : null;
        PersonCompat person = new PersonCompat();
        person.name = name;
        person.icon = icon;
        person.uri = null;
        person.key = null;
        person.bot = false;
        person.important = true;
        return person;
    }

    public static final void putSettingsOverride(LinkedHashMap map) {
        // The key is the CaptureRequest.Key object itself, stored in an untyped map with the value
        // 1.
        map.put(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1);
    }

    public static final void notifyReadoutStarted(CameraCaptureSession.CaptureCallback callback,
            CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
        // Calls an API 34 callback directly, so the caller must already be on that level.
        callback.onReadoutStarted(session, request, timestamp, frameNumber);
    }

    /**
     * Like the wrappers after it, this passes straight to an API 34 platform method with no
     * version check, so callers must check SDK_INT first.
     */
    public static Context createDeviceContext(Context context, int deviceId) {
        return context.createDeviceContext(deviceId);
    }

    public static int getContextDeviceIdRaw(Context context) {
        return context.getDeviceId();
    }
    public static int getContextDeviceId(Context context) {
        // Same as getContextDeviceIdRaw, but it fails on a null context before making the platform
        // call.
        Objects.requireNonNull(context);
        return context.getDeviceId();
    }

    public static int getMinimumFlingVelocity(
        ViewConfiguration config, int modality, int source, int axis
    ) {
        // The threshold is scaled for the given input device, source and axis rather than being
        // one global value.
        return config.getScaledMinimumFlingVelocity(modality, source, axis);
    }

    public static int getMaximumFlingVelocity(
        ViewConfiguration config, int modality, int source, int axis
    ) {
        return config.getScaledMaximumFlingVelocity(modality, source, axis);
    }

    public static float getAxisVelocity(VelocityTracker tracker, int axis) {
        return tracker.getAxisVelocity(axis);
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    public static void getBoundsInWindow(AccessibilityNodeInfo node, Rect outBounds) {
        // Writes the result into outBounds instead of returning it.
        node.getBoundsInWindow(outBounds);
    }

    public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo node) {
        return node.isAccessibilityDataSensitive();
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo node) {
        return node.getContainerTitle();
    }
}
