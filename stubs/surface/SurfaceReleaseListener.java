// Stand-in for CameraX DefaultSurfaceProcessor's input-surface release listener (renamed).
package surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import camera.RequestedSurface;
import gl.GlSurfaceProcessor;
import util.ValueConsumer;

/**
 * Unlike CameraX, the request's transformation listener is not cleared and no pending processor
 * release is checked.
 */
public final class SurfaceReleaseListener implements ValueConsumer {
    private final GlSurfaceProcessor processor;
    private final SurfaceTexture surfaceTexture;
    private final Surface surface;

    public SurfaceReleaseListener(GlSurfaceProcessor processor, RequestedSurface request, SurfaceTexture surfaceTexture, Surface surface) {
        this.processor = processor;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        processor.inputSurfaceCount--;
    }
}
