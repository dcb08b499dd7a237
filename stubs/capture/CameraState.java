// Stand-in for CameraX's CameraState (renamed).
package capture;

public interface CameraState {}
