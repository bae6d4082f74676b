// Stand-in for media3's Extractor: the type of an extractor.
package androidx.media3.extractor;

public interface Extractor {
}
