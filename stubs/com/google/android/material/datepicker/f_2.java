// Stand-in for Material Components' shortened helper (datepicker f): string join, capability flags and hash step.
package com.google.android.material.datepicker;

public final class f_2 {

    public static String m(String first, String second) {
        return first + second;
    }

    public static int rendererCapabilities(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAccelerationSupport) {
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAccelerationSupport;
    }

    public static int hashStep(int seed, int multiplier, String value) {
        return (seed + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
