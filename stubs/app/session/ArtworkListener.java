// Stand-in for a media session artwork listener.
package app.session;

import android.graphics.Bitmap;
import app.media.MediaMetadata;

public interface ArtworkListener {
    void onBitmap(Bitmap bitmap, MediaMetadata metadata);
}
