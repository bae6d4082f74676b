/*
 * An insertion-ordered LinkedHashSet created with an initial capacity.
 */
package collection;

import java.util.LinkedHashSet;

public class SmallSet<E> extends LinkedHashSet<E> {

    public SmallSet(int capacity) {
        super(capacity);
    }
}
