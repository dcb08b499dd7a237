// Stand-in for Media3 Transformer's encoder filter (renamed).
package transform;

import android.media.MediaCodecInfo;

public interface CodecFilter {
    int supportsCodec(MediaCodecInfo info);
}
