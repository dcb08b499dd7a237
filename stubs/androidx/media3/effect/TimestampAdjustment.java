// Stand-in for Media3's TimestampAdjustment effect; no frame is processed.
package androidx.media3.effect;

import androidx.media3.common.audio.SpeedProvider;


public final class TimestampAdjustment {
    public TimestampAdjustment(n1.v_2 adjuster, SpeedProvider speed) {
    }
}
