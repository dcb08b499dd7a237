// Stand-in for Media3 muxer's metadata sink.
package sink;

public interface SampleSink {
    void submit(Object metadata);
}
