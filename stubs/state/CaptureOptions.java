// Stand-in for CameraX's CaptureConfig with its option keys (renamed).
package state;

public class CaptureOptions {
    public static final String JPEG_QUALITY = "camerax.core.captureConfig.jpegQuality";
    public static final String ROTATION = "camerax.core.captureConfig.rotation";
    public Config config;

    public interface Config {
        Object retrieveOption(Object key, Object valueIfMissing);
    }
}
