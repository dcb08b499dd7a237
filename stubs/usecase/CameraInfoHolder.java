// Stand-in for CameraX's Quirks list; it holds no quirk.
package usecase;

public final class CameraInfoHolder {
    public boolean contains(Class type) {
        return false;
    }
}
