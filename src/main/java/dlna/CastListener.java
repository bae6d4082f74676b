/*
 * Interface with no methods, implemented by CastDialog and passed to CastSession.
 */
package dlna;

public interface CastListener {
}
