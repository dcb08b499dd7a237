// Stand-in for Media3's VideoEncoderSettings (renamed); no encoder is rebuilt.
package app.media2;

public final class q1_2 {
    public q1_2(int bitrate, int bitrateMode, int profile, int level, float iFrameInterval, int operatingRate,
            int priority, long repeatFrameUs, int a, int b, int c) {
    }
}
