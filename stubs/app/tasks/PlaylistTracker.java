// Stand-in for Media3 HLS's playlist tracker (renamed); the HLS engine is not rebuilt.
package app.tasks;

import java.util.HashMap;

public class PlaylistTracker {
    public PlaylistTracker delegate;
    public final HashMap bundles = new HashMap();
}
