/*
 * A thin wrapper over an Android SQLiteDatabase: execSQL runs SQL that returns nothing, and query
 * runs raw SQL with no bind arguments and returns a Cursor that the caller must close.
 */
package sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class Database {
    public final SQLiteDatabase db;

    public Database(SQLiteDatabase db) {
        this.db = db;
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public Cursor query(String sql) {
        return db.rawQuery(sql, null);
    }
}
