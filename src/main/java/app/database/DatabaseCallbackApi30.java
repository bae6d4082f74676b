/*
 * Passes the given view up to the DatabaseCallback constructor as an Object.
 */
package app.database;

import android.view.View;

public final class DatabaseCallbackApi30 extends DatabaseCallback {
    public View view;

    public DatabaseCallbackApi30(View view) {
        super((Object) view);
    }
}
