/*
 * Calls "open" on the media, keyboard and shortcuts channels and expects each one to answer
 * notImplemented.
 */
package handlers;

import static org.junit.Assert.assertEquals;

import com.lorsazo.chat.Dart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public final class SimpleCallHandlerTest {
    @Test
    public void channelsWithoutMethodsAnswerNotImplemented() {
        Dart dart = Dart.start();
        for (String channel : new String[] {"media", "keyboard", "shortcuts"}) {
            // The channel name is the assertion message, so a failure names the channel.
            assertEquals(channel, "notImplemented", dart.call("com.lorsazo.chat/" + channel, "open", null).kind);
        }
    }
}
