// Stand-in for Media3's RtspMediaTrack; RTSP streaming is not rebuilt.
package streaming;

import android.net.Uri;

public final class TrackInfo {
    public PayloadFormat payloadFormat;

    public TrackInfo(rtsp.RtspHeaders headers, MediaDescription description, Uri uri) {
    }
}
