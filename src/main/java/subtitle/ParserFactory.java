// Stand-in for media3's SubtitleParser.Factory.
package subtitle;

/**
 * Factory type with no methods.
 */
public interface ParserFactory {
}
