// Stand-in for CameraX's VideoSpec (renamed).
package app.recorder;

public interface VideoSpec {
}
