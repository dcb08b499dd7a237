// Stand-in for Media3's RtspLoaderWrapper; RTSP streaming is not rebuilt.
package streaming;

public final class TrackLoader {
    public final TrackInfo track;
    public final Task task = new Task();

    public TrackLoader(StreamPeriod period, TrackInfo track, int index, Object channelFactory) {
        this.track = track;
    }

    public static final class Task {
        public void start(PayloadFormat format, listener.SessionErrorListener listener, int flags) {
        }
    }
}
