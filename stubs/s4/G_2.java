// Stand-in for Guava's ImmutableList.Builder: collects items.
package s4;

import java.util.ArrayList;

public final class G_2 {
    public final ArrayList<Object> items = new ArrayList<>();

    public G_2 a(Object item) {
        items.add(item);
        return this;
    }
}
