/*
 * Weak reference to an ActiveResource that is enqueued on the given queue once collected. It keeps
 * a strong hold on the raw resource only when that resource is cacheable.
 */
package engine;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import load.CacheKey;

public class ResourceRef extends WeakReference<ActiveResource> {

    public final CacheKey key;
    public final boolean isCacheable;
    public Object resource;

    public ResourceRef(CacheKey key, ActiveResource active, ReferenceQueue queue) {
        super(active, queue);
        this.key = key;
        this.isCacheable = active.isMemoryCacheable;
        // For a non-cacheable resource the field is null, so the object it wraps can be collected.
        this.resource = isCacheable ? active.resource : null;
    }
}
