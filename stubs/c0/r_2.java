// Stand-in for camera-camera2-pipe's CameraId (renamed).
package c0;

public final class r_2 {
    public static String b(String value) {
        return "CameraId(value=" + value + ")";
    }
}
