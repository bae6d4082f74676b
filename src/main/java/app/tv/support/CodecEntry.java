/*
 * Describes one codec by MIME type and secure flag; supports fails only when a secure codec is
 * demanded and this entry is not secure.
 */
package app.tv.support;

public final class CodecEntry {

    public final String mimeType;
    public final boolean secure;

    public CodecEntry(String mimeType, boolean secure) {
        this.mimeType = mimeType;
        this.secure = secure;
    }

    public boolean supports(app.common.TrackFormat format, boolean requireSecure) {
        return !requireSecure || secure;
    }
}
