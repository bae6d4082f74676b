// Stand-in for AndroidX Biometric KeyguardUtils.Api23Impl: keyguard access from API 23.
package androidx.biometric;

import android.app.KeyguardManager;
import android.content.Context;

public final class KeyguardUtilsApi23Impl {
    private KeyguardUtilsApi23Impl() {
    }

    public static KeyguardManager getKeyguardManager(Context context) {
        return context.getSystemService(KeyguardManager.class);
    }

    public static boolean isDeviceSecure(KeyguardManager keyguardManager) {
        return keyguardManager.isDeviceSecure();
    }
}
