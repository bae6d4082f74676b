// Stand-in for Guava's ImmutableList.Builder: collects items.
package collect;

import java.util.ArrayList;

public final class ImmutableListBuilder {
    public final ArrayList<Object> items = new ArrayList<>();

    public ImmutableListBuilder add(Object item) {
        // Accepts null, where Guava's builder throws.
        items.add(item);
        return this;
    }
}
