// Stand-in for CameraX's surface processor node holder.
package wrap;

public final class Holder {
    public Object target;
}
