// Stand-in for Media3's MediaItem.Builder (renamed).
package media;

public class MediaItemBuilder {
    public e3.y_2 clipping;
    public e3.d0_2 local;

    public e3.g0_2 build() {
        return new e3.g0_2("", new e3.a0_2(clipping), local, null, null, null);
    }
}
