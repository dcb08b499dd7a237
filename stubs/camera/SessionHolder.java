// Stand-in for camera-camera2-pipe's session state holder.
package camera;

public final class SessionHolder {
    public Object state;
}
