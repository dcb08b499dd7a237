// Stand-in for R8's enum-unboxing helper.
package app.camera;

public final class Enums {
    // Unboxed enum values are ordinal + 1; 0 stands for null.
    public static int ordinal(int value) {
        return value - 1;
    }
}
