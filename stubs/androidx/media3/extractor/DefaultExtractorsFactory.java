// Stand-in for media3's DefaultExtractorsFactory: the extractors it makes.
package androidx.media3.extractor;

public interface DefaultExtractorsFactory {

    Extractor[] createExtractors();
}
