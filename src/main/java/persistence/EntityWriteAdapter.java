/*
 * Base for a Room shared statement that binds one entity and then runs an update or delete.
 */
package persistence;

import com.tornerix.android.tv.db.AppDatabase;
import sqlite.SqlStatement;

public abstract class EntityWriteAdapter extends androidx.room.SharedSQLiteStatement {

    public EntityWriteAdapter(AppDatabase database) {
        super(database);
    }

    public abstract String createQuery();

    public abstract void bind(SqlStatement statement, Object entity);

    /**
     * Returns the number of affected rows. The release in finally hands the statement back to the
     * shared slot even when binding or execution throws.
     */
    public final int handle(Object entity) {
        SqlStatement statement = acquire();
        try {
            bind(statement, entity);
            return statement.executeUpdateDelete();
        } finally {
            release(statement);
        }
    }
}
