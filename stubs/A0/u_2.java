// Stand-in for androidx.core's ContentInfoCompat builder on API 31+: same fields as the compat one.
package A0;

import android.content.ClipData;

public final class u_2 extends P.d {

    public u_2(ClipData clip, int source) {
        j = clip;
        k = source;
    }
}
