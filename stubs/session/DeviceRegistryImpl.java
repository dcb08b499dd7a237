// Stand-in for CameraX camera2-pipe's camera device registry; the camera pipeline is not rebuilt.
package session;

import camera.DeviceRegistry;
import inject.ComponentHolder;
import java.util.ArrayList;
import java.util.Collection;

public final class DeviceRegistryImpl implements DeviceRegistry {
    public MetadataCache metadataCache;
    public ComponentHolder componentHolder;
    public final Object lock = new Object();
    public final Collection controllers = new ArrayList();

    public interface MetadataCache {
        Object awaitMetadata(String cameraId);
    }
}
