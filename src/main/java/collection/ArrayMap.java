// Stand-in for androidx.collection's ArrayMap, backed by a concurrent hash map.
package collection;

/**
 * Inherits ConcurrentMap's rejection of null keys and values.
 */
public class ArrayMap extends ConcurrentMap {
}
