// Stand-in for CameraX's DeviceQuirks: this device has no quirks.
package quirks;

public final class QuirkRegistry {
    public static final QuirkRegistry INSTANCE = new QuirkRegistry();

    public Object get(Class quirk) {
        return null;
    }
}
