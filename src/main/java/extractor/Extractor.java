/*
 * Marker interface that declares no methods at all.
 */
package extractor;

public interface Extractor {
}
