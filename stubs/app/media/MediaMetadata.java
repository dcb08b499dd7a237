// Stand-in for Media3's MediaMetadata (renamed).
package app.media;

public interface MediaMetadata {
}
