package com.lorsazo.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public final class SharedKeyProviderTest {
    @Test
    public void theKeyPathServesTheStoredKeyAndOtherPathsNothing() {
        var app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
            .putString("flutter.vless_device_id", "d1").putString("flutter.vless_key", "k1").commit();
        var provider = Robolectric.setupContentProvider(SharedKeyProvider.class, "com.lorsazo.chat.key");

        var cursor = provider.query(Uri.parse("content://com.lorsazo.chat.key/key"), null, null, null, null);
        cursor.moveToFirst();
        assertEquals("d1", cursor.getString(0));
        assertEquals("k1", cursor.getString(1));
        assertNull(provider.query(Uri.parse("content://com.lorsazo.chat.key/key/x"), null, null, null, null));
        assertNull(provider.query(Uri.parse("content://com.lorsazo.chat.key/other"), null, null, null, null));
    }
}
