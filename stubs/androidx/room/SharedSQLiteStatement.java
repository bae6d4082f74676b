// Stand-in for Room's SharedSQLiteStatement: one compiled statement reused while not in use.
package androidx.room;

import com.tornerix.android.tv.db.AppDatabase;
import sqlite.SqlStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    public final AppDatabase database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private SqlStatement statement;

    public SharedSQLiteStatement(AppDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public final SqlStatement acquire() {
        database.assertNotMainThread();
        if (!inUse.compareAndSet(false, true)) {
            return database.compile(createQuery());
        }
        if (statement == null) {
            statement = database.compile(createQuery());
        }
        return statement;
    }

    /**
     * Unlike Room, which only frees the shared statement, this also clears its bindings and closes
     * extras.
     */
    public final void release(SqlStatement used) {
        if (used == statement) {
            used.statement.clearBindings();
            inUse.set(false);
        } else {
            used.statement.close();
        }
    }
}
