// Stand-in for camera-camera2-pipe's DurationNs (renamed).
package f0;

public final class e_2 {
    public long a;
}
