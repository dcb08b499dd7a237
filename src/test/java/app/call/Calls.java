/*
 * Shared helpers for the call tests: a ring payload builder, a ring routine that runs the whole
 * start-up path, and accessors for started services, posted notifications and their pending
 * intents. They drive the app through a simulated Dart side and Robolectric shadows.
 */
package app.call;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import backend.ChatBackend;

import com.lorsazo.chat.Dart;
import com.lorsazo.chat.platform.CallRingService;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** What the call tests share: the channel, a ring payload, the OS side that runs started services. */
public final class Calls {
    public static final String CHANNEL = "com.lorsazo.chat/calls";
    /**
     * Tests look up the ring, ongoing and missed notifications by these ids.
     */
    public static final int RING = 1162019073, ONGOING = 1162019074, MISSED = 1162019075;

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A ring payload for call c1 tracked by the call server at backend (null: no server). */
    public static Map<String, Object> payload(ChatBackend backend) {
        // Map.of takes at most ten pairs, so the remaining keys are added with put. The HashMap
        // copy also keeps the payload mutable for tests that change callId or add keys.
        var map = new HashMap<String, Object>(Map.of("callId", "c1", "name", "Ada Lovelace", "callerId", "u-ada",
                "roomId", "!room:test", "detail", "Video call", "answerLabel", "Answer", "declineLabel", "Decline",
                "channelName", "Calls", "missedChannelName", "Missed", "missedCallText", "Missed call"));
        map.put("video", true);
        // Sets the ring length; the timeout test idles the main looper for exactly this long.
        map.put("durationMillis", 30_000);
        if (backend != null) map.put("server", backend.url());
        map.put("sessionKey", "token");
        return map;
    }

    /** Starts the app, listens, rings with payload and runs the ring service as Android would. */
    public static Dart ring(Map<String, Object> payload) {
        // Registers a 30-second media entry for the ringtone so ShadowMediaPlayer can prepare that
        // data source. It falls back to the default ringtone URI when the actual one is null.
        Uri tone = RingtoneManager.getActualDefaultRingtoneUri(app(), RingtoneManager.TYPE_RINGTONE);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), tone != null ? tone
                : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), new ShadowMediaPlayer.MediaInfo(30_000, 0));
        Dart dart = Dart.start();
        // Listen comes before ring, so actions raised by the ring are delivered to Dart rather
        // than held for takePending.
        assertEquals("success null", dart.call(CHANNEL, "listen", null).toString());
        assertEquals("success null", dart.call(CHANNEL, "ring", payload).toString());
        // The ring asks Android to start the ring service; Robolectric only records that request,
        // so the service is created and started here.
        runStarted(CallRingService.class);
        return dart;
    }

    public static <T extends Service> T runStarted(Class<T> type) {
        // Fails the test if the next recorded start is for a different class.
        Intent intent = shadowOf(app()).getNextStartedService();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Uses start flags 0 and start id 1, as for a first start.
        return Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
    }

    public static Notification notification(int id) {
        return shadowOf(app().getSystemService(NotificationManager.class)).getNotification(id);
    }

    public static void tap(int id, String extra) throws PendingIntent.CanceledException {
        // Sends the pending intent the notification exposes under extra, then idles so the
        // main-thread work it triggers has run.
        notification(id).extras.getParcelable(extra, PendingIntent.class).send();
        Dart.idle();
    }
}
