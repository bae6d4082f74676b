/*
 * Exercises AppDatabase and its DAOs: rows are built from JSON with Gson or with the task helper,
 * written through the DAOs and read back with raw queries or DAO lookups. All tests but one share
 * the single database from AppDatabase.get, which emptyTables clears before each test, so no test
 * depends on another's rows. createdTablesPassTheCheckAndAWrongTableFails works on a fresh
 * in-memory database and a separate file instead, to check DatabaseCallback's table creation and
 * validation.
 */
package com.tornerix.android.tv.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseCallback;

import com.google.gson.Gson;
import com.tornerix.android.tv.bean.Device;
import com.tornerix.android.tv.bean.Download;
import com.tornerix.android.tv.bean.DownloadTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import sqlite.Database;
import validation.ConfigLoader;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private final Gson gson = new Gson();

    // AppDatabase.get() keeps one database for the whole test run.
    @Before
    public void emptyTables() {
        for (String table : new String[] {"Device", "Download", "DownloadTask", "History", "Keep", "Live"}) {
            AppDatabase.get().db().delete(table, null, null);
        }
    }

    /**
     * Builds an unsaved task with only the given fields; file may be null, and that null must
     * survive a round trip.
     */
    private static DownloadTask task(int parentId, String url, int status, long createTime, Boolean file) {
        DownloadTask task = new DownloadTask();
        task.setParentId(parentId);
        task.setUrl(url);
        task.setTaskStatus(status);
        task.setCreateTime(createTime);
        task.setFile(file);
        return task;
    }

    // The download manager saves its tasks and the download detail screen lists them by parent.
    @Test
    public void savedDownloadTasksAreListedByParent() {
        AppDatabase db = AppDatabase.get();
        // No id is set, so this adds a new row; the lookup by parent returns it with its stored
        // id.
        db.getDownloadTaskDao().insert(task(7, "http://host/a", 1, 30, null));
        DownloadTask saved = (DownloadTask) db.getDownloadTaskDao().getByParentId(7).get(0);
        saved.setTaskStatus(2);
        saved.setPercent(55);
        // Inserting the fetched task again rewrites its row instead of adding one: still one row,
        // with the new status and percent.
        db.getDownloadTaskDao().insert(saved);
        List<?> rows = db.getDownloadTaskDao().getByParentId(7);
        assertEquals(1, rows.size());
        assertEquals(55, ((DownloadTask) rows.get(0)).getPercent());
        assertEquals(2, ((DownloadTask) rows.get(0)).getTaskStatus());
        assertTrue(db.getDownloadTaskDao().getByParentId(8).isEmpty());
    }

    @Test
    public void createdTablesPassTheCheckAndAWrongTableFails() {
        // create(null) gives an in-memory database, separate from the shared one.
        Database db = new Database(SQLiteDatabase.create(null));
        DatabaseCallback.createTables(db);
        // A second call must not fail on tables that already exist.
        DatabaseCallback.createTables(db);
        assertTrue(DatabaseCallback.validateTables(db).valid);
        // Dropping one index is enough for validation to fail, and the message starts with the
        // table name and its bean class.
        db.execSQL("DROP INDEX index_DownloadTask_id_url");
        ConfigLoader result = DatabaseCallback.validateTables(db);
        assertFalse(result.valid);
        assertTrue(result.message, result.message.startsWith("DownloadTask(com.tornerix.android.tv.bean.DownloadTask)"));
        // An old file whose Live table differs: createTables leaves it, and opening fails.
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = context.openOrCreateDatabase("old", 0, null);
        old.execSQL("CREATE TABLE Live (`name` TEXT NOT NULL, `boot` INTEGER NOT NULL, `pass` TEXT NOT NULL, PRIMARY KEY(`name`))");
        old.close();
        try {
            // The old file's Live table has other columns; opening it through db() throws
            // IllegalStateException naming Live and its bean.
            new AppDatabase(context, "old", true).db();
            fail("opened a database whose schema does not match");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("Live(com.tornerix.android.tv.bean.Live)"));
        }
    }

    @Test
    public void deviceInsertUpdateAndNullId() {
        AppDatabase db = AppDatabase.get();
        // Without an id the device gets a new row; the returned id is used below to target that
        // row.
        long id = db.getDeviceDao().insertAndReturnId(gson.fromJson("{\"uuid\":\"u\",\"name\":\"n\",\"ip\":\"a\",\"type\":1}", Device.class));
        // Same id: ignored by the insert, then rewritten by insert-or-update.
        assertEquals(-1L, (long) db.getDeviceDao().insertAndReturnId(gson.fromJson("{\"id\":" + id + ",\"uuid\":\"u\",\"name\":\"n\"}", Device.class)));
        db.getDeviceDao().insert(gson.fromJson("{\"id\":" + id + ",\"uuid\":\"u\",\"name\":\"n\",\"ip\":\"b\",\"type\":2}", Device.class));
        // Same uuid and name without an id: the unique index ignores it and the update matches nothing.
        db.getDeviceDao().insert(gson.fromJson("{\"uuid\":\"u\",\"name\":\"n\",\"ip\":\"c\",\"type\":3}", Device.class));
        // An update of a missing row adds nothing.
        db.getDeviceDao().delete(gson.fromJson("{\"id\":" + (id + 1) + ",\"uuid\":\"x\",\"type\":4}", Device.class));
        // After all the writes only the row rewritten with ip b and type 2 remains.
        List<Device> rows = db.query(Device.class, "SELECT * FROM Device");
        assertEquals(1, rows.size());
        assertEquals("b", rows.get(0).getIp());
        assertEquals(2, rows.get(0).getType());
    }

    @Test
    public void downloadInsertUpdateAndDeleteById() {
        AppDatabase db = AppDatabase.get();
        // Downloads are keyed by a string id; inserting id a again replaces that row.
        db.getDownloadDao().insert(gson.fromJson("{\"id\":\"a\",\"vodName\":\"A\",\"createTime\":5}", Download.class));
        db.getDownloadDao().insert(gson.fromJson("{\"id\":\"b\",\"vodName\":\"B\"}", Download.class));
        // The replacing row takes every field from the new object: header becomes h, and
        // createTime, absent from the JSON, reads back as 0 instead of the earlier 5.
        db.getDownloadDao().insert(gson.fromJson("{\"id\":\"a\",\"vodName\":\"A2\",\"header\":\"h\"}", Download.class));
        // Download c was never inserted, so this leaves the table unchanged.
        db.getDownloadDao().delete(gson.fromJson("{\"id\":\"c\",\"vodName\":\"C\"}", Download.class));
        // A null id and an unknown id delete nothing and do not throw; only b is removed.
        db.getDownloadDao().deleteById(null);
        db.getDownloadDao().deleteById("missing");
        db.getDownloadDao().deleteById("b");
        List<Download> rows = db.query(Download.class, "SELECT * FROM Download");
        assertEquals(1, rows.size());
        assertEquals("A2", rows.get(0).getVodName());
        assertEquals("h", rows.get(0).getHeader());
        assertEquals(0, rows.get(0).getCreateTime());
    }

    @Test
    public void downloadTaskQueriesAndNullableFile() {
        AppDatabase db = AppDatabase.get();
        // Two tasks under parent 3 with file null and true, and one under parent 4 with file
        // false, so the Boolean column must keep all three states.
        db.getDownloadTaskDao().insert(task(3, "http://host/0", 2, 20, null));
        db.getDownloadTaskDao().insert(task(3, "http://host/1", 1, 10, true));
        db.getDownloadTaskDao().insert(task(4, "http://host/2", 2, 10, false));
        // The test expects host/0 before host/1 under parent 3.
        List<?> byParent = db.getDownloadTaskDao().getByParentId(3);
        assertEquals(2, byParent.size());
        assertNull(((DownloadTask) byParent.get(0)).getFile());
        assertEquals(Boolean.TRUE, ((DownloadTask) byParent.get(1)).getFile());
        DownloadTask second = (DownloadTask) db.getDownloadTaskDao().getByUrl("http://host/2").get(0);
        assertEquals(Boolean.FALSE, second.getFile());
        // A null url matches no row.
        assertTrue(db.getDownloadTaskDao().getByUrl(null).isEmpty());
        // Only the two status-2 tasks come back, host/2 created at 10 before host/0 created at 20;
        // the status-1 task is left out.
        List<DownloadTask> done = db.getDownloadTaskDao().getOrderedByStatus();
        assertEquals(2, done.size());
        assertEquals("http://host/2", done.get(0).getUrl());
        assertEquals("http://host/0", done.get(1).getUrl());
        // An update with a null id matches no row.
        DownloadTask orphan = task(3, "http://host/0", 9, 0, null);
        db.getDownloadTaskDao().delete(orphan);
        assertEquals(2, ((DownloadTask) db.getDownloadTaskDao().getByUrl("http://host/0").get(0)).getTaskStatus());
    }
}
