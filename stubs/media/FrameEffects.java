// Stand-in for Media3's effects list.
package media;

public interface FrameEffects {
}
