/*
 * Tests the tgcalls method channel and its event stream. Dart must listen on the events channel
 * before events reach it. "start" makes a call whose id is kept in the static
 * TgCallsBridge.activeCallId. Commands and engine callbacks on NativeCallListener become maps on
 * the stream until "stop", a stream cancel or engine destruction. The call id and event sink are
 * static, so leftover calls are stopped after each test.
 */
package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.net.ConnectivityManager;

import app.call.NativeCallListener;
import app.call.TgCallsBridge;

import com.lorsazo.chat.Dart;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public final class TgCallsDispatcherTest {
    static final String CHANNEL = "com.lorsazo.chat/tgcalls";
    static final String EVENTS = "com.lorsazo.chat/tgcalls/events";
    final Dart dart = Dart.start();

    Dart.Reply call(String method, Object args) {
        return dart.call(CHANNEL, method, args);
    }

    Object event() {
        return event(2_000);
    }

    /**
     * Returns the event's map, or null when no "event" message arrives within timeoutMs.
     */
    Object event(long timeoutMs) {
        Dart.Message m = dart.await(EVENTS, "event", timeoutMs);
        return m == null ? null : m.args;
    }

    /**
     * Listens before starting so the first state event (state 1) is not missed. The new call's id
     * comes back as a Long.
     */
    long start() {
        dart.listen(EVENTS, null);
        Dart.Reply started = call("start", Map.of("key", new byte[] {1, 2}, "outgoing", true));
        assertEquals(Map.of("type", "state", "state", 1), event());
        return (Long) started.value;
    }

    @After
    public void endCall() {
        // The call id is static, so a call left running would leak into the next test. After
        // "stop", up to 100 waits of 20 ms drain events until the id returns to 0.
        if (TgCallsBridge.activeCallId != 0) call("stop", null);
        for (int i = 0; i < 100 && TgCallsBridge.activeCallId != 0; i++) event(20);
    }

    @Test
    public void theEngineReportsItself() {
        assertEquals(true, call("available", null).value);
        assertEquals(List.of("stand-in"), call("versions", null).value);
        assertEquals(1, call("maxLayer", null).value);
        assertEquals(false, call("probePeer", Map.of("key", new byte[] {1})).value);
        assertEquals(false, call("probeStopPeer", null).value);
        assertEquals("notImplemented", call("nope", null).kind);
    }

    @Test
    public void aCallRunsFromStartToStopAndItsEventsReachDart() {
        assertEquals(start(), TgCallsBridge.activeCallId);

        // The signal bytes come back as a signaling event carrying the same data, followed by a
        // state 3 event.
        call("signal", Map.of("data", new byte[] {7}));
        Map signaling = (Map) event();
        assertEquals("signaling", signaling.get("type"));
        assertArrayEquals(new byte[] {7}, (byte[]) signaling.get("data"));
        assertEquals(Map.of("type", "state", "state", 3), event());

        // mute produces a remoteMediaState event with audio and video 0, and networkType 0
        // produces a signalBars event of 0 bars.
        call("mute", Map.of("muted", true));
        assertEquals(Map.of("type", "remoteMediaState", "audio", 0, "video", 0), event());
        call("networkType", Map.of("type", 0));
        assertEquals(Map.of("type", "signalBars", "bars", 0), event());
        call("speaker", Map.of("on", true));
        assertTrue(RuntimeEnvironment.getApplication().getSystemService(AudioManager.class).isSpeakerphoneOn());

        // stop answers success, then the stream gets a stopped event with reason hangup and the id
        // returns to 0.
        assertEquals("success", call("stop", null).kind);
        assertEquals(Map.of("type", "stopped", "reason", "hangup"), event());
        assertEquals(0, TgCallsBridge.activeCallId);
    }

    @Test
    public void aStartThatCannotStartAnswersTheError() {
        // Without a key, start answers an error with code tgcalls whose message mentions the key.
        Dart.Reply noKey = call("start", Map.of("params", "{}"));
        assertEquals("tgcalls", noKey.code);
        assertTrue(noKey.message, noKey.message.contains("key"));

        // An empty key fails with its own message and leaves no active call.
        Dart.Reply emptyKey = call("start", Map.of("key", new byte[0]));
        assertEquals("error tgcalls empty encryption key", emptyKey.toString());
        assertEquals(0, TgCallsBridge.activeCallId);
        // No call runs, so speaker leaves the audio route alone.
        call("speaker", Map.of("on", true));
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertFalse(audio.isSpeakerphoneOn());
    }

    @Test
    public void withoutACallCommandsAreAnsweredAndGoNowhere() {
        dart.listen(EVENTS, null);
        for (String method : List.of("signal", "mute", "networkType", "stop")) {
            // One argument map serves every method; each still answers success without a call.
            assertEquals(method, "success", call(method, Map.of("data", new byte[] {7}, "muted", true)).kind);
        }
        assertNull(event(200));
    }

    @Test
    public void theCallFollowsTheNetworkUntilStoppedAndEventsStopWithTheStream() {
        start();
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The running call registers one network callback, and onLost(null) stands for losing the
        // network.
        ConnectivityManager.NetworkCallback watcher = shadowOf(manager).getNetworkCallbacks().iterator().next();
        watcher.onLost(null);
        assertEquals("signalBars", ((Map) event()).get("type"));
        // An unchanged network type is not handed on again.
        watcher.onLost(null);
        // The second loss changes nothing, so no event follows within 200 ms.
        assertNull(event(200));

        call("stop", null);
        // Stopping unregisters the callback, and event() then consumes the stopped event.
        assertTrue(shadowOf(manager).getNetworkCallbacks().isEmpty());
        event();

        // Cancelling the stream means the next call's events reach no one. That call is stopped by
        // endCall after the test.
        dart.call(EVENTS, "cancel", null);
        call("start", Map.of("key", new byte[] {1}));
        assertNull(event(200));
    }

    @Test
    public void everyEngineCallbackReachesTheStreamUntilTheEngineDetaches() {
        dart.listen(EVENTS, null);
        // Built directly with no running call; its callbacks still reach the stream while the sink
        // is set.
        NativeCallListener listener = new NativeCallListener();
        listener.onAudioLevel(0.5f);
        assertEquals(Map.of("type", "audioLevel", "level", 0.5f), event());
        listener.onRemoteBatteryLow(true);
        assertEquals(Map.of("type", "remoteBatteryLow", "low", true), event());

        // Destroying the engine clears the static eventSink, so later callbacks are dropped.
        dart.activity.engine.destroy();
        assertNull(TgCallsBridge.eventSink);
        listener.onSignalBars(2);
        assertNull(event(200));
    }
}
