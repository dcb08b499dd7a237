// Stand-in for CameraX's muxer writeSampleData call; the muxer is not rebuilt.
package muxer;

import android.media.MediaCodec;
import app.media.ResourceHolder;
import java.nio.ByteBuffer;

public final class WriteSampleTask {
    public WriteSampleTask(ResourceHolder muxer, int trackIndex, ByteBuffer buffer, MediaCodec.BufferInfo info) {
    }

    /**
     * Writes nothing, unlike the CameraX muxer, which writes the sample.
     */
    public void execute() {
    }
}
