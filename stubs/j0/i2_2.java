// Stand-in for a CameraX state holder (renamed).
package j0;

public final class i2_2 {
    public Object i;
}
