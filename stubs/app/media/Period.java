// Stand-in for Media3's Timeline.Period (renamed).
package app.media;

public interface Period {
}
