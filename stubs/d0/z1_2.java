// Stand-in for a camera-camera2-pipe session state callback (renamed).
package d0;

public interface z1_2 {
}
