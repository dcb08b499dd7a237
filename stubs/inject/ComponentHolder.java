// Stand-in for CameraX camera2-pipe's lazy component holder (Dagger); the camera pipeline is not rebuilt.
package inject;

public final class ComponentHolder {
    public Object component;

    public Object get() {
        return component;
    }
}
