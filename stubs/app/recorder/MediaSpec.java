// Stand-in for CameraX's MediaSpec (renamed).
package app.recorder;

public final class MediaSpec {
    public VideoSpec videoSpec;
}
