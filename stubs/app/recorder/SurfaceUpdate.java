// Stand-in for a CameraX surface update listener (renamed).
package app.recorder;

public interface SurfaceUpdate {
}
