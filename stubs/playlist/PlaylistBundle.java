// Stand-in for Media3 HLS's media playlist bundle (renamed); the HLS engine is not rebuilt, so loads do nothing.
package playlist;

import android.net.Uri;

public class PlaylistBundle {
    public boolean loadPending;

    public void requestRefresh(boolean allowChunklessPreparation) {}

    public void loadPlaylist(Uri uri) {}
}
