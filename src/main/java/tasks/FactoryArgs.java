/*
 * Collects key-value pairs into an insertion-ordered map held in first. build returns a read-only
 * copy, so later puts do not change maps that were already built.
 */
package tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class FactoryArgs {
    public final int kind;
    public Object first;
    public Object second;

    public FactoryArgs(int expectedSize, int kind) {
        this.kind = kind;
        this.first = new LinkedHashMap<>(expectedSize);
    }

    public void put(Object key, Object value) {
        ((Map) first).put(key, value);
    }

    public Map build() {
        return Collections.unmodifiableMap(new LinkedHashMap((Map) first));
    }
}
