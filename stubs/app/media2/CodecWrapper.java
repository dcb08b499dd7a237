// Stand-in for Media3's DefaultCodec; no codec is rebuilt.
package app.media2;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public abstract class CodecWrapper {
    public MediaCodec.BufferInfo bufferInfo;
    public media.TrackFormat outputFormat;

    public abstract ByteBuffer getOutputData() throws ExportError;

    public abstract boolean maybeDequeueOutput(boolean last) throws ExportError;

    public abstract boolean isEnded();

    public abstract void release();

    public abstract void releaseOutputBuffer() throws ExportError;
}
