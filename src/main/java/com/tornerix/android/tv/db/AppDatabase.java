/*
 * SQLite access layer on SQLiteOpenHelper: get() lazily builds one process-wide "tv" database that
 * allows main-thread calls, and each DAO getter builds its DAO once. The helper creates tables
 * when the file is first made and checks the schema on every open. Writes go through transaction,
 * which run wraps around a shared statement; reads go through the generic query, which binds
 * arguments, walks the cursor and fills a new object per row by reflection.
 */
package com.tornerix.android.tv.db;

import androidx.room.RoomSQLiteQuery;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.CancellationSignal;
import android.os.Looper;

import app.dao.DeviceDao;
import app.dao.DownloadDao;
import app.dao.DownloadTaskDao;
import app.dao.HistoryDao;
import app.dao.KeepDao;
import app.dao.LiveDao;
import app.database.DatabaseCallback;
import sqlite.Database;
import sqlite.SqlStatement;
import validation.ConfigLoader;

import com.tornerix.android.tv.App;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public final class AppDatabase {
    /**
     * volatile so the double-checked locking in get() publishes a fully built instance to other
     * threads.
     */
    private static volatile AppDatabase instance;

    public final SQLiteOpenHelper helper;
    public final boolean allowMainThread;
    private DeviceDao deviceDao;
    private DownloadDao downloadDao;
    private DownloadTaskDao downloadTaskDao;
    private HistoryDao historyDao;
    private KeepDao keepDao;
    private LiveDao liveDao;

    public static AppDatabase get() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // App.instance must already be set by Application.onCreate, or the helper gets
                    // a null context.
                    instance = new AppDatabase(App.instance, "tv", true);
                }
            }
        }
        return instance;
    }

    // A null name keeps the database in memory.
    public AppDatabase(Context context, String name, boolean allowMainThread) {
        this.allowMainThread = allowMainThread;
        this.helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                DatabaseCallback.createTables(new Database(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                ConfigLoader result = DatabaseCallback.validateTables(new Database(db));
                // Throwing aborts the open, so db() and every read or write fail while the stored
                // schema does not match.
                if (!result.valid) {
                    throw new IllegalStateException("Database schema does not match: " + result.message);
                }
            }
        };
    }

    public SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    public void assertNotMainThread() {
        // Only the main looper's thread is rejected, and only when allowMainThread is false.
        if (!allowMainThread && Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    public void beginTransaction() {
        db().beginTransaction();
    }

    public void setTransactionSuccessful() {
        db().setTransactionSuccessful();
    }

    public void endTransaction() {
        db().endTransaction();
    }

    public Cursor query(RoomSQLiteQuery query, CancellationSignal signal) {
        return db().rawQueryWithFactory((db, driver, table, program) -> {
            // The factory binds the query's arguments to the compiled program itself, so no
            // selection arguments are passed to rawQueryWithFactory.
            RoomSQLiteQuery.bind(program, query.args);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null, signal);
    }

    public SqlStatement compile(String sql) {
        return new SqlStatement(db().compileStatement(sql));
    }

    public <T> T transaction(Supplier<T> work) {
        // Checked before the transaction begins, so a rejected call leaves no transaction open.
        assertNotMainThread();
        beginTransaction();
        try {
            T result = work.get();
            // Marked successful only when work returns normally; if it throws, endTransaction in
            // finally rolls back and the exception propagates.
            setTransactionSuccessful();
            return result;
        } finally {
            endTransaction();
        }
    }

    // Runs a shared statement with the given arguments in a transaction; returns the rows changed.
    public int run(androidx.room.SharedSQLiteStatement shared, Object... args) {
        return transaction(() -> {
            SqlStatement statement = shared.acquire();
            try {
                RoomSQLiteQuery.bind(statement.statement, args);
                return statement.executeUpdateDelete();
            } finally {
                // Released in finally, even when binding or execution throws, so the shared
                // statement can be acquired again.
                shared.release(statement);
            }
        });
    }

    // Reads each row into a new T, filling the fields named like the columns.
    public <T> List<T> query(Class<T> type, String sql, Object... args) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(args.length, sql);
        // Arguments are copied in order, one per '?' in the SQL.
        System.arraycopy(args, 0, query.args, 0, args.length);
        assertNotMainThread();
        ArrayList<T> list = new ArrayList<>();
        try (Cursor cursor = query(query, null)) {
            while (cursor.moveToNext()) {
                // T needs a no-argument constructor; a reflective failure is rethrown as
                // IllegalStateException.
                T item = type.getDeclaredConstructor().newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    Field field;
                    try {
                        // Columns map to fields by exact name; a column without such a field is
                        // skipped, and fields without a column keep their constructor values.
                        field = type.getDeclaredField(cursor.getColumnName(i));
                    } catch (NoSuchFieldException e) {
                        continue;
                    }
                    field.setAccessible(true);
                    Class<?> t = field.getType();
                    if (cursor.isNull(i)) {
                        // NULL sets boxed fields to null but leaves primitive fields at their
                        // current value, since a primitive cannot hold null.
                        if (!t.isPrimitive()) field.set(item, null);
                    } else if (t == int.class || t == Integer.class) {
                        field.set(item, cursor.getInt(i));
                    } else if (t == long.class || t == Long.class) {
                        field.set(item, cursor.getLong(i));
                    } else if (t == float.class || t == Float.class) {
                        field.set(item, cursor.getFloat(i));
                    } else if (t == boolean.class || t == Boolean.class) {
                        // Stored as integers: any nonzero value reads as true, e.g. 2 gives true
                        // and 0 false.
                        field.set(item, cursor.getInt(i) != 0);
                    } else {
                        // Any other field type gets the column as text, so it must be a String or
                        // set throws IllegalArgumentException.
                        field.set(item, cursor.getString(i));
                    }
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            // Returns the query to Room's pool whether reading succeeded or failed.
            query.release();
        }
        return list;
    }

    /**
     * synchronized, like the other DAO getters, so each DAO is created once per database even
     * under concurrent first calls.
     */
    public synchronized DeviceDao getDeviceDao() {
        return deviceDao == null ? deviceDao = new DeviceDao(this) : deviceDao;
    }

    public synchronized DownloadDao getDownloadDao() {
        return downloadDao == null ? downloadDao = new DownloadDao(this) : downloadDao;
    }

    public synchronized DownloadTaskDao getDownloadTaskDao() {
        return downloadTaskDao == null ? downloadTaskDao = new DownloadTaskDao(this) : downloadTaskDao;
    }

    public synchronized HistoryDao getHistoryDao() {
        return historyDao == null ? historyDao = new HistoryDao(this) : historyDao;
    }

    public synchronized KeepDao getKeepDao() {
        return keepDao == null ? keepDao = new KeepDao(this) : keepDao;
    }

    public synchronized LiveDao getLiveDao() {
        return liveDao == null ? liveDao = new LiveDao(this) : liveDao;
    }
}
