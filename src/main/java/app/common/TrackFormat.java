/*
 * Mutable format record holding only a MIME type string.
 */
package app.common;

public class TrackFormat {
    public String mimeType;
}
