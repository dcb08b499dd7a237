// Stand-in for Media3's ColorInfo.
package media;

public final class ColorSpec {
    public static final ColorSpec SDR = new ColorSpec(1, 2, 3, null, 8, 8);
    public final int transfer;

    public ColorSpec(int space, int range, int transfer, byte[] hdrInfo, int lumaBits, int chromaBits) {
        // Only the transfer is kept; Media3's ColorInfo also keeps space, range, HDR data and bit
        // depths.
        this.transfer = transfer;
    }

    public static boolean isHdr(ColorSpec color) {
        return color != null && (color.transfer == 6 || color.transfer == 7);
    }
}
