// Stand-in for CameraX's SurfaceRequest.Result (renamed).
package camera;

public class SurfaceResult {
    public final int code;

    public SurfaceResult(int code) {
        this.code = code;
    }
}
