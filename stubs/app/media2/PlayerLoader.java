// Stand-in for Media3's ExoPlayerAssetLoader; the transcoding engine is not rebuilt.
package app.media2;

import android.content.Context;

import androidx.media3.transformer.EditedMediaItem;

public final class PlayerLoader implements Loader {
    public PlayerLoader(Context context, EditedMediaItem item, LoaderListener listener, datasource.SourceFactory sources, Object sessionId) {
    }
}
