// Stand-in for a Media3 value pair (renamed).
package h5;

public final class a_2 {
    public Object b;
    public Object c;
}
