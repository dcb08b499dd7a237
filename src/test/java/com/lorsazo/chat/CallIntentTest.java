/*
 * Runs the activity under Robolectric, sends "listen" and "ring" on CHANNEL, then passes
 * notification intents to onNewIntent and checks the "action" message that comes back. The 300 ms
 * waits that must give null show that a replayed or altered intent sends nothing.
 */
package com.lorsazo.chat;

import static app.call.Calls.CHANNEL;
import static app.call.Calls.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.call.CallSession;
import app.call.Calls;
import call.notify.CallNotifier;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public final class CallIntentTest {
    @Test
    public void showWithTheStoredNonceSendsShowAndAnyOtherNonceNothing() {
        Dart dart = Dart.start();
        dart.call(CHANNEL, "listen", null);
        dart.call(CHANNEL, "ring", Calls.payload(null));
        // getSavedIntent unwraps the PendingIntent, so the test delivers the notification's own
        // extras.
        Intent show = shadowOf(CallNotifier.createShowCallIntent(app(), "c1")).getSavedIntent();
        dart.activity.onNewIntent(show);
        assertEquals(Map.of("action", "show", "callId", "c1"), dart.await(CHANNEL, "action", 2_000).args);

        // Both copies keep every other extra of show, so only the nonce differs.
        dart.activity.onNewIntent(new Intent(show).putExtra("nonce", "forged"));
        Intent noNonce = new Intent(show);
        noNonce.removeExtra("nonce");
        dart.activity.onNewIntent(noNonce);
        assertNull(dart.await(CHANNEL, "action", 300));
    }

    @Test
    public void answerSendsTheCallOnceAndEndsTheRing() {
        Dart dart = Dart.start();
        dart.call(CHANNEL, "listen", null);
        dart.call(CHANNEL, "ring", Calls.payload(null));
        // Captured before answering, since the answer must clear pendingCall.
        CallSession call = CallNotifier.pendingCall;
        Intent answer = CallNotifier.createAnswerIntent(app(), call);
        dart.activity.onNewIntent(answer);
        assertEquals(Map.of("action", "answer", "callId", "c1", "roomId", "!room:test", "name", "Ada Lovelace",
                "video", true, "callerId", "u-ada"), dart.await(CHANNEL, "action", 2_000).args);
        assertNull(CallNotifier.pendingCall);

        // The same answer again, after pendingCall was cleared, must send nothing.
        dart.activity.onNewIntent(answer);
        assertNull(dart.await(CHANNEL, "action", 300));
    }
}
