// Stand-in for Media3's RtspTrackTiming parser (renamed); RTSP streaming is not rebuilt, so no timing is read.
package rtsp;

import android.net.Uri;

import collect.ImmutableArrayList;

public final class TrackTimingParser {
    public static ImmutableArrayList parse(Uri sessionUri, String rtpInfo) {
        return ImmutableArrayList.EMPTY;
    }
}
