package app.tv.support;

public final class CodecEntry {

    public final String name;
    public final String mimeType;
    public final boolean secure;

    public CodecEntry(String name, String mimeType, boolean secure) {
        this.name = name;
        this.mimeType = mimeType;
        this.secure = secure;
    }

    public boolean supports(app.common.TrackFormat format, boolean requireSecure) {
        return !requireSecure || secure;
    }
}
