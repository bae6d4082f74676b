// Stand-in for Guava's ImmutableList.copyOf: an unmodifiable copy of a collection.
package collect;

import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.Collection;

public final class CollectionUtils {

    /**
     * Keeps null items; Guava's copyOf throws on them.
     */
    public static AbstractCollection copyOf(Collection collection) {
        final Object[] items = collection.toArray();
        return new AbstractList() {
            @Override
            public Object get(int index) {
                return items[index];
            }

            @Override
            public int size() {
                return items.length;
            }
        };
    }
}
