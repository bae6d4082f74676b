// Stand-in for Glide's EngineJob: holds the executors, listeners and pool a load job runs with.
package engine;

import executor.TaskExecutor;

public class PipelineDecoder {
    public final TaskExecutor diskExecutor;
    public final TaskExecutor sourceExecutor;
    public final TaskExecutor unlimitedExecutor;
    public final TaskExecutor animationExecutor;
    public final EntryStore jobListener;
    public final ResourceListener resourceListener;
    public final Object pool;

    public PipelineDecoder(TaskExecutor diskExecutor, TaskExecutor sourceExecutor, TaskExecutor unlimitedExecutor, TaskExecutor animationExecutor, EntryStore jobListener, ResourceListener resourceListener, Object pool) {
        this.diskExecutor = diskExecutor;
        this.sourceExecutor = sourceExecutor;
        this.unlimitedExecutor = unlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.jobListener = jobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
