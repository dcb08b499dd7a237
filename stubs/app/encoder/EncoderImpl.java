// Stand-in for CameraX's EncoderImpl; the codec engine is not rebuilt.
package app.encoder;

import android.media.MediaCodec;

public final class EncoderImpl {
    public int state;
    public String tag = "Encoder";
    public Object input;
    public boolean stopPending;
    public boolean useStopInsteadOfFlush;
    public MediaCodec mediaCodec;
    public boolean codecReset;

    public void setState(int state) {
        this.state = state;
    }

    /**
     * releaseInternal, reset, start, stop and pause do nothing here; CameraX's EncoderImpl drives
     * its MediaCodec through them.
     */
    public void releaseInternal() {
    }

    public void reset() {
    }

    public void start() {
    }

    public void stop() {
    }

    public void pause() {
    }
}
