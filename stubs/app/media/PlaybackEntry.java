// Stand-in for Media3's sample-queue shared metadata (renamed).
package app.media;

public class PlaybackEntry {
    public Object value;
}
