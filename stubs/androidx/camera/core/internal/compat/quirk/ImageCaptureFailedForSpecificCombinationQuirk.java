// Stand-in for a CameraX device quirk; the camera pipeline is not rebuilt.
package androidx.camera.core.internal.compat.quirk;

public interface ImageCaptureFailedForSpecificCombinationQuirk {
}
