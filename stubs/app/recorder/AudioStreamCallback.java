// Stand-in for CameraX's AudioStream callback (renamed).
package app.recorder;

public interface AudioStreamCallback {
}
