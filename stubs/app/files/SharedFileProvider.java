// Stand-in for AndroidX core's FileProvider (renamed): maps files under the app's cache and files folders to content URIs and opens them.
package app.files;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class SharedFileProvider extends ContentProvider {
    /**
     * Four fixed names, each mapped to a whole directory; AndroidX's FileProvider reads root names
     * and subpaths from its XML paths resource.
     */
    static final String[] ROOTS = {"cache", "files", "external_cache", "external_files"};

    static File root(Context context, String name) {
        File dir = switch (name) {
            case "cache" -> context.getCacheDir();
            case "files" -> context.getFilesDir();
            case "external_cache" -> context.getExternalCacheDir();
            case "external_files" -> context.getExternalFilesDir(null);
            default -> null;
        };
        try {
            return dir != null ? dir.getCanonicalFile() : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static Uri getUriForFile(Context context, String authority, File file) {
        try {
            String path = file.getCanonicalPath();
            for (String name : ROOTS) {
                File dir = root(context, name);
                if (dir != null && path.startsWith(dir.getPath() + File.separator)) {
                    // A file cache/images/a b.png becomes the path cache/images/a%20b.png: root
                    // name first, then the relative path with its slashes kept.
                    return new Uri.Builder().scheme("content").authority(authority).appendPath(name)
                            .appendEncodedPath(Uri.encode(path.substring(dir.getPath().length() + 1), "/")).build();
                }
            }
        } catch (IOException e) {
            // falls through to the refusal below
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + file);
    }

    File fileFor(Uri uri) throws FileNotFoundException {
        String path = uri.getPath();
        String name = uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
        File dir = root(getContext(), name);
        try {
            File file = dir != null ? new File(dir, path.substring(name.length() + 2)).getCanonicalFile() : null;
            if (file != null && file.getPath().startsWith(dir.getPath() + File.separator)) {
                return file;
            }
        } catch (IOException | IndexOutOfBoundsException e) {
            // refused below
        }
        throw new FileNotFoundException("No shared file for " + uri);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            File file = fileFor(uri);
            // The projection is ignored and both columns are always returned; FileProvider returns
            // only the requested columns.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, 1);
            cursor.addRow(new Object[]{file.getName(), file.length()});
            return cursor;
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        int dot = name != null ? name.lastIndexOf('.') : -1;
        String type = dot >= 0 ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase()) : null;
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Nothing is deleted here; FileProvider deletes the file and returns 1 when that succeeds.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
