// Stand-in for a selector factory of the merged library code.
package app.selection;

import app.cameracore.CameraDescriptor;

public final class Selectors {
    public static Object from(CameraDescriptor descriptor) {
        return descriptor;
    }
}
