// Stand-in for CameraX camera2-pipe's Camera2 device manager; the camera pipeline is not rebuilt.
package session;

import core.ThreadSet;
import coroutines.TaskDispatcher;
import provider.ObjectPool;

public final class DeviceManager {
    public DeviceManager(ObjectPool deviceSource, ThreadSet threads, String cameraId, TaskDispatcher dispatcher) {
    }
}
