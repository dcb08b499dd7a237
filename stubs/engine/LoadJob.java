// Stand-in for Glide's EngineJob.
package engine;

import java.util.concurrent.Executor;

public final class LoadJob {
    public boolean useAnimationPool;
    public Executor animationExecutor;
    public Executor sourceExecutor;
}
