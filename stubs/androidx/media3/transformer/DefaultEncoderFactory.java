// Stand-in for Media3's DefaultEncoderFactory; no encoder is rebuilt.
package androidx.media3.transformer;

public final class DefaultEncoderFactory {
    public DefaultEncoderFactory(f0.o_2 builder) {
    }
}
