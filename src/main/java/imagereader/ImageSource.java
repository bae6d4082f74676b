package imagereader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;

public interface ImageSource {

    ImageType F() throws IOException;

    Bitmap d(BitmapFactory.Options options);

    void e();

    int r() throws IOException;
}
