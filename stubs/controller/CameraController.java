// Stand-in for the camera plugin's controller that applies a profile.
package controller;

public interface CameraController {
    void apply(Object settings);
}
