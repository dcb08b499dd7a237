// Stand-in for Media3's MuxerWrapper (renamed); no muxer is rebuilt.
package app.media2;

import androidx.media3.muxer.Muxer;
import androidx.media3.transformer.FallbackListener;


public final class a1_2 {
    public final String path;
    public final Muxer.Factory muxerFactory;

    public a1_2(String path, Muxer.Factory muxerFactory, FallbackListener listener, int mode, Object unused) {
        this.path = path;
        this.muxerFactory = muxerFactory;
    }
}
