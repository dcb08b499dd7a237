// Stand-in for camera-camera2-pipe's CameraId.
package androidx.camera.camera2.pipe;

public final class CameraId {
    public static String b(String value) {
        return "CameraId(value=" + value + ")";
    }
}
