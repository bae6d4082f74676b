/*
 * Read-only view of RTSP headers built from a TypedHolder; each lookup first maps the name to its
 * standard spelling, ignoring case.
 */
package app.stream;

import app.collect.HeaderList;
import app.collect.HeaderMultimap;
import app.holder.TypedHolder;
import ui.host.ComponentHost;

public final class RtspHeaders {
    private static final String[] NAMES = {"Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection", "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location", "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require", "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported", "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate"};
    private final HeaderMultimap values;

    /**
     * Expects builder.value to be a ComponentHost; its immutable multimap is wrapped as the stored
     * values.
     */
    public RtspHeaders(TypedHolder builder) {
        this.values = new HeaderMultimap(((ComponentHost) builder.value).toImmutableMultimap());
    }

    /**
     * Linear scan that ignores case: cseq returns CSeq, and a name not in the list comes back
     * unchanged.
     */
    public static String canonicalName(String name) {
        for (String standard : NAMES) {
            if (standard.equalsIgnoreCase(name)) {
                return standard;
            }
        }
        return name;
    }

    public String get(String name) {
        HeaderList list = getAll(name);
        // For a repeated header the last value wins; a header with no value gives null.
        return list.isEmpty() ? null : (String) list.get(list.size() - 1);
    }

    public HeaderList getAll(String name) {
        return values.values(canonicalName(name));
    }

    public HeaderMultimap asMultimap() {
        return values;
    }
}
