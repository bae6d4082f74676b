// Stand-in for media3's ExtractorsFactory: makes extractors for a uri.
package androidx.media3.extractor;

import android.net.Uri;

import java.util.Map;

public interface ExtractorsFactory {

    ExtractorsFactory setSubtitleParserFactory(androidx.media3.extractor.text.CueEncoder subtitleParserFactory);

    Extractor[] createExtractors(Uri uri, Map responseHeaders);

    ExtractorsFactory h();
}
