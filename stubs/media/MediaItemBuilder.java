// Stand-in for Media3's MediaItem.Builder (renamed).
package media;

import androidx.media3.common.MediaItem;


public class MediaItemBuilder {
    public MediaItem.ClippingConfiguration.Builder clipping;
    public MediaItem.LocalConfiguration local;

    public MediaItem build() {
        return new MediaItem("", new MediaItem.ClippingProperties(clipping), local, null, null, null);
    }
}
