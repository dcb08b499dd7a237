/*
 * Drives RtspClient through two 302 redirects by running DispatchRunnable on raw response lines.
 * It then checks which credentials and URI the client keeps and the DESCRIBE it sends next. The
 * client writes to a ByteArrayOutputStream, so everything it sent can be read back as text.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import app.media2.MediaPlayerWrapper;

import auth.UserInfo;

import collect.ImmutableList;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rtsp.MessageSender;
import rtsp.RtspClient;

@RunWith(RobolectricTestRunner.class)
public final class RtspRedirectTest {
    @Test
    public void aRedirectTakesItsCredentialsFromTheNewLocationAlone() {
        RtspClient client = new RtspClient();
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        client.sender = new MessageSender();
        client.sender.outputStream = sent;
        client.userAgent = "player";
        client.credentials = new UserInfo("ada", "secret");
        client.requestSender.registerRequest(client.requestSender.createRequest(2, null, Map.of(), Uri.parse("rtsp://cam.test/live")));

        redirect(client, 0, "rtsp://other.test/live");
        // The first location carries no user info, so the credentials set earlier are dropped
        // instead of going on to the new host.
        assertNull(client.credentials);
        assertEquals("rtsp://other.test/live", client.uri.toString());

        redirect(client, 1, "rtsp://bob:pw@third.test/live");
        assertEquals("bob", client.credentials.username);
        // The user info in the location becomes the credentials and is stripped from the stored
        // URI.
        assertEquals("rtsp://third.test/live", client.uri.toString());
        // The last message sent is a DESCRIBE to the stripped URI with CSeq 2 and no user info in
        // the request line.
        assertTrue(sent.toString().endsWith("DESCRIBE rtsp://third.test/live RTSP/1.0\r\nCSeq: 2\r\nUser-Agent: player\r\nAccept: application/sdp\r\n\r\n"));
    }

    /**
     * Feeds a 302 with the given CSeq and Location, ended by two empty lines, through a
     * DispatchRunnable that wraps the client, and runs it on the test thread.
     */
    static void redirect(RtspClient client, int sequence, String location) {
        new DispatchRunnable(9, new MediaPlayerWrapper(client), ImmutableList.copyOf(Arrays.asList(
                "RTSP/1.0 302 Found", "CSeq: " + sequence, "Location: " + location, "", ""))).run();
    }
}
