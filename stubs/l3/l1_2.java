// Stand-in for Media3's TimestampAdjustment effect (renamed); no frame is processed.
package l3;

public final class l1_2 {
    public l1_2(n1.v_2 adjuster, f3.x_2 speed) {
    }
}
