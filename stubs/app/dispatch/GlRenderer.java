// Stand-in for CameraX's DualOpenGlRenderer (renamed); the GL renderer is not rebuilt.
package app.dispatch;

public class GlRenderer extends gl.GlRenderer {
    public int primaryTextureId;
    public int secondaryTextureId;
}
