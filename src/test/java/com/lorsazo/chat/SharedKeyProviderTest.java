/*
 * Checks that a query on the key provider's /key path returns one row whose device and key come
 * from the FlutterSharedPreferences entries stored under the "flutter."-prefixed names, along with
 * version "1.0", and that any other path returns null.
 */
package com.lorsazo.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public final class SharedKeyProviderTest {
    @Test
    public void keyAnswersTheStoredDeviceAndKeyOtherPathsNothing() {
        Dart dart = Dart.start();
        // commit writes synchronously, so the provider already sees these values on the next
        // query.
        dart.activity.getSharedPreferences("FlutterSharedPreferences", 0).edit()
            .putString("flutter.vless_device_id", "dev-1").putString("flutter.vless_key", "k3y").commit();
        ContentResolver resolver = dart.activity.getContentResolver();
        try (Cursor row = resolver.query(Uri.parse("content://com.lorsazo.chat.key/key"), null, null, null, null)) {
            row.moveToFirst();
            assertEquals("dev-1", row.getString(row.getColumnIndex("device")));
            assertEquals("k3y", row.getString(row.getColumnIndex("key")));
            assertEquals("1.0", row.getString(row.getColumnIndex("version")));
            assertEquals(1, row.getCount());
        }
        // A deeper path and a different path both return null rather than an empty cursor.
        assertNull(resolver.query(Uri.parse("content://com.lorsazo.chat.key/key/x"), null, null, null, null));
        assertNull(resolver.query(Uri.parse("content://com.lorsazo.chat.key/other"), null, null, null, null));
    }
}
