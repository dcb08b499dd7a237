// Stand-in for a frame dispatcher of the merged library code.
package app.render;

import java.util.function.Consumer;

public final class FrameDispatcher {
    public Consumer frameConsumer;
}
