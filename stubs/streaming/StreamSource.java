// Stand-in for Media3's RtspMediaSource; RTSP streaming is not rebuilt.
package streaming;

public final class StreamSource {
    public long durationUs;
    public boolean seekable;
    public boolean live;
    public boolean placeholder;

    public void refreshTimeline() {
    }
}
