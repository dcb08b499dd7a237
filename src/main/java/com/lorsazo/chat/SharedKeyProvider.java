/*
 * Answers content queries on exactly the path "key" with a one-row cursor. Every other path gets
 * null, and inserts, updates, deletes and type lookups do nothing. The row is rebuilt from the
 * Flutter preferences file and the package manager on every query, so it always reflects current
 * values.
 */
package com.lorsazo.chat;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


/** Exposes the device id and key Flutter saved to SharedPreferences ("FlutterSharedPreferences"),
 * plus the app version, under the "key" path. */
public final class SharedKeyProvider extends ContentProvider {
    public static final String[] COLUMNS = {"device", "key", "version"};

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Comparing the whole segment list rejects both an empty path and longer paths such as
        // "key/x".
        if (!Intrinsics.areEqual(uri.getPathSegments(), CollectionsKt.listOf("key"))) return null;
        var context = getContext();
        if (context == null) return null;

        var prefs = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
        var cursor = new MatrixCursor(COLUMNS, 1);
        String deviceId = null;
        try {
            // A value stored under this key with a non-string type throws ClassCastException. That
            // leaves the column null instead of failing the query.
            deviceId = prefs.getString("flutter.vless_device_id", null);
        } catch (ClassCastException ignored) {}
        String key = null;
        try {
            key = prefs.getString("flutter.vless_key", null);
        } catch (ClassCastException ignored) {}
        String version = null;
        try {
            // NameNotFoundException leaves the version column null.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {}
        // Missing values stay null, so the cursor always holds exactly one row, even when nothing
        // was ever saved.
        cursor.addRow(new Object[]{deviceId, key, version});
        return cursor;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
