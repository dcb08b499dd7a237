// Stand-in for Media3's single-input video graph factory; no frame is processed.
package effect;

public final class EffectGraphFactory implements media.FrameProcessorFactory {
    public EffectGraphFactory(media.ProcessorConfig config) {
    }
}
