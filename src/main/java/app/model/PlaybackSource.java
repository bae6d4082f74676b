/*
 * Declares an empty class that is not final, so it can be extended.
 */
package app.model;

public class PlaybackSource {
}
