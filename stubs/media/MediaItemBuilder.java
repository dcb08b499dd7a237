// Stand-in for Media3's MediaItem.Builder (renamed).
package media;

public class MediaItemBuilder {
    public ClippingBuilder clipping;

    public MediaItem build() {
        MediaItem item = new MediaItem();
        item.clipping = new ClippingSettings(clipping);
        return item;
    }
}
