/*
 * Turns on two API 31 picture-in-picture options, seamless resizing and automatic entry; neither
 * method can turn them off.
 */
package platform;

import android.app.PictureInPictureParams;

public final class PipApi31 {

    public static void setSeamlessResize(PictureInPictureParams.Builder builder) {
        builder.setSeamlessResizeEnabled(true);
    }

    public static void setAutoEnter(PictureInPictureParams.Builder builder) {
        builder.setAutoEnterEnabled(true);
    }
}
