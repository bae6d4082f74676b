// Plain stand-in for the profile installer's write: this build ships no baseline profile, so it
// only logs that there is none to install.
package app.profile;

import android.content.Context;
import android.util.Log;

public final class ProfileTask implements Runnable {
    public final Context context;
    public final int kind;

    public ProfileTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind logs the same line, and no file is touched.
        Log.d("ProfileInstaller", "No baseline profile to install");
    }
}
