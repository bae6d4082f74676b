package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo {

    ClipDescription getDescription();

    Object n();

    void o();

    Uri p();

    void t();

    Uri w();
}
