// Stand-in for Glide's ImageHeaderParser: the image types header parsers report.
package com.bumptech.glide.load;

public interface ImageHeaderParser {

    enum ImageType {
        GIF, JPEG, RAW, PNG_A, PNG, WEBP_A, WEBP, ANIMATED_WEBP, AVIF, ANIMATED_AVIF, UNKNOWN
    }
}
