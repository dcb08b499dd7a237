// Stand-in for Media3's DecoderInputBuffer.
package buffer;

import java.nio.ByteBuffer;

public final class OutputBuffer {
    public ByteBuffer data;
    public long timeUs;
    public int flags;

    /**
     * The mode is ignored here, while Media3 keeps it to decide how data is replaced when it is
     * too small.
     */
    public OutputBuffer(int mode) {
    }
}
