// Stand-in for Media3's AssetLoader.Factory; the transcoding engine is not rebuilt.
package app.media2;

import android.os.Looper;

public interface LoaderFactory {
    Loader create(v5.z_2 item, Looper looper, LoaderListener listener, config.LoaderConfig config);
}
