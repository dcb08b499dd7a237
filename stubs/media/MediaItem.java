// Stand-in for Media3's MediaItem (renamed), with its clipping settings.
package media;

public class MediaItem {
    public ClippingSettings clipping;

    public MediaItemBuilder buildUpon() {
        MediaItemBuilder builder = new MediaItemBuilder();
        builder.clipping = clipping.buildUpon();
        return builder;
    }
}
