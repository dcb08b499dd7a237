// Stand-in for CameraX camera2-pipe's 3A control state; the camera pipeline is not rebuilt.
package state;

public final class ControlState {
}
