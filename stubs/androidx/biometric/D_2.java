// Stand-in for AndroidX Biometric: keyguard access from API 23.
package androidx.biometric;

import android.app.KeyguardManager;
import android.content.Context;

public final class D_2 {
    private D_2() {
    }

    public static KeyguardManager a(Context context) {
        return context.getSystemService(KeyguardManager.class);
    }

    public static boolean b(KeyguardManager keyguardManager) {
        return keyguardManager.isDeviceSecure();
    }
}
