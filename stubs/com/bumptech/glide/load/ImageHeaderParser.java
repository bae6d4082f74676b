// Stand-in for Glide's ImageHeaderParser: the image types header parsers report.
package com.bumptech.glide.load;

public interface ImageHeaderParser {

    enum ImageType {
        UNKNOWN
    }
}
