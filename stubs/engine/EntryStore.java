// Stand-in for Glide's EngineJobListener: the engine that hears about finished jobs.
package engine;

public interface EntryStore {
}
