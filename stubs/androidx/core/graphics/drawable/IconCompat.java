// Stand-in for androidx.core.graphics.drawable.IconCompat: an icon by type (a) and object (b).
package androidx.core.graphics.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Icon;

public class IconCompat {

    public int a = -1;
    public Object b;
    private int e;

    public static Bitmap b(Bitmap bitmap, boolean addShadow) {
        int size = (int) (Math.min(bitmap.getWidth(), bitmap.getHeight()) * 0.6666667f);
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        float center = size * 0.5f;
        float radius = center * 0.9166667f;
        if (addShadow) {
            paint.setColor(0);
            paint.setShadowLayer(size * 0.010416667f, 0, size * 0.020833334f, 0x3d000000);
            canvas.drawCircle(center, center, radius, paint);
            paint.clearShadowLayer();
        }
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        paint.setColor(0xff000000);
        canvas.drawCircle(center, center, radius, paint);
        canvas.setBitmap(null);
        return output;
    }

    public static IconCompat c(Resources resources, String packageName, int resId) {
        if (resId == 0) {
            throw new IllegalArgumentException("Drawable resource ID must not be 0");
        }
        IconCompat icon = new IconCompat();
        icon.a = 2;
        icon.b = packageName;
        icon.e = resId;
        return icon;
    }

    public int d() {
        if (a == -1) {
            return ((Icon) b).getResId();
        }
        if (a != 2) {
            throw new IllegalStateException("called getResId() on " + this);
        }
        return e;
    }

    public Icon h(Context context) {
        switch (a) {
            case -1:
                return (Icon) b;
            case 1:
                return Icon.createWithBitmap((Bitmap) b);
            case 2:
                return Icon.createWithResource((String) b, e);
            case 5:
                return Icon.createWithAdaptiveBitmap((Bitmap) b);
            default:
                throw new IllegalArgumentException("Unknown type " + a);
        }
    }
}
