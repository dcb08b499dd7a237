// Stand-in for Media3's EncoderSelector.
package app.media2;

public interface EncoderSelector {
}
