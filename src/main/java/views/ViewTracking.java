/*
 * Holds a static weak-keyed map of animators; an entry goes away once its key is garbage
 * collected.
 */
package views;

import java.util.WeakHashMap;

public final class ViewTracking {
    public static final WeakHashMap animators = new WeakHashMap();

    private ViewTracking() {
    }
}
