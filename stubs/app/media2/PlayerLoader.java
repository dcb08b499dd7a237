// Stand-in for Media3's ExoPlayerAssetLoader; the transcoding engine is not rebuilt.
package app.media2;

import android.content.Context;

public final class PlayerLoader implements Loader {
    public PlayerLoader(Context context, v5.z_2 item, LoaderListener listener, datasource.SourceFactory sources, Object sessionId) {
    }
}
