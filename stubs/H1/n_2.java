// Stand-in for Room's RoomSQLiteQuery: a query string with its bound arguments.
package H1;

import android.database.sqlite.SQLiteProgram;

import java.util.Arrays;

public final class n_2 {
    public final String sql;
    public final Object[] args;

    private n_2(String sql, int count) {
        this.sql = sql;
        this.args = new Object[count];
    }

    public static n_2 a(int count, String sql) {
        return new n_2(sql, count);
    }

    public void q(int index, long value) {
        args[index - 1] = value;
    }

    public void l(int index) {
        args[index - 1] = null;
    }

    public void d(int index, String value) {
        args[index - 1] = value;
    }

    public void e() {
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
