// Stand-in for Media3's ClippingConfiguration.Builder (renamed).
package media;

public class ClippingBuilder {
    public long startMs;
}
