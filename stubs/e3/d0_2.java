// Stand-in for Media3's LocalConfiguration (renamed).
package e3;

import android.net.Uri;

import java.util.List;

public final class d0_2 {
    public final Uri a;
    public final long e;

    public d0_2(Uri uri, String mime, Object drm, List streamKeys, collect.ImmutableArrayList subtitles, long imageDurationMs) {
        a = uri;
        e = imageDurationMs;
    }
}
