// Stand-in for a scene of the merged view code.
package app.render;

import app.layout.LayoutItem;

public final class Scene {
    public LayoutItem current;

    public void invalidate() {
    }
}
