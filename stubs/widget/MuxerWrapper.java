// Stand-in for Media3's muxer wrapper as CameraX drives it (also AppCompat's TintInfo); the muxer is not rebuilt.
package widget;

public final class MuxerWrapper {
    public boolean started, released;
    public Object sink;

    public void stop() {
        released = true;
    }
}
