// Stand-in for a camera descriptor of the merged library code.
package app.cameracore;

public interface CameraDescriptor {
}
