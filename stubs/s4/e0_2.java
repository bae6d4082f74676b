// Stand-in for Guava's ImmutableCollection: a read-only list base.
package s4;

import java.util.AbstractList;

public abstract class e0_2 extends AbstractList<Object> {
}
