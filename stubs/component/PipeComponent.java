// Stand-in for CameraX camera2-pipe's CameraPipe component (Dagger); the camera pipeline is not rebuilt.
package component;

import provider.ObjectPool;

public final class PipeComponent {
    public ObjectPool threads, statusMonitor, exposureConfig, backend, surfaceManager, threadConfig, sessionTimer,
            dispatcher, requestBuilder, listenerHub, interop, graphFactory, deviceSource;
}
