// Stand-in for CameraX's DeviceQuirks; no device quirk is detected.
package quirk;

public final class DeviceQuirks {
    public static DeviceQuirks get() {
        return new DeviceQuirks();
    }

    public Object find(Class type) {
        return null;
    }
}
