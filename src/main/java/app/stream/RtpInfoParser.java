/*
 * Parses an RTP-Info header into one immutable entry per comma-separated track, holding its RTP
 * timestamp, sequence number and resolved Uri. Within a track, semicolon-separated key=value pairs
 * set url, seq or rtptime; a value that is not given keeps -1 or the long default. Relative urls
 * are resolved against the session Uri, which must use the rtsp scheme.
 */
package app.stream;

import android.net.Uri;

import java.net.URI;
import java.util.ArrayList;

import app.collect.HeaderList;
import app.common.ParserException;
import app.util.Checks;

public final class RtpInfoParser {
    public final long rtpTimestamp;
    public final int sequenceNumber;
    public final Uri uri;

    public RtpInfoParser(long rtpTimestamp, int sequenceNumber, Uri uri) {
        this.rtpTimestamp = rtpTimestamp;
        this.sequenceNumber = sequenceNumber;
        this.uri = uri;
    }

    public static HeaderList parse(Uri sessionUri, String rtpInfo) throws ParserException {
        ArrayList<Object> timings = new ArrayList<>();
        for (String track : rtpInfo.split(",")) {
            long rtpTime = -9223372036854775807L;
            int sequence = -1;
            Uri uri = null;
            for (String pair : track.trim().split(";")) {
                try {
                    // Splits only on the first =, so a value may itself contain =. A pair without
                    // = fails on parts[1], and an unknown key fails too; both are reported as
                    // malformed.
                    String[] parts = pair.trim().split("=", 2);
                    switch (parts[0]) {
                        case "url":
                            uri = resolve(parts[1], sessionUri);
                            break;
                        case "seq":
                            sequence = Integer.parseInt(parts[1]);
                            break;
                        case "rtptime":
                            rtpTime = Long.parseLong(parts[1]);
                            break;
                        default:
                            throw ParserException.createMalformed(parts[0], null);
                    }
                } catch (Exception e) {
                    throw ParserException.createMalformed(pair, e);
                }
            }
            // Each track needs an url that has a scheme, plus at least one of seq or rtptime.
            if (uri == null || uri.getScheme() == null || (sequence == -1 && rtpTime == -9223372036854775807L)) {
                throw ParserException.createMalformed(track, null);
            }
            timings.add(new RtpInfoParser(rtpTime, sequence, uri));
        }
        return HeaderList.copyOf(timings);
    }

    private static Uri resolve(String url, Uri sessionUri) {
        Checks.checkArgument("rtsp".equals(sessionUri.getScheme()));
        Uri uri = Uri.parse(url);
        if (uri.isAbsolute()) {
            return uri;
        }
        uri = Uri.parse("rtsp://" + url);
        if (Checks.checkNotNull(uri.getHost()).equals(sessionUri.getHost())) {
            return uri;
        }
        String base = sessionUri.toString();
        return Uri.parse(URI.create(base.endsWith("/") ? base : base + "/").resolve(url).toString());
    }
}
