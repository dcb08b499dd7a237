/*
 * Collects the stream URIs of a send or send-multiple intent. It then starts a background thread
 * that runs SharedFilesLoader with those URIs, the shared text and the application context.
 */
package core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.share.SharedFilesLoader;

import java.util.ArrayList;

/** Hands files and text shared into the app to the share loader. */
public final class IntentRouter {
    public static void handleIntent(Activity activity, Intent intent) {
        String action = intent.getAction();
        // A send that carries only text leaves this list empty, and the loader still starts with
        // the text.
        ArrayList<Uri> uris = new ArrayList<>();
        if (Intent.ACTION_SEND.equals(action)) {
            Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (uri != null) uris.add(uri);
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            ArrayList<Uri> list = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (list != null) uris.addAll(list);
        } else {
            // Any other action, such as a plain launch, starts no loader.
            return;
        }
        // Copying reads other apps' content: off the main thread.
        new Thread(new SharedFilesLoader(uris, activity.getApplicationContext(),
                intent.getStringExtra(Intent.EXTRA_TEXT), 1)).start();
    }
}
