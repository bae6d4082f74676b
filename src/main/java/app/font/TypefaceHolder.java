/*
 * Mutable holder whose apply replaces the stored Typeface.
 */
package app.font;

import android.graphics.Typeface;

public final class TypefaceHolder {
    public Typeface typeface;

    public void apply(Typeface typeface) {
        this.typeface = typeface;
    }
}
