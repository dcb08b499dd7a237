// Stand-in for CameraX camera2-pipe-integration's camera lifecycle holder; the camera pipeline is not rebuilt.
package lifecycle;

public interface LifecycleHolder {}
