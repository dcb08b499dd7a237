// Stand-in for camera-camera2-pipe's closed reasons (renamed).
package d0;

public enum d3_2 {
}
