// Stand-in for androidx.core's ContentInfoCompat builder before API 31: plain fields.
package P;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class d implements c_2 {
    public ClipData j;
    public int k;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void A(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void o(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public f_2 i() {
        return new f_2(j, k, linkUri, extras);
    }
}
