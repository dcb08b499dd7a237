// Stand-in for a frame description of the merged library code.
package app.render;

public interface FrameInfo {
}
