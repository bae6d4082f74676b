/*
 * Tells whether a MIME type is an image type; "IMAGE/png" and null give false.
 */
package common;

public final class MimeUtils {

    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
