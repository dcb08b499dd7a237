/*
 * Exercises the incoming call screen and the decline paths against a ChatBackend whose call c1
 * starts out ringing. ring(payload(backend)) posts the ring notification. screen() opens
 * IncomingCallActivity from that notification's full-screen intent and collects its texts
 * depth-first. The backend's reject happens on its own thread, so awaitState polls it. After each
 * test the alert and the backend are stopped.
 */
package com.lorsazo.chat.platform;

import static app.call.Calls.CHANNEL;
import static app.call.Calls.RING;
import static app.call.Calls.notification;
import static app.call.Calls.payload;
import static app.call.Calls.ring;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.call.AlertController;
import app.call.Calls;

import backend.ChatBackend;

import com.lorsazo.chat.Dart;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public final class CallScreenTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own backend with c1 set to
     * ringing.
     */
    final ChatBackend backend = new ChatBackend(0);

    public CallScreenTest() throws Exception {
        backend.setState("c1", "ringing");
    }

    @After
    public void stop() {
        AlertController.stopAlert();
        backend.stop();
    }

    /**
     * Walks the views depth-first, children in index order, so the texts come out in layout order.
     */
    static void texts(View view, List<String> out) {
        if (view instanceof TextView text) out.add(text.getText().toString());
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }

    static IncomingCallActivity screen(List<String> texts) {
        var screen = Robolectric.buildActivity(IncomingCallActivity.class,
                shadowOf(notification(RING).fullScreenIntent).getSavedIntent()).setup().get();
        texts(screen.getWindow().getDecorView(), texts);
        return screen;
    }

    /** Waits for the backend to reach state, as the reject runs on its own thread. */
    void awaitState(String state) throws InterruptedException {
        // Polls up to 200 times at 25 ms, about 5 s, then asserts, so a timeout fails showing the
        // state reached.
        for (int i = 0; i < 200 && !state.equals(backend.state("c1")); i++) Thread.sleep(25);
        assertEquals(state, backend.state("c1"));
    }

    @Test
    public void ringScreenShowsTheCallerAndAnswerOpensTheAppWithTheCall() {
        ring(payload(backend));
        var texts = new ArrayList<String>();
        var screen = screen(texts);
        // Texts in layout order: initials, name, call kind, then the two buttons.
        assertEquals(List.of("AL", "Ada Lovelace", "Video call", "Answer", "Decline"), texts);

        // The root is the first child of the content view; its children 1 and 2 are the answer and
        // decline buttons clicked in these tests.
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(1).performClick();
        var answer = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.example.chat.CALL_ANSWER", answer.getAction());
        assertEquals("c1", answer.getStringExtra("call_id"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void declineOnTheScreenRejectsAtTheBackendAndTellsDart() throws Exception {
        Dart dart = ring(payload(backend));
        var screen = screen(new ArrayList<>());
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(2).performClick();
        assertEquals(Map.of("action", "decline", "callId", "c1"), dart.await(CHANNEL, "action", 2_000).args);
        awaitState("busy");
        // The ring notification is gone after the decline.
        assertNull(notification(RING));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void declineFromTheNotificationRejectsOverTheCallServerOrMatrix() throws Exception {
        Dart dart = ring(payload(backend));
        Calls.tap(RING, Notification.EXTRA_DECLINE_INTENT);
        assertEquals(Map.of("action", "decline", "callId", "c1"), dart.await(CHANNEL, "action", 2_000).args);
        awaitState("busy");
        assertNull(notification(RING));

        var matrix = payload(null);
        matrix.put("matrixSession", backend.url());
        // A ring that carries matrixSession set to the backend's URL; declining it goes through
        // the Matrix path, so the backend ends in user_busy instead of busy.
        assertEquals("success null", dart.call(CHANNEL, "ring", matrix).toString());
        // Runs the CallRingService that the ring started, which posts the notification tapped
        // next.
        Calls.runStarted(CallRingService.class);
        Calls.tap(RING, Notification.EXTRA_DECLINE_INTENT);
        awaitState("user_busy");
    }
}
