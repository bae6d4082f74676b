/*
 * Marker interface with no methods; Manager implements it and PlaybackListener receives it.
 */
package source;

public interface TrackLoadable {
}
