/*
 * Multimap built from another ImmutableMultimap's map and size; keys and values return them as
 * HeaderList snapshots.
 */
package app.collect;

import collect.ImmutableMultimap;

public final class HeaderMultimap extends ImmutableMultimap {

    public HeaderMultimap(ImmutableMultimap multimap) {
        super(multimap.map, multimap.size);
    }

    public HeaderList keys() {
        return HeaderList.copyOf(map.keySet());
    }

    public HeaderList values(String name) {
        return HeaderList.copyOf(get(name));
    }
}
