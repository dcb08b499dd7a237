// Stand-in for Media3's ExtractorOutput.
package extractor;

public interface TrackSink {
    TrackWriter getVideoSink(int id, int type);

    void setSeekTable(SeekTable seekMap);

    void endTracks();
}
