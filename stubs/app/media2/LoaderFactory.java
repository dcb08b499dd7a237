// Stand-in for Media3's AssetLoader.Factory; the transcoding engine is not rebuilt.
package app.media2;

import android.os.Looper;

import androidx.media3.transformer.EditedMediaItem;

public interface LoaderFactory {
    Loader create(EditedMediaItem item, Looper looper, LoaderListener listener, config.LoaderConfig config);
}
