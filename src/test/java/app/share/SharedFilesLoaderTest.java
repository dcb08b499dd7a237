/*
 * Checks how files that another app shares into this app are copied into the cache and handed to
 * Dart over the share channel. OtherApp is a content provider whose query answers a name and a
 * size taken from the URI itself. file() registers that provider together with the bytes each URI
 * opens to. The first test launches with a SEND intent and polls "takePending"; the second sends
 * SEND_MULTIPLE to a running activity after "listen" and awaits the "shared" event.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import app.call.ShareBridge;

import com.lorsazo.chat.Dart;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public final class SharedFilesLoaderTest {
    static final String CHANNEL = "com.lorsazo.chat/share";

    /** Another app's files: the name is the last path segment, the size the "size" parameter. */
    public static final class OtherApp extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The row holds two values, so the loader's projection must ask for exactly two
            // columns, the name first and then the size; a URI without a size parameter gives a
            // null size.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[] {uri.getLastPathSegment(), uri.getQueryParameter("size")});
            return cursor;
        }

        /**
         * Every file reports text/plain, which the first test reads back as "mime".
         */
        @Override public String getType(Uri uri) { return "text/plain"; }

        @Override public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void noEngineListens() {
        // A channel left by an earlier test's engine (never detached) would take the files.
        ShareBridge.channel = null;
    }

    /**
     * Registers the provider again on each call, then binds this exact URI, query included, to an
     * input stream of content; only a URI registered here can be opened.
     */
    static Uri file(String path, String content) {
        Robolectric.setupContentProvider(OtherApp.class, "org.other.files");
        Uri uri = Uri.parse("content://org.other.files/" + path);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(content.getBytes()));
        return uri;
    }

    @Test
    public void aFileSharedIntoTheAppIsCopiedAndKeptUntilDartTakesIt() throws Exception {
        Dart dart = Dart.start(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_STREAM, file("notes.txt?size=5", "hello")).putExtra(Intent.EXTRA_TEXT, "look"));
        Map shared = null;
        // The copy runs off the test thread, so "takePending" is polled up to 200 times at 10 ms,
        // about two seconds, until it returns a map.
        for (int i = 0; i < 200 && shared == null; i++) {
            shared = (Map) dart.call(CHANNEL, "takePending", null).value;
            Thread.sleep(10);
        }
        assertEquals("look", shared.get("text"));
        // 5 bytes is under the limit, so tooLarge stays false.
        assertEquals(false, shared.get("tooLarge"));
        Map copied = (Map) ((List) shared.get("files")).get(0);
        assertEquals("notes.txt", copied.get("name"));
        assertEquals("text/plain", copied.get("mime"));
        File path = new File((String) copied.get("path"));
        // Copies land in a subdirectory of cache/share, one level below it, not directly in it.
        assertEquals(new File(dart.activity.getCacheDir(), "share"), path.getParentFile().getParentFile());
        assertEquals("hello", Files.readString(path.toPath()));
        // A second take returns null, because the pending share is handed over only once.
        assertNull(dart.call(CHANNEL, "takePending", null).value);
    }

    @Test
    public void onlyOtherAppsFilesUnderTheLimitAreCopiedUnderASafeName() {
        Dart dart = Dart.start();
        dart.call(CHANNEL, "listen", null);
        // Of these four URIs only the first is copied. big.bin declares 104857601 bytes, which is
        // over the limit, so it is dropped and sets tooLarge. The app's own files authority and
        // the plain file URI are not copied.
        ArrayList<Uri> uris = new ArrayList<>(List.of(file("a:b*c.txt", "x"), file("big.bin?size=104857601", "y"),
                Uri.parse("content://com.lorsazo.chat.files/own.txt"), Uri.parse("file:///sdcard/plain.txt")));
        dart.activity.onNewIntent(new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris));
        Map shared = (Map) dart.await(CHANNEL, "shared", 2_000).args;
        assertEquals(true, shared.get("tooLarge"));
        List files = (List) shared.get("files");
        assertEquals(1, files.size());
        // The colon and the asterisk in a:b*c.txt each become an underscore.
        assertEquals("a_b_c.txt", ((Map) files.get(0)).get("name"));
        assertTrue(new File((String) ((Map) files.get(0)).get("path")).exists());
    }
}
