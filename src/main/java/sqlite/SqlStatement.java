package sqlite;

import android.database.sqlite.SQLiteStatement;

public final class SqlStatement {
    public final SQLiteStatement statement;

    public SqlStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    public void q(int index, long value) {
        bindLong(index, value);
    }

    public void l(int index) {
        bindNull(index);
    }

    public void d(int index, String value) {
        bindString(index, value);
    }

    public void n(int index, double value) {
        bindDouble(index, value);
    }

    public int b() {
        return statement.executeUpdateDelete();
    }

    public long executeInsert() {
        return statement.executeInsert();
    }
}
