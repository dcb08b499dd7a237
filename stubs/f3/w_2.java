// Stand-in for Media3's SpeedChangingAudioProcessor (renamed); no audio is processed.
package f3;

public final class w_2 {
    public final x_2 c;

    public w_2(x_2 speed) {
        c = speed;
    }
}
