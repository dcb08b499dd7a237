// Stand-in for Media3's VideoSampleExporter input; no frame is processed.
package app.media2;

public final class FrameSampleInput implements SampleInput {
    public FrameSampleInput(media.FrameGraph graph, int index, Object frameInfo) {
    }
}
