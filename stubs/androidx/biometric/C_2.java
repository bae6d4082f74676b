// Stand-in for AndroidX Biometric: keyguard check before API 23.
package androidx.biometric;

import android.app.KeyguardManager;

public final class C_2 {
    private C_2() {
    }

    public static boolean a(KeyguardManager keyguardManager) {
        return keyguardManager.isKeyguardSecure();
    }
}
