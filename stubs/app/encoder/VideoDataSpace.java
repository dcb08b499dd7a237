// Stand-in for CameraX's VideoEncoderDataSpace (renamed).
package app.encoder;

public final class VideoDataSpace {
    public static final VideoDataSpace UNSPECIFIED = new VideoDataSpace();
    public static final VideoDataSpace FALLBACK = new VideoDataSpace();
}
