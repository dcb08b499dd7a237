// Stand-in for CameraX camera2-pipe-integration's output sizes; the camera pipeline is not rebuilt.
package streams;

public interface OutputSizes {}
