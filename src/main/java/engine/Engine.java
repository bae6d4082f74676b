// Stand-in for Glide's engine: keeps released cacheable resources in a memory map; no loading here.
package engine;

import java.util.HashMap;

import load.CacheKey;

public class Engine implements ResourceListener {

    private final HashMap<CacheKey, ActiveResource> memoryCache = new HashMap<>();

    @Override
    public synchronized void released(CacheKey key, ActiveResource resource) {
        if (resource.isMemoryCacheable) {
            memoryCache.put(key, resource);
        } else {
            memoryCache.remove(key);
        }
    }
}
