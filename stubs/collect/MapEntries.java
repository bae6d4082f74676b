// Stand-in for Guava's entry-set view: the entries of one Multimap, in insertion order.
package collect;

import java.util.AbstractSet;
import java.util.Iterator;

public final class MapEntries extends AbstractSet {
    public final Object map;

    public MapEntries(Multimap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return ((Multimap) map).store.entrySet().iterator();
    }

    @Override
    public int size() {
        return ((Multimap) map).size();
    }
}
