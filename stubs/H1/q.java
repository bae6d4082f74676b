// Stand-in for Room's SharedSQLiteStatement: one compiled statement reused while not in use.
package H1;

import com.tornerix.android.tv.db.AppDatabase;
import sqlite.SqlStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class q {
    public final AppDatabase database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private SqlStatement statement;

    public q(AppDatabase database) {
        this.database = database;
    }

    public abstract String d();

    public final SqlStatement a() {
        database.b();
        if (!inUse.compareAndSet(false, true)) {
            return database.compile(d());
        }
        if (statement == null) {
            statement = database.compile(d());
        }
        return statement;
    }

    public final void g(SqlStatement used) {
        if (used == statement) {
            used.statement.clearBindings();
            inUse.set(false);
        } else {
            used.statement.close();
        }
    }
}
