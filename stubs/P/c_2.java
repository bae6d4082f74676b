// Stand-in for androidx.core's ContentInfoCompat.Builder: sets link and extras, then builds.
package P;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {

    void A(Uri linkUri);

    void o(Bundle extras);

    f_2 i();
}
