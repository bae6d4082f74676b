// Stand-in for media3's Extractor: the type of an extractor.
package U0;

public interface o_2 {
}
