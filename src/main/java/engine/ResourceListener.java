/*
 * Callback given the cache key and the resource when that resource is released.
 */
package engine;

import load.CacheKey;

public interface ResourceListener {

    void released(CacheKey key, ActiveResource resource);
}
