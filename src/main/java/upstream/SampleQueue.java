/*
 * Exposes a single scheduleRefresh request.
 */
package upstream;

public interface SampleQueue {
    void scheduleRefresh();
}
