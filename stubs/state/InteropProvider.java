// Stand-in for CameraX camera2-pipe's Camera2 interop configuration; the camera pipeline is not rebuilt.
package state;

public final class InteropProvider {
    public Object value;
}
