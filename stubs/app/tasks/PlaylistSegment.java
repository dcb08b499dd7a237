// Stand-in for Media3 HLS's playlist reference (renamed); the HLS engine is not rebuilt.
package app.tasks;

import android.net.Uri;

public class PlaylistSegment {
    public Uri uri;
}
