// Stand-in for Media3's performance point adapter (renamed); platform points are used as they are.
package app.codec;

import android.media.MediaCodecInfo;

public final class PerformancePoints {
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint asPerformancePoint(MediaCodecInfo.VideoCapabilities.PerformancePoint point) {
        return point;
    }
}
