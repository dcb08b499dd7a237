// Stand-in for Media3's MediaItem (renamed), with its clipping settings.
package e3;

public final class g0_2 {
    public final d0_2 b;
    public final z_2 clipping;

    public g0_2(String id, a0_2 clipping, d0_2 local, c0_2 live, j0_2 metadata, e0_2 request) {
        b = local;
        this.clipping = clipping;
    }

    public media.MediaItemBuilder buildUpon() {
        media.MediaItemBuilder builder = new media.MediaItemBuilder();
        builder.clipping = clipping.a();
        builder.local = b;
        return builder;
    }
}
