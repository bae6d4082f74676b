// Stand-in for Guava's multimap builder map: keys in insertion order, each with its value collection.
package collect;

import java.util.LinkedHashMap;
import java.util.Set;

public class Multimap {
    final LinkedHashMap<Object, Object> store = new LinkedHashMap<>();

    public static Multimap create() {
        return new Multimap();
    }

    public Object get(Object key) {
        return store.get(key);
    }

    public Object put(Object key, Object value) {
        return store.put(key, value);
    }

    public int size() {
        return store.size();
    }

    public Set entrySet() {
        return new MapEntries(this);
    }
}
