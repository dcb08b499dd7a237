// Stand-in for Media3's MediaItem.ClippingConfiguration (renamed).
package media;

public class ClippingSettings {
    public final long startMs;

    public ClippingSettings(ClippingBuilder builder) {
        startMs = builder.startMs;
    }

    public ClippingBuilder buildUpon() {
        ClippingBuilder builder = new ClippingBuilder();
        builder.startMs = startMs;
        return builder;
    }
}
