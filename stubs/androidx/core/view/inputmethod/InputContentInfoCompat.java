// Stand-in for androidx.core's InputContentInfoCompat: holds its implementation, which wraps the IME's content info.
package androidx.core.view.inputmethod;

public final class InputContentInfoCompat {
    public Object impl;
}
