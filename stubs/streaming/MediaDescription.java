// Stand-in for Media3's RTSP MediaDescription; RTSP streaming is not rebuilt.
package streaming;

public final class MediaDescription {
    public RtpMap rtpMap;

    public static final class RtpMap {
        public String encoding;
    }
}
