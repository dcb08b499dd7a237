/*
 * Tests the xray channel's install, installed, available and invoke methods, plus its sha checks.
 * install takes a zip and the expected SHA-256 of its bytes and only extracts it when the digest
 * matches. The files land under files/xray/<sha>, which installed and available then look up.
 * invoke passes a JSON request and answers a JSON reply that echoes it. A sha that is not well
 * formed is rejected as bad_request before the method is even matched.
 */
package app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lorsazo.chat.Dart;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public final class XrayTest {
    static final String XRAY = "com.lorsazo.chat/xray";

    @Test
    public void installChecksTheShaThenInvokeAnswersTheCoresReply() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File zip = new File(app.getCacheDir(), "xray.zip");
        // Each of the three entries holds its own name as bytes, which lets the extracted files be
        // identified by content.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : new String[] {"classes.dex", "libgojni.so", "README"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes());
            }
        }
        // Lower-case hex of the zip's SHA-256, the form the channel compares against.
        String sha = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(zip.toPath())));
        // Swapping every occurrence of the first character always changes it and keeps the string
        // 64 lower-case hex digits, so it passes the format check and fails the digest match.
        String other = sha.replace(sha.charAt(0), sha.charAt(0) == 'a' ? 'b' : 'a');
        Dart dart = Dart.start();

        assertEquals(false, dart.call(XRAY, "install", Map.of("sha", other, "path", zip.getPath())).value);
        assertEquals(true, dart.call(XRAY, "install", Map.of("sha", sha, "path", zip.getPath())).value);
        assertEquals(true, dart.call(XRAY, "installed", Map.of("sha", sha)).value);
        assertEquals(false, dart.call(XRAY, "installed", Map.of("sha", other)).value);
        // Extraction goes into a directory named after the sha.
        File dir = new File(app.getFilesDir(), "xray/" + sha);
        assertEquals("libgojni.so", Files.readString(new File(dir, "libgojni.so").toPath()));
        // Two of the three entries are kept, and libgojni.so is among them.
        assertEquals(2, dir.list().length);

        assertEquals(true, dart.call(XRAY, "available", Map.of("sha", sha)).value);
        // The reply's "request" field echoes the request string sent.
        String reply = (String) dart.call(XRAY, "invoke", Map.of("sha", sha, "request", "{\"ping\":1}")).value;
        assertEquals("{\"ping\":1}", new JSONObject(reply).getString("request"));
    }

    @Test
    public void aMalformedShaIsABadRequestWhateverTheMethod() {
        Dart dart = Dart.start();
        for (String method : new String[] {"install", "invoke", "nope"}) {
            // "ABC" is rejected as bad_request for every method, including an unknown one, so the
            // sha check comes before dispatch.
            assertEquals("bad_request", dart.call(XRAY, method, Map.of("sha", "ABC", "path", "/x")).code);
        }
        // With no arguments at all, the sha is also a bad request.
        assertEquals("bad_request", dart.call(XRAY, "installed", null).code);
        // A well-formed sha gets past the check, and the unknown method then answers
        // notImplemented.
        assertTrue(dart.call(XRAY, "nope", Map.of("sha", "0".repeat(64))).kind.equals("notImplemented"));
    }
}
