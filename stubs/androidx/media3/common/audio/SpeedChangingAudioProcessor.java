// Stand-in for Media3's SpeedChangingAudioProcessor; no audio is processed.
package androidx.media3.common.audio;

public final class SpeedChangingAudioProcessor {
    public final SpeedProvider c;

    public SpeedChangingAudioProcessor(SpeedProvider speed) {
        c = speed;
    }
}
