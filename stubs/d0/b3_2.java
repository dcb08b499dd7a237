// Stand-in for a camera-camera2-pipe session state callback (renamed).
package d0;

public interface b3_2 extends z1_2 {
}
