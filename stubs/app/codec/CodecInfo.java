// Stand-in for Media3's MediaCodecInfo (renamed).
package app.codec;

import android.media.MediaCodecInfo;

public class CodecInfo {
    public MediaCodecInfo.CodecCapabilities capabilities;
}
