/*
 * Editable.Factory subclass with a shared lock, a volatile instance slot and a watcher class.
 */
package emoji;

import android.text.Editable;

public final class EditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile EditableFactory instance;
    public static Class<?> watcherClass;
}
