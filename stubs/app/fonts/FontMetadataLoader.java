// Stand-in for AndroidX emoji2's FontRequestMetadataLoader; font loading is not rebuilt.
package app.fonts;

import java.util.concurrent.Executor;

public final class FontMetadataLoader {
    public final Object lock = new Object();
    public Executor executor;

    /**
     * Does nothing, so the callback never fires; emoji2 loads the font and reports the result to
     * it.
     */
    public void load(LoadCallback callback) {
    }
}
