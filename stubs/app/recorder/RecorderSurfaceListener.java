// Stand-in for CameraX's Recorder surface listener (renamed).
package app.recorder;

public final class RecorderSurfaceListener {
    public Recorder recorder;
}
