/*
 * Checks the initials on the incoming call screen: initials() queues a CallSession with the given
 * name as CallNotifier.pendingCall, builds IncomingCallActivity under Robolectric and returns the
 * first text found in its view tree.
 */
package com.lorsazo.chat.platform;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import app.call.CallSession;

import call.notify.CallNotifier;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public final class InitialsTest {
    static String initials(String name) {
        var session = new CallSession();
        session.name = name;
        CallNotifier.pendingCall = session;
        var screen = Robolectric.buildActivity(IncomingCallActivity.class).setup().get();
        var texts = new ArrayList<String>();
        CallScreenTest.texts(screen.getWindow().getDecorView(), texts);
        return texts.get(0);
    }

    @Test
    public void initialsTakeTheFirstLettersOfTheFirstTwoWordsOfTheTrimmedName() {
        // The tab also separates words, so the name gives G from grace and B from brewster,
        // upper-cased, and hopper is dropped; an all-blank name gives "?".
        assertEquals("GB", initials("  grace \t brewster hopper "));
        assertEquals("?", initials("   "));
    }
}
