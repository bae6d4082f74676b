package app.dispatch;

import app.diskcache.CacheEntry;

public final class CacheEditor {
    public final CacheEntry entry;

    public CacheEditor(CacheEntry entry) {
        this.entry = entry;
    }
}
