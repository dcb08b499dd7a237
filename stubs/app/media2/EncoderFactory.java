// Stand-in for Media3's Codec.EncoderFactory.
package app.media2;

public interface EncoderFactory {
}
