// Stand-in for CameraX camera2-pipe-integration's camera component (Dagger); the camera pipeline is not rebuilt.
package di;

import component.ValueBundle;
import state.MetadataSnapshot;

public final class CameraComponent {
    public ValueBundle bundle;

    public MetadataSnapshot metadata() {
        return null;
    }
}
