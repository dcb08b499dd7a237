// Stand-in for Media3's SampleQueue.
package chunk;

public interface SampleBuffer extends extractor.TrackWriter {
}
