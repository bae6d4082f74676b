// Stand-in for Guava's ImmutableCollection: a read-only list base.
package collect;

import java.util.AbstractList;

public abstract class ImmutableCollection extends AbstractList<Object> {
}
