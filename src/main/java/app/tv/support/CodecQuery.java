/*
 * Declares queries for codec count, codec info by index, an enabled flag, and format and size
 * support checks against codec capabilities.
 */
package app.tv.support;

import android.media.MediaCodecInfo;

public interface CodecQuery {
    int getMaxInstances();

    MediaCodecInfo getCodecInfo(int index);

    boolean isEnabled();

    boolean isFormatSupported(String str, MediaCodecInfo.CodecCapabilities codecCapabilities);

    boolean isSizeSupported(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities);
}
