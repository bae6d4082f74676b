// Stand-in for Glide's GlideExecutor: the type engine jobs take their executors as.
package executor;

public class TaskExecutor {
}
