// Stand-in for CameraX's CaptureConfig (renamed).
package app.camera;

public final class CaptureConfig {
    public Object sessionCallback;
}
