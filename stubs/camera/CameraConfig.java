// Stand-in for CameraX camera2-pipe's CameraGraph.Config; the camera pipeline is not rebuilt.
package camera;

import java.util.Collection;

public final class CameraConfig {
    public String cameraId;
    public int sessionMode;
    public Collection defaultListeners;
}
