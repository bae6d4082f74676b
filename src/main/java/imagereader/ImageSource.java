/*
 * Image input that reports its type and orientation, either of which may throw IOException, and
 * decodes a Bitmap with the given options.
 */
package imagereader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;

public interface ImageSource {

    ImageType getImageType() throws IOException;

    Bitmap decodeBitmap(BitmapFactory.Options options);

    void e();

    int getImageOrientation() throws IOException;
}
