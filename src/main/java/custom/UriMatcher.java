package custom;

import android.net.Uri;

public final class UriMatcher {

    // Plain MPEG-TS segments are the ones given to the custom extractor.
    public static boolean matches(Uri uri) {
        String path = uri.getLastPathSegment();
        // Case-insensitive, and the query is not part of the segment: "seg1.TS?x=1" matches; a uri
        // without path segments does not.
        return path != null && path.toLowerCase().endsWith(".ts");
    }
}
