// Stand-in for CameraX's SurfaceRequest.TransformationInfo (renamed).
package camera;

public class TransformInfo {
    public boolean hasCameraTransform;
}
