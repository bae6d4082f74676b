// Stand-in for AndroidX ProfileInstaller: the receiver base that reports result codes.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;

public abstract class ProfileInstallReceiver extends BroadcastReceiver {
}
