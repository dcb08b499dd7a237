// Stand-in for CameraX's TorchFlashRequiredFor3aUpdateQuirk (used as a key only).
package androidx.camera.camera2.compat.quirk;

public final class TorchFlashRequiredFor3aUpdateQuirk {
}
