/*
 * Runnable that performs one of two jobs chosen by mode, using seven untyped fields whose meaning
 * depends on that mode. Mode 0 forwards the fields to EntryDispatcher.dispatch as state nodes,
 * shared values and a map entry. Any other mode treats them as image bytes, a target file, a
 * ClipboardPlugin, a ContentResolver, a ClipboardManager and a Flutter MethodChannel result. That
 * second path decodes the bytes, re-encodes them as PNG, writes the file, puts its content URI on
 * the clipboard and reports success or an error through the result.
 */
package app.dispatch;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import app.files.SharedFileProvider;
import app.plugin.ClipboardPlugin;
import app.share.SharedValue;
import app.state.StateNode;

import kotlin.jvm.internal.Intrinsics;

public final class ImageClipboardTask implements Runnable {
    public final int mode;
    public final Object data;
    public final Object file;
    public final Object plugin;
    public final Object resolver;
    public final Object clipboard;
    public final Object result;

    /**
     * Argument order must match what run() casts for the chosen mode; a wrong type shows up as a
     * ClassCastException only when run() executes.
     */
    public ImageClipboardTask(Object data, Object file, Object plugin, Object resolver, Object clipboard, Object result, int mode) {
        this.mode = mode;
        this.data = data;
        this.file = file;
        this.plugin = plugin;
        this.resolver = resolver;
        this.clipboard = clipboard;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((EntryDispatcher) data).dispatch((StateNode) file, (StateNode) plugin, (SharedValue) resolver, (SharedValue) clipboard, (Map.Entry) result);
                return;
            default:
                byte[] finalPng = (byte[]) data;
                File tempFile = (File) file;
                ClipboardPlugin plugin = (ClipboardPlugin) this.plugin;
                ContentResolver resolver = (ContentResolver) this.resolver;
                ClipboardManager clipboardManager = (ClipboardManager) this.clipboard;
                MethodChannel.Result result = (MethodChannel.Result) this.result;

                try {
                    // Re-encode the image as PNG, write it to the file and put its content URI on the clipboard.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(finalPng, 0, finalPng.length);
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // Bytes that cannot be decoded give a null bitmap, so this call throws and the
                    // catch reports "Failed to write image".
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

                    // Opening the file this way replaces any contents it already had.
                    FileOutputStream fos = new FileOutputStream(tempFile);
                    try {
                        outputStream.writeTo(fos);
                    } catch (Throwable th) {
                        // On a write failure, closeFinally closes the stream before the original
                        // error is rethrown. On success the stream is closed just below.
                        kotlin.io.CloseableKt.closeFinally(fos, th);
                        throw th;
                    }

                    fos.close();

                    Context localContext = plugin.context;

                    // A missing plugin context throws here, and the catch below reports it as an
                    // error.
                    if (localContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }

                    Context localContext2 = plugin.context;

                    if (localContext2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }

                    String authority = localContext2.getPackageName();
                    // The authority is the package name plus ".provider".
                    Uri fileUri = SharedFileProvider.getUriForFile(localContext, authority + ".provider", tempFile);

                    // The clip label is "image.png", and success is reported only after the
                    // clipboard holds the URI.
                    clipboardManager.setPrimaryClip(ClipData.newUri(resolver, "image.png", fileUri));
                    result.success(null);
                } catch (Exception exception) {
                    // Any exception from decoding through clipboard setup ends here, with code
                    // "Error" and the exception's message as details.
                    result.error("Error", "Failed to write image", exception.getMessage());
                }
        }
    }

}
