// Stand-in for a Media3 codec record; no codec is rebuilt.
package codec;

import android.media.MediaCodecInfo;

public class CodecRecord {
    public CodecRecord(int kind, MediaCodecInfo info, media.TrackFormat format, boolean secure) {
    }
}
