// Stand-in for Media3 HLS's playlist load callback (renamed); the HLS engine is not rebuilt.
package app.tasks;

import app.media.bridge.MultiTypeHandler;

public class PlaylistLoadCallback {
    public MultiTypeHandler handler;
}
