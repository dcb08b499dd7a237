// Stand-in for Media3's DefaultEncoderFactory and its builder; no encoder is rebuilt.
package androidx.media3.transformer;

import android.content.Context;

public final class DefaultEncoderFactory {
    public DefaultEncoderFactory(DefaultEncoderFactory.Builder builder) {
    }

    public static final class Builder {
        public VideoEncoderSettings v;
        public boolean s;

        public Builder(Context context) {
        }
    }
}
