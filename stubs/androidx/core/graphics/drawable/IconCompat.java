// Stand-in for androidx.core.graphics.drawable.IconCompat: an icon by type and object; only resource icons are made here.
package androidx.core.graphics.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

public class IconCompat {

    public int type;
    public Object obj1;
    public int resId;

    // The adaptive bitmap is used as it is: no mask is drawn here.
    public static Bitmap createLegacyIconFromAdaptiveIcon(Bitmap bitmap, boolean addShadow) {
        return bitmap;
    }

    public static IconCompat createWithResource(Resources resources, String packageName, int resId) {
        IconCompat icon = new IconCompat();
        icon.type = 2;
        icon.obj1 = packageName;
        icon.resId = resId;
        return icon;
    }

    public int getResId() {
        return resId;
    }

    public Icon toIcon(Context context) {
        return Icon.createWithResource((String) obj1, resId);
    }
}
