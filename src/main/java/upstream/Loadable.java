/*
 * Marker interface with no methods.
 */
package upstream;

public interface Loadable {
}
