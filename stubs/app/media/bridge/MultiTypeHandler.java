// Stand-in for a Media3 loader callback holder (renamed); holds its owner.
package app.media.bridge;

public class MultiTypeHandler {
    public Object owner;
}
