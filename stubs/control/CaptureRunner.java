// Stand-in for CameraX camera2-pipe-integration's still capture runner; the camera pipeline is not rebuilt.
package control;

import app.callbacks.CallbackAdapter;
import camera.CameraProperties;
import integration.SessionConfigAdapter;
import meta.CameraIdentity;
import quirk.QuirkProvider;
import surface.SurfaceConfig;
import workaround.Workarounds;

public final class CaptureRunner {
    public CaptureRunner(RequestOptions requestOptions, ControlRegistry controlRegistry, CameraIdentity identity,
            QuirkProvider quirkProvider, SessionConfigAdapter sessionConfig, Workarounds workarounds,
            CameraProperties properties, SurfaceConfig surfaceConfig, CallbackAdapter callback) {
    }
}
