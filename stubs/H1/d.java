// Stand-in for Room's EntityInsertionAdapter: binds an entity into the shared insert statement.
package H1;

import com.tornerix.android.tv.db.AppDatabase;
import sqlite.SqlStatement;

public abstract class d extends q {

    public d(AppDatabase database) {
        super(database);
    }

    public abstract void k(SqlStatement statement, Object entity);

    public final Long m(Object entity) {
        SqlStatement statement = a();
        try {
            k(statement, entity);
            return statement.executeInsert();
        } finally {
            g(statement);
        }
    }
}
