// Stand-in for Room's EntityInsertionAdapter: binds an entity into the shared insert statement.
package androidx.room;

import com.tornerix.android.tv.db.AppDatabase;
import sqlite.SqlStatement;

public abstract class EntityInsertionAdapter extends SharedSQLiteStatement {

    public EntityInsertionAdapter(AppDatabase database) {
        super(database);
    }

    public abstract void bind(SqlStatement statement, Object entity);

    public final Long insertAndReturnId(Object entity) {
        SqlStatement statement = acquire();
        try {
            bind(statement, entity);
            return statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
