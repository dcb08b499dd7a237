// Stand-in for a camera-camera2-pipe executor (renamed).
package t0;

public interface f_2 {
}
