// Stand-in for a camera-camera2-pipe output configuration (renamed).
package d0;

public interface u_2 {
}
