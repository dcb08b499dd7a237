// Stand-in for CameraX camera2-pipe-integration's workarounds; the camera pipeline is not rebuilt.
package workaround;

public interface Workarounds {}
