// Stand-in for CameraX camera2-pipe's thread configuration; the camera pipeline is not rebuilt.
package core;

public interface ThreadConfig {}
