/*
 * Told when a loadable completes, is canceled or fails, with its timing. On failure it also gets
 * the error count and returns the action to take.
 */
package loader;

import java.io.IOException;

import upstream.LoadErrorAction;
import upstream.Loadable;

public interface LoadCallback {
    LoadErrorAction onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);

    void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);
}
