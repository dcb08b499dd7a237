// Stand-in for CameraX camera2-pipe-integration's image capture configuration; the camera pipeline is not rebuilt.
package control;

public final class ImageCaptureConfig {
    public ImageCaptureConfig(CameraHandle cameraHandle, FlashControl flashControl, ZoomBinding zoomBinding) {
    }
}
