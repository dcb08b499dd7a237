// Stand-in for CameraX camera2-pipe-integration's context-bound store; the camera pipeline is not rebuilt.
package control;

import android.content.Context;

public final class ContextStore {
    public static final ContextStore factory = new ContextStore();

    public ContextStore from(Context context) {
        return this;
    }
}
