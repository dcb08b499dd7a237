// Stand-in for CameraX camera2-pipe's Camera2 controller subcomponent (Dagger); the camera pipeline is not rebuilt.
package component;

import app.media.ResourceHolder;

public final class SessionComponent {
    public final PipeComponent parent;
    public final ValueBundle bundle;
    public final ResourceHolder controller, scope, deviceManager, sessionFactory, defaultFactory, legacyFactory,
            modernFactory, highSpeedFactory, extensionFactory;

    public SessionComponent(PipeComponent parent, ValueBundle bundle) {
        this.parent = parent;
        this.bundle = bundle;
        // Each provider is a kind-2 holder whose count picks what ResourceHolder.get() builds.
        controller = provider(0);
        scope = provider(1);
        deviceManager = provider(2);
        sessionFactory = provider(3);
        defaultFactory = provider(4);
        legacyFactory = provider(5);
        modernFactory = provider(6);
        highSpeedFactory = provider(7);
        extensionFactory = provider(8);
    }

    private ResourceHolder provider(int index) {
        return new ResourceHolder(index, 2, parent, this);
    }
}
