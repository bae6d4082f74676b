/*
 * Maps a track format to a fallback MIME type: "audio/eac3-joc" gives "audio/eac3", and any other
 * type gives null.
 */
package app.tv.support;

import app.common.TrackFormat;

public final class CodecTypes {

    public static String alternativeType(TrackFormat format) {
        if ("audio/eac3-joc".equals(format.mimeType)) {
            return "audio/eac3";
        }
        return null;
    }
}
