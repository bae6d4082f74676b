/*
 * JNI bindings to the hsjtv library, loaded once when the class initializes. Callers check
 * isLoaded before any native call. nativeStart returns a handle that the other calls take and
 * nativeStop ends.
 */
package com.tornerix.android.tv.vstc;

public abstract class NativeVstc {

    public static final Throwable loadError;

    static {
        Throwable error = null;
        try {
            System.loadLibrary("hsjtv");
        } catch (Throwable throwable) {
            // Catching Throwable keeps an UnsatisfiedLinkError from failing class initialization.
            error = throwable;
        }
        loadError = error;
    }

    public static boolean isLoaded() {
        return loadError == null;
    }

    public static native long nativeStart(String config, String peersJson, int timeoutMs);

    public static native long nativeSwitch(long handle, String config, int timeoutMs);

    public static native boolean nativeCommitSwitch(long handle);

    public static native boolean nativeAbortSwitch(long handle);

    public static native boolean nativeUpdatePeers(long handle, String peersJson);

    public static native int nativeRenewLease(long handle, String baseURL);

    public static native String nativePlaybackUrl(long handle);

    public static native String nativeHealth(long handle);

    public static native void nativeStop(long handle);

    public static native String nativeVersion();

}
