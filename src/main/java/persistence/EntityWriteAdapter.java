package persistence;

import com.tornerix.android.tv.db.AppDatabase;
import sqlite.SqlStatement;

public abstract class EntityWriteAdapter extends H1.q {

    public EntityWriteAdapter(AppDatabase database) {
        super(database);
    }

    public abstract String createQuery();

    public abstract void bind(SqlStatement statement, Object entity);

    @Override
    public final String d() {
        return createQuery();
    }

    public final int l(Object entity) {
        SqlStatement statement = a();
        try {
            bind(statement, entity);
            return statement.executeUpdateDelete();
        } finally {
            g(statement);
        }
    }
}
