// Stand-in for Media3's DefaultMuxer.Factory: the MIME types the platform muxer takes.
package androidx.media3.transformer;

import androidx.media3.muxer.Muxer;


public final class DefaultMuxer {
    public static final class Factory implements Muxer.Factory {
        public final Muxer.Factory a = t -> collect.ImmutableList.asList(1, new Object[] {t == 2 ? "video/avc" : "audio/mp4a-latm"});

        @Override
        public collect.ImmutableArrayList a(int trackType) {
            return a.a(trackType);
        }
    }
}
