// Stand-in for the camera plugin's camera profile.
package model;

public final class CameraProfile {
    public Object settings;
}
