// Stand-in for CameraX camera2-pipe-integration's flash, 3A-torch and AF-region workaround modes; the camera pipeline is not rebuilt.
package workaround;

public enum ModeOverride {
    AUTO_FLASH_DISABLED, AUTO_FLASH_ALLOWED, TORCH_FOR_3A, NO_TORCH_FOR_3A, FLIP_AF_REGION, KEEP_AF_REGION
}
