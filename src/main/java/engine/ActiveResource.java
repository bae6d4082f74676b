/*
 * Immutable record of a resource with its cache key, its memory-cache and recycle flags, and the
 * listener that takes its release.
 */
package engine;

import load.CacheKey;

public class ActiveResource {

    public final Object resource;
    /**
     * ResourceRef copies this flag to decide whether it keeps the raw resource.
     */
    public final boolean isMemoryCacheable;
    public final boolean isRecyclable;
    public final CacheKey key;
    public final ResourceListener listener;

    public ActiveResource(Object resource, boolean isMemoryCacheable, boolean isRecyclable, CacheKey key, ResourceListener listener) {
        this.resource = resource;
        this.isMemoryCacheable = isMemoryCacheable;
        this.isRecyclable = isRecyclable;
        this.key = key;
        this.listener = listener;
    }
}
