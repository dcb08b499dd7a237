// Stand-in for camera-camera2-pipe's initial camera status (renamed).
package h0;

public final class k {
    public static final k a = new k();
}
