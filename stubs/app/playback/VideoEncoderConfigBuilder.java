// Stand-in for CameraX's VideoEncoderConfig builder (renamed); the builder is its own product.
package app.playback;

import app.encoder.VideoEncoderConfig;

public final class VideoEncoderConfigBuilder extends VideoEncoderConfig {
    public VideoEncoderConfig build() {
        // This returns the builder object itself, so later changes to it show in the built config,
        // unlike CameraX's builder, which returns a separate value.
        return this;
    }
}
