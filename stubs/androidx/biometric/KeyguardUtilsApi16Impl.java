// Stand-in for AndroidX Biometric KeyguardUtils.Api16Impl: keyguard check before API 23.
package androidx.biometric;

import android.app.KeyguardManager;

public final class KeyguardUtilsApi16Impl {
    private KeyguardUtilsApi16Impl() {
    }

    public static boolean isKeyguardSecure(KeyguardManager keyguardManager) {
        return keyguardManager.isKeyguardSecure();
    }
}
