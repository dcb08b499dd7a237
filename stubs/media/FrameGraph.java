// Stand-in for Media3's VideoGraph.
package media;

public interface FrameGraph {
    void initialize() throws FrameProcessingException;

    void registerInput(int index) throws FrameProcessingException;

    boolean isInputEnded();

    void release();
}
