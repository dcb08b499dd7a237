// Stand-in for Media3's multi-input video graph factory; no frame is processed.
package compositor;

public final class CompositorFactory implements media.FrameProcessorFactory {
    public CompositorFactory(media.ProcessorConfig config) {
    }
}
