// Stand-in for androidx.core.graphics.drawable.IconCompat: an icon by type (a) and object (b); only resource icons are made here.
package androidx.core.graphics.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

public class IconCompat {

    public int a;
    public Object b;
    public int resId;

    // The adaptive bitmap is used as it is: no mask is drawn here.
    public static Bitmap createLegacyIconFromAdaptiveIcon(Bitmap bitmap, boolean addShadow) {
        return bitmap;
    }

    public static IconCompat createWithResource(Resources resources, String packageName, int resId) {
        IconCompat icon = new IconCompat();
        icon.a = 2;
        icon.b = packageName;
        icon.resId = resId;
        return icon;
    }

    public int getResId() {
        return resId;
    }

    public Icon toIcon(Context context) {
        return Icon.createWithResource((String) b, resId);
    }
}
