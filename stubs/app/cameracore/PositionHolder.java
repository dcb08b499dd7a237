// Stand-in for a mutable int holder of the merged library code.
package app.cameracore;

public final class PositionHolder {
    public int value;

    public PositionHolder(int value, int unused) {
        this.value = value;
    }
}
