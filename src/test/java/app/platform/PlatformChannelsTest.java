/*
 * Exercises the app's platform channels under Robolectric through the Dart helper, which calls a
 * channel method as the Flutter side would and unwraps the reply. Each test first sets up emulated
 * system state: an exit record in the activity manager, a contacts cursor in the content resolver,
 * a local provider under the media authority, a ringer mode, or files in and beside the cache
 * directory. It then checks what the channel returns or which system calls it made. Every test
 * starts a fresh MainActivity, and all channel names are built from the shared P prefix.
 */
package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;

import app.call.RingtoneState;

import com.lorsazo.chat.Dart;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public final class PlatformChannelsTest {
    /**
     * Prefix of every channel name the tests call; the short channel name is appended to it, as in
     * P + "diagnostics".
     */
    static final String P = "com.lorsazo.chat/";

    /**
     * The Robolectric application that both the test and the activity use, so the system services
     * shadowed here are the ones the channels read.
     */
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void diagnosticsListTheProcessExitsAndTheMemoryClass() {
        Dart dart = Dart.start();
        // Adds exactly one exit record for the app's process, so "exits" has one entry, whose
        // description and reason are read back below.
        shadowOf(app().getSystemService(ActivityManager.class)).addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder()
            .setProcessName("com.lorsazo.chat").setReason(10).setDescription("crash").setTimestamp(1234).build());
        List exits = (List) dart.call(P + "diagnostics", "exits", null).value;
        assertEquals(1, exits.size());
        assertEquals("crash", ((Map) exits.get(0)).get("description"));
        // The reason comes back as an Integer equal to the value given to the builder.
        assertEquals(10, ((Map) exits.get(0)).get("reason"));
        // Only the keys of the "memory" reply are compared, because lowRam and the memory class
        // depend on the emulated device; the values in this Map.of only serve to build the key
        // set.
        assertEquals(Map.of("lowRam", false, "class", 16).keySet(), ((Map) dart.call(P + "diagnostics", "memory", null).value).keySet());
    }

    @Test
    public void phonebookListsTheContactsOnlyWithThePermission() {
        Dart dart = Dart.start();
        RoboCursor contacts = new RoboCursor();
        contacts.setColumnNames(List.of(Phone.DISPLAY_NAME, Phone.NUMBER));
        contacts.setResults(new Object[][] {{"Ada", "+31 20 555 0101"}});
        // Any query on Phone.CONTENT_URI now gets this one-row cursor, whether or not the
        // permission is held.
        shadowOf(app().getContentResolver()).setCursor(Phone.CONTENT_URI, contacts);
        // Without READ_CONTACTS the list is empty rather than an error, even though the cursor has
        // a row.
        assertEquals(List.of(), dart.call(P + "phonebook", "list", null).value);
        shadowOf(app()).grantPermissions("android.permission.READ_CONTACTS");
        assertEquals(List.of(Map.of("name", "Ada", "phone", "+31 20 555 0101")), dart.call(P + "phonebook", "list", null).value);
    }

    /** The media store's notification sounds: one internal sound. */
    public static final class Sounds extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * The cursor takes whatever columns the caller projected, so the four-value row must meet
         * a four-column projection. Only paths starting with /internal get the row, so the
         * external volume lists nothing. The row's first value, 7, is the id that ends the ding
         * URI.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getPath().startsWith("/internal")) cursor.addRow(new Object[] {7L, "Ding", "Ding", "ding"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void soundsListPlayAndStopTheNotificationSounds() {
        Dart dart = Dart.start();
        // Registers Sounds under the "media" authority, so the channel's MediaStore queries reach
        // it.
        Robolectric.setupContentProvider(Sounds.class, "media");
        Uri ding = Uri.parse("content://media/internal/audio/media/7");
        // The listed uri is internal/audio/media followed by the row id 7, and the title comes
        // from the row.
        assertEquals(List.of(Map.of("title", "Ding", "uri", ding.toString())), dart.call(P + "sounds", "list", null).value);

        // ShadowMediaPlayer can only prepare a data source it has media info for; this gives the
        // ding URI a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), ding), new ShadowMediaPlayer.MediaInfo(1000, 0));
        dart.call(P + "sounds", "play", Map.of("uri", ding.toString()));
        // "play" leaves a current ringtone in RingtoneState, and "stop" clears it again.
        assertNotNull(RingtoneState.current);
        dart.call(P + "sounds", "stop", null);
        assertNull(RingtoneState.current);
        // Only content URIs play.
        dart.call(P + "sounds", "play", Map.of("uri", "file:///sdcard/x.ogg"));
        // Stays null because a file URI is refused before anything plays.
        assertNull(RingtoneState.current);
        app().getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        // Vibrate mode counts as silent for "ringerSilent".
        assertEquals(true, dart.call(P + "sounds", "ringerSilent", null).value);
        assertEquals(false, dart.call(P + "platform", "playServices", null).value);
    }

    @Test
    public void mediaSaverSavesAndSharesOnlyTheAppsOwnFiles() throws Exception {
        Dart dart = Dart.start();
        // clip sits inside the cache directory, while outside has the same name one level up,
        // beside the cache rather than in it.
        File clip = new File(app().getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[] {1, 2, 3});
        File outside = new File(app().getCacheDir().getParentFile(), "clip.mp4");
        Files.write(outside.toPath(), new byte[] {1});

        assertEquals(true, dart.call(P + "media_saver", "saveToGallery",
            Map.of("path", clip.getPath(), "name", "clip.mp4", "mimeType", "video/mp4")).value);
        // The save appears as the first insert the shadow content resolver recorded, and its
        // values carry the display name and relative path checked next.
        ContentValues saved = shadowOf(app().getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("clip.mp4", saved.get(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("Movies/Most", saved.get(MediaStore.MediaColumns.RELATIVE_PATH));
        // A path is judged by where it points: cache/../clip.mp4 is outside.
        assertEquals(false, dart.call(P + "media_saver", "saveToGallery",
            Map.of("path", app().getCacheDir() + "/../clip.mp4", "name", "x.mp4", "mimeType", "video/mp4")).value);

        assertEquals(true, dart.call(P + "media_saver", "share", Map.of("path", clip.getPath(), "mimeType", "video/mp4")).value);
        // "share" starts a chooser, and the send intent itself is wrapped in the chooser's
        // EXTRA_INTENT.
        Intent send = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The stream is a FileProvider content URI for cache/clip.mp4, not the file path.
        assertEquals("content://com.lorsazo.chat.fileProvider.com.crazecoder.openfile/cache/clip.mp4", uri.toString());
        // Reading through the URI yields the 3 bytes written above, so the provider maps it back
        // to the cache file.
        assertEquals(3, app().getContentResolver().openInputStream(uri).readAllBytes().length);
        // The file beside the cache is refused; no mimeType is passed here.
        assertEquals(false, dart.call(P + "media_saver", "share", Map.of("path", outside.getPath())).value);
    }
}
