// Stand-in for CameraX's Timebase (renamed).
package app.surface;

public interface Timebase {
}
