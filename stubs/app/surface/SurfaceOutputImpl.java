// Stand-in for CameraX's SurfaceOutputImpl (renamed).
package app.surface;

public final class SurfaceOutputImpl extends SurfaceOutputBase {
}
