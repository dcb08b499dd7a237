// Stand-in for Media3's VideoSize (renamed).
package app.player;

public interface FrameSize {
}
