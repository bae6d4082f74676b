// Stand-in for androidx.biometric.BiometricPrompt: only passed around as a type.
package androidx.biometric;

public class BiometricPrompt {
}
