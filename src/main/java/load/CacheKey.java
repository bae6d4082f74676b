/*
 * Interface with no methods, used as the key of Engine's memory map.
 */
package load;

public interface CacheKey {
}
