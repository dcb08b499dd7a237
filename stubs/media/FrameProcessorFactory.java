// Stand-in for Media3's VideoFrameProcessor.Factory.
package media;

public interface FrameProcessorFactory {
}
