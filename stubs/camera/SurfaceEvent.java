// Stand-in for CameraX's SurfaceOutput.Event (renamed).
package camera;

import gl.OutputSurface;

public class SurfaceEvent {
    public final OutputSurface output;

    public SurfaceEvent(OutputSurface output) {
        this.output = output;
    }
}
