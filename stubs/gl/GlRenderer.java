// Stand-in for CameraX's OpenGlRenderer (renamed); the GL renderer is not rebuilt, so drawing calls do nothing.
package gl;

import android.view.Surface;

import camera.ColorRange;
import glutil.TextureFormat;

public class GlRenderer {
    public boolean initialized;
    public Thread glThread;
    public TextureFormat inputFormat = TextureFormat.DEFAULT;
    public int externalTexture;

    /**
     * Skips CameraX's EGL setup and its already-initialized check.
     */
    public void init(ColorRange dynamicRange) {
        glThread = Thread.currentThread();
        initialized = true;
    }

    public void registerOutputSurface(Surface surface) {}

    public void unregisterSurface(Surface surface, boolean makeCurrent) {}

    public void useTexture(int textureId) {}
}
