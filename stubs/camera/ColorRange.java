// Stand-in for CameraX's DynamicRange (renamed).
package camera;

public class ColorRange {
    public final int encoding;
    public final int bitDepth;

    public ColorRange(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }

    // Encodings above 2 are the fully specified HDR ones (1 is SDR, 2 unspecified HDR).
    public boolean isTenBitHdr() {
        return encoding > 2 && bitDepth == 10;
    }
}
