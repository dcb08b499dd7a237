// Stand-in for CameraX camera2-pipe's RequestBuilder; the camera pipeline is not rebuilt.
package session;

public interface RequestBuilder {}
