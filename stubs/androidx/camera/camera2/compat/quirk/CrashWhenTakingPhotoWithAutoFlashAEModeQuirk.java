// Stand-in for CameraX's CrashWhenTakingPhotoWithAutoFlashAEModeQuirk (used as a key only).
package androidx.camera.camera2.compat.quirk;

public final class CrashWhenTakingPhotoWithAutoFlashAEModeQuirk {
}
