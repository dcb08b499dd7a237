/*
 * Runs one query over the phone-number table, fetching only the display name and the number,
 * sorted by name. Each row becomes an immutable map, so a contact with three numbers yields three
 * entries.
 */
package app.call;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Reads the phone book: one {name, phone} map per phone number, by name. */
public abstract class ContactsReader {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static List read(Context context) {
        ArrayList list = new ArrayList();
        try (Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, Phone.DISPLAY_NAME + " ASC")) {
            // A null cursor gives an empty list; try-with-resources skips closing a null resource.
            while (cursor != null && cursor.moveToNext()) {
                list.add(MapsKt.mapOf(new Pair[]{new Pair("name", cursor.getString(0)), new Pair("phone", cursor.getString(1))}));
            }
        }
        return list;
    }
}
