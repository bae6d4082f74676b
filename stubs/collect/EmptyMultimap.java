// Stand-in for Guava's EmptyImmutableListMultimap: the shared multimap without entries.
package collect;

import java.util.Collections;

public final class EmptyMultimap extends ImmutableMultimap {
    public static final EmptyMultimap INSTANCE = new EmptyMultimap();

    private EmptyMultimap() {
        super(Collections.emptyMap(), 0);
    }
}
