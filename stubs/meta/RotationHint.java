// Stand-in for Media3 muxer's orientation data.
package meta;

public final class RotationHint {
    public RotationHint(int degrees) {
    }
}
