// Stand-in for Room's RoomSQLiteQuery: a query string with its bound arguments.
package androidx.room;

import android.database.sqlite.SQLiteProgram;

import java.util.Arrays;

public final class RoomSQLiteQuery {
    public final String sql;
    public final Object[] args;

    private RoomSQLiteQuery(String sql, int count) {
        this.sql = sql;
        this.args = new Object[count];
    }

    /**
     * Always builds a new query; the library reuses pooled queries sized by argument count, which
     * release returns to the pool.
     */
    public static RoomSQLiteQuery acquire(int count, String sql) {
        return new RoomSQLiteQuery(sql, count);
    }

    public void bindLong(int index, long value) {
        args[index - 1] = value;
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void release() {
        Arrays.fill(args, null);
    }

    public static void bind(SQLiteProgram program, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            Object v = args[i];
            if (v == null) {
                program.bindNull(i + 1);
            } else if (v instanceof Double || v instanceof Float) {
                program.bindDouble(i + 1, ((Number) v).doubleValue());
            } else if (v instanceof Number) {
                program.bindLong(i + 1, ((Number) v).longValue());
            } else {
                program.bindString(i + 1, v.toString());
            }
        }
    }
}
