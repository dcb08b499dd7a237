// Stand-in for a Media3 renderer state holder (renamed).
package app.listener;

public final class RendererState {
    public SizeListener sizeListener;
}
