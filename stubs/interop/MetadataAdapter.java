// Stand-in for CameraX camera2-pipe-integration's Camera2 interop metadata adapter; the camera pipeline is not rebuilt.
package interop;

import state.MetadataSnapshot;

public final class MetadataAdapter {
    public MetadataAdapter(MetadataSnapshot metadata) {
    }
}
