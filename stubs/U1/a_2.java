// Stand-in for Room's CursorUtil: column lookup by name.
package U1;

import android.database.Cursor;

public final class a_2 {

    public static int l(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
