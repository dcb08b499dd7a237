// Stand-in for a merged function class of the camera pipe and Media3 extractors (kind picks the role); their engines are not rebuilt.
package common;

public final class MultiFunction {
    public static final Object DEFAULT = new Object();
    public final int kind;

    public MultiFunction(int kind) {
        this.kind = kind;
    }
}
