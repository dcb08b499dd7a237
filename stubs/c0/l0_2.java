// Stand-in for a camera-camera2-pipe result type (renamed).
package c0;

public interface l0_2 {
}
