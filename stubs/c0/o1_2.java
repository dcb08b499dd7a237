// Stand-in for a camera-camera2-pipe request type (renamed).
package c0;

public interface o1_2 {
}
