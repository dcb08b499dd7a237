// Stand-in for a camera-camera2-pipe extension state callback (renamed).
package d0;

public interface h3_2 {
}
