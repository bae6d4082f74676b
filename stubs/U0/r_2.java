// Stand-in for media3's ExtractorsFactory: makes extractors for a uri.
package U0;

import android.net.Uri;

import java.util.Map;

public interface r_2 {

    r_2 a(androidx.media3.extractor.text.CueEncoder subtitleParserFactory);

    o_2[] g(Uri uri, Map responseHeaders);

    r_2 h();
}
