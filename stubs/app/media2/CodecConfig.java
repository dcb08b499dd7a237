// Stand-in for Media3's codec configuration.
package app.media2;

public interface CodecConfig {
}
