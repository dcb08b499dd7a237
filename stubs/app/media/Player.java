// Stand-in for Media3's Player (renamed).
package app.media;

public interface Player {
}
