// Stand-in for Guava's ImmutableListMultimap: an unmodifiable map from each key to its value list.
package collect;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ImmutableMultimap {
    public final Map map;
    public final int size;

    public ImmutableMultimap(Map map, int size) {
        this.map = map;
        this.size = size;
    }

    public List get(Object key) {
        List values = (List) map.get(key);
        return values == null ? Collections.emptyList() : values;
    }
}
