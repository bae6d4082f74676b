/*
 * A ConcurrentHashMap from String keys to any values; it rejects null keys and null values.
 */
package collection;

import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentMap extends ConcurrentHashMap<String, Object> {
}
