// Stand-in for camera-camera2-pipe's DurationNs.
package androidx.camera.camera2.pipe;

public final class DurationNs {
    public long a;
}
