// Stand-in for CameraX camera2-pipe's Threads; the camera pipeline is not rebuilt.
package core;

import context.ContextElement;

public final class ThreadSet {
    public ContextElement backgroundContext;
}
