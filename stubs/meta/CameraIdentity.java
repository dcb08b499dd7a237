// Stand-in for CameraX camera2-pipe-integration's CameraId; the camera pipeline is not rebuilt.
package meta;

public final class CameraIdentity {
    public String value;
}
