// Stand-in for CameraX's camera state observer (renamed).
package capture;

public interface StateObserver {
    void onStateChanged(CameraState state);
}
