/*
 * Drives the calls channel end to end through a simulated Dart side: ringing, endings reported by
 * a call-state server or by timeout, the ongoing-call notification, tones, lock-screen and
 * proximity controls, held events and bad arguments. Each test creates a fresh backend with call
 * c1 ringing, and the ringtone and backend are torn down after it.
 */
package app.call;

import static app.call.Calls.CHANNEL;
import static app.call.Calls.MISSED;
import static app.call.Calls.ONGOING;
import static app.call.Calls.RING;
import static app.call.Calls.app;
import static app.call.Calls.notification;
import static app.call.Calls.payload;
import static app.call.Calls.ring;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.media.ToneGenerator;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.WindowManager;

import backend.ChatBackend;

import call.notify.CallNotifier;

import com.lorsazo.chat.Dart;
import com.lorsazo.chat.platform.CallOngoingService;
import com.lorsazo.chat.platform.CallRingService;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToneGenerator;

@RunWith(RobolectricTestRunner.class)
public final class CallsChannelTest {
    /**
     * A local call-state server for each test instance; tests change a call's state on it to make
     * the app react.
     */
    final ChatBackend backend = new ChatBackend(0);

    public CallsChannelTest() throws Exception {
        backend.setState("c1", "ringing");
    }

    @After
    public void stop() {
        // Stops the ringtone so a playing alert cannot carry into the next test.
        AlertController.stopAlert();
        backend.stop();
    }

    @Test
    public void ringPostsTheRingNotificationAndRings() {
        ring(payload(backend));
        // The ring notification must be call-category and titled with the caller's name. It must
        // carry answer and decline intents in its extras and a full-screen intent, while the
        // ringtone plays.
        Notification n = notification(RING);
        assertEquals(Notification.CATEGORY_CALL, n.category);
        assertEquals("Ada Lovelace", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNotNull(n.extras.getParcelable(Notification.EXTRA_ANSWER_INTENT, android.app.PendingIntent.class));
        assertNotNull(n.extras.getParcelable(Notification.EXTRA_DECLINE_INTENT, android.app.PendingIntent.class));
        assertNotNull(n.fullScreenIntent);
        assertTrue(AlertController.ringtonePlayer.isPlaying());
    }

    @Test
    public void callServerReportingMissedEndsTheRingAndTellsDart() {
        Dart dart = ring(payload(backend));
        // Switching the server state to missed must reach Dart as a missed action within 10
        // seconds. Afterwards the ring notification is gone, the ringtone player is released, and
        // the missed notice shows the payload's missedCallText.
        backend.setState("c1", "missed");
        assertEquals(Map.of("action", "missed", "callId", "c1"), dart.await(CHANNEL, "action", 10_000).args);
        assertNull(notification(RING));
        assertNull(AlertController.ringtonePlayer);
        assertEquals("Missed call", notification(MISSED).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aStoppedRingsPollerLeavesTheNextRingToItsOwnState() throws Exception {
        Dart dart = ring(payload(backend));
        // The pause lets the first ring run against the server for a while before it is stopped.
        Thread.sleep(1_500);
        dart.call(CHANNEL, "stopRinging", Map.of("missed", false));
        var next = payload(backend);
        next.put("callId", "c2");
        backend.setState("c2", "ringing");
        // The second ring reuses the RING id, so the ring notification now belongs to c2.
        dart.call(CHANNEL, "ring", next);
        Calls.runStarted(CallRingService.class);
        // Once its ring is stopped, c1 turning missed must raise no action within 1.5 seconds and
        // must leave c2's ring notification in place.
        backend.setState("c1", "missed");
        assertNull(dart.await(CHANNEL, "action", 1_500));
        assertNotNull(notification(RING));
        // Only c2's own state change ends the current ring.
        backend.setState("c2", "missed");
        assertEquals(Map.of("action", "missed", "callId", "c2"), dart.await(CHANNEL, "action", 10_000).args);
    }

    @Test
    public void matrixStateElsewhereEndsTheRingWithoutMissedNotice() {
        // There is no server key; the matrix session URL and session id give the app a different
        // route to the same backend.
        var payload = payload(null);
        payload.put("matrixSession", backend.url());
        payload.put("sessionId", "device");
        Dart dart = ring(payload);
        // An answer elsewhere ends the ring with an elsewhere action and, unlike missed, posts no
        // missed notice.
        backend.setState("c1", "elsewhere");
        assertEquals(Map.of("action", "elsewhere", "callId", "c1"), dart.await(CHANNEL, "action", 10_000).args);
        assertNull(notification(RING));
        assertNull(notification(MISSED));
    }

    @Test
    public void ringTimeoutEndsTheRingAsMissed() {
        Dart dart = ring(payload(null));
        // With no server, only the ring length can end the ring. Idling the main looper for the
        // payload's 30 seconds fires the timeout, which ends the ring as missed and posts a
        // notice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30_000));
        assertEquals(Map.of("action", "timeout", "callId", "c1"), dart.await(CHANNEL, "action", 2_000).args);
        assertNotNull(notification(MISSED));
    }

    @Test
    public void stopRingingPostsTheMissedNoticeOnlyWhenMissed() {
        Dart dart = ring(payload(null));
        // With missed false, the ring is removed and no notice is posted. With missed true after a
        // second ring, a notice titled with the caller's name is posted.
        assertEquals("success null", dart.call(CHANNEL, "stopRinging", Map.of("missed", false)).toString());
        assertNull(notification(RING));
        assertNull(notification(MISSED));
        assertEquals("success null", dart.call(CHANNEL, "ring", payload(null)).toString());
        assertEquals("success null", dart.call(CHANNEL, "stopRinging", Map.of("missed", true)).toString());
        assertEquals("Ada Lovelace", notification(MISSED).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void ongoingShowsTheCallWithHangUpAndStopOngoingDropsItAndTheNonce() throws Exception {
        Dart dart = Dart.start();
        dart.call(CHANNEL, "listen", null);
        // An ongoing payload on its own, with no ring before it, starts the ongoing service.
        var ongoing = Map.<String, Object>of("channelId", "ongoing", "title", "Call", "name", "Ada", "callId", "c1");
        assertEquals("success null", dart.call(CHANNEL, "ongoing", ongoing).toString());
        Calls.runStarted(CallOngoingService.class);
        assertEquals(Notification.CATEGORY_CALL, notification(ONGOING).category);
        // The call style's hang-up action reaches Dart as hangUp with the payload's callId.
        Calls.tap(ONGOING, Notification.EXTRA_HANG_UP_INTENT);
        assertEquals(Map.of("action", "hangUp", "callId", "c1"), dart.await(CHANNEL, "action", 2_000).args);

        // stopOngoing must stop the ongoing service and leave no nonce in the example_calls
        // preferences.
        assertEquals("success null", dart.call(CHANNEL, "stopOngoing", null).toString());
        assertEquals(CallOngoingService.class.getName(),
                shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        assertNull(app().getSharedPreferences("example_calls", Context.MODE_PRIVATE).getString("nonce", null));
    }

    @Test
    public void tonePlaysRingbackBusyAndEndAndAnythingElseStops() {
        Dart dart = Dart.start();
        // The first three kinds each play one tone and stop plays none, so exactly three tones are
        // recorded.
        for (String kind : new String[] {"ringback", "busy", "end", "stop"}) {
            assertEquals("success null", dart.call(CHANNEL, "tone", Map.of("kind", kind)).toString());
        }
        var tones = ShadowToneGenerator.getPlayedTones();
        assertEquals(3, tones.size());
        // Index 1 must be the busy tone and index 2, the end tone, must last 300 ms.
        assertEquals(ToneGenerator.TONE_SUP_BUSY, tones.get(1).type());
        assertEquals(Duration.ofMillis(300), tones.get(2).duration());
    }

    @Test
    public void lockScreenProximityAndSettingsActOnTheDevice() {
        Dart dart = Dart.start();
        // lockScreen takes effect through a posted task, so the looper is idled before each check.
        // On sets show-when-locked and keep-screen-on; off clears show-when-locked.
        assertEquals("success null", dart.call(CHANNEL, "lockScreen", Map.of("on", true)).toString());
        Dart.idle();
        assertTrue(shadowOf(dart.activity).getShowWhenLocked());
        assertTrue((dart.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        dart.call(CHANNEL, "lockScreen", Map.of("on", false));
        Dart.idle();
        assertFalse(shadowOf(dart.activity).getShowWhenLocked());

        // Answers null when full-screen intents are allowed and "fullScreen" otherwise.
        var lockAccess = dart.call(CHANNEL, "lockScreenAccess", null);
        assertEquals(app().getSystemService(android.app.NotificationManager.class).canUseFullScreenIntent() ? null
                : "fullScreen", lockAccess.value);
        // A named kind opens that vendor's permission editor; a map without a kind opens the
        // full-screen-intent settings.
        dart.call(CHANNEL, "openLockScreenSettings", Map.of("kind", "miui"));
        assertEquals("miui.intent.action.APP_PERM_EDITOR", shadowOf(app()).getNextStartedActivity().getAction());
        dart.call(CHANNEL, "openLockScreenSettings", new HashMap<>());
        assertEquals(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, shadowOf(app()).getNextStartedActivity().getAction());

        // The proximity wake-lock level must be reported as supported before proximity on can take
        // a lock; proximity off releases that same lock.
        shadowOf(app().getSystemService(PowerManager.class))
                .setIsWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, true);
        assertEquals("success null", dart.call(CHANNEL, "proximity", Map.of("on", true)).toString());
        var lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        dart.call(CHANNEL, "proximity", Map.of("on", false));
        assertFalse(lock.isHeld());
    }

    @Test
    public void eventsWithoutListenerWaitForTakePendingOnce() throws Exception {
        Dart dart = Dart.start();
        // With no call listener, the hang-up event is held instead of sent.
        CallNotifier.callListener = null;
        dart.call(CHANNEL, "ongoing", Map.of("channelId", "ongoing", "title", "Call", "name", "Ada", "callId", "c2"));
        Calls.runStarted(CallOngoingService.class);
        Calls.tap(ONGOING, Notification.EXTRA_HANG_UP_INTENT);
        Dart.idle();
        // takePending hands the held event over once and then returns null, and nothing was pushed
        // to Dart in the meantime.
        assertEquals(Map.of("action", "hangUp", "callId", "c2"), dart.call(CHANNEL, "takePending", null).value);
        assertNull(dart.call(CHANNEL, "takePending", null).value);
        assertTrue(dart.received.isEmpty());
    }

    @Test
    public void badArgumentsAnswerCallsErrors() {
        Dart dart = Dart.start();
        // Each wrong-shaped argument gets error code "calls": a non-map ring payload, a
        // wrong-typed ring field, a list as the ongoing payload, and a number as the tone kind.
        for (Object[] bad : List.of(new Object[] {"ring", "not a map"}, new Object[] {"ring", Map.of("video", "yes")},
                new Object[] {"ongoing", List.of()}, new Object[] {"tone", Map.of("kind", 7)})) {
            var reply = dart.call(CHANNEL, (String) bad[0], bad[1]);
            assertEquals(bad[0] + " " + bad[1], "calls", reply.code);
        }
        // A method the channel does not know is answered notImplemented.
        assertEquals("notImplemented", dart.call(CHANNEL, "nope", null).kind);
    }
}
