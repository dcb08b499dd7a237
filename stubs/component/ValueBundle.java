// Stand-in for CameraX camera2-pipe's bound instances of a component (Dagger); the camera pipeline is not rebuilt.
package component;

public final class ValueBundle {
    public Object first, second, third, fourth, fifth, sixth;
}
