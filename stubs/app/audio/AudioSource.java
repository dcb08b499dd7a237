// Stand-in for CameraX's AudioSource; audio capture is not rebuilt.
package app.audio;

import app.dispatch.DispatchCallback;
import java.util.concurrent.Executor;

public final class AudioSource {
    // R8-unboxed state: 1 is CONFIGURED (see Enums.ordinal).
    public int state = 1;
    public Executor callbackExecutor;
    public DispatchCallback audioCallback;
}
