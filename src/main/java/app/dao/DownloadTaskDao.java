/*
 * Reads and writes DownloadTask rows through Room. The three queries acquire a pooled
 * RoomSQLiteQuery, bind their one parameter, check they are off the main thread and pass the
 * cursor to readDownloadTasks, which maps each row onto a new DownloadTask. The cursor is closed
 * and the query released in finally, so both happen even when mapping throws. Inserts and entity
 * deletes run inside transactions that commit only if the adapter call returns normally, and a
 * shared prepared statement deletes a task by id.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import base.BaseDao;

import com.tornerix.android.tv.bean.DownloadTask;
import com.tornerix.android.tv.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public final class DownloadTaskDao extends BaseDao {

    public final AppDatabase __db;
    public final MultiEntityInsertAdapter __insertAdapterOfDownloadTask;
    public final EntityUpdateAdapter __updateAdapterOfDownloadTask;
    /**
     * Built with index 6, DELETE FROM DownloadTask WHERE id = ?; its id has to be bound before
     * each run.
     */
    public final DeleteStatement __preparedStmtOfDeleteById;

    public DownloadTaskDao(final AppDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfDownloadTask = new MultiEntityInsertAdapter(__db, 3);
        this.__updateAdapterOfDownloadTask = new EntityUpdateAdapter(__db, 6);
        new EntityUpdateAdapter(__db, 7);
        this.__preparedStmtOfDeleteById = new DeleteStatement(__db, 6);
        new DeleteStatement(__db, 7);
    }

    @Override
    public final Long insertAndReturnId(Object obj) {
        DownloadTask downloadTask = (DownloadTask) obj;
        AppDatabase __db = this.__db;
        // The main-thread check comes before beginTransaction(), so a rejected call leaves no
        // transaction open.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            Long result = this.__insertAdapterOfDownloadTask.insertAndReturnId(downloadTask);
            __db.setTransactionSuccessful();
            return result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void delete(Object obj) {
        DownloadTask downloadTask = (DownloadTask) obj;
        AppDatabase __db = this.__db;
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Deletion is delegated to the adapter built with index 6 and commits with the
            // transaction.
            this.__updateAdapterOfDownloadTask.handle(downloadTask);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Reads every remaining row of the cursor into a DownloadTask.
    private ArrayList<DownloadTask> readDownloadTasks(Cursor cursor) {
        // Column positions are looked up once, before the loop, and getColumnIndexOrThrow fails
        // fast if the result set lacks any of these seventeen names, so a renamed column breaks
        // every query in this class.
        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "taskStatus");
        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "taskType");
        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "downloadSize");
        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "downloadSpeed");
        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "percent");
        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "url");
        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "hash");
        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "file");
        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "localPath");
        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailPath");
        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
        // The row count only sizes the list up front; a cursor with no rows yields an empty list,
        // never null.
        int count = cursor.getCount();
        ArrayList<DownloadTask> arrayList = new ArrayList(count);
        // moveToNext() starts from the cursor's current position, so a fresh cursor from query()
        // is read from its first row to its last.
        while (cursor.moveToNext()) {
            DownloadTask downloadTask = new DownloadTask();
            // num stays null unless the file column holds a value, which lets setFile receive null
            // for a NULL column.
            Integer num = null;
            // id is the only numeric column checked for NULL, so a row without an id maps to a
            // null Integer rather than a number.
            Integer valueOf = cursor.isNull(columnIndexOrThrow) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow));
            downloadTask.setId(valueOf);
            downloadTask.setParentId(cursor.getInt(columnIndexOrThrow2));
            downloadTask.setTaskId(cursor.getLong(columnIndexOrThrow3));
            downloadTask.setTaskStatus(cursor.getInt(columnIndexOrThrow4));
            downloadTask.setFileSize(cursor.getLong(columnIndexOrThrow5));
            downloadTask.setTaskType(cursor.getInt(columnIndexOrThrow6));
            downloadTask.setDownloadSize(cursor.getLong(columnIndexOrThrow7));
            downloadTask.setDownloadSpeed(cursor.getLong(columnIndexOrThrow8));
            downloadTask.setPercent(cursor.getInt(columnIndexOrThrow9));
            // Text columns keep SQL NULL as Java null instead of converting it.
            downloadTask.setUrl(cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10));
            downloadTask.setHash(cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11));
            if (!cursor.isNull(columnIndexOrThrow12)) {
                num = Integer.valueOf(cursor.getInt(columnIndexOrThrow12));
            }
            // file is stored as an integer flag: 0 gives false, any other value such as 1 or 7
            // gives true, and NULL gives null.
            downloadTask.setFile(num == null ? null : Boolean.valueOf(num.intValue() != 0));
            downloadTask.setFileName(cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13));
            downloadTask.setLocalPath(cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14));
            downloadTask.setThumbnailPath(cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15));
            downloadTask.setCreateTime(cursor.getLong(columnIndexOrThrow16));
            downloadTask.setUpdateTime(cursor.getLong(columnIndexOrThrow17));
            arrayList.add(downloadTask);
        }
        return arrayList;
    }

    public final List getByParentId(int parentId) {
        // The 1 passed to acquire() is the bind count, matching the single placeholder.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(1, "SELECT * FROM DownloadTask WHERE parentId = ? ");
        _statement.bindLong(1, parentId);
        AppDatabase __db = this.__db;
        __db.assertNotMainThread();
        Cursor cursor = __db.query(_statement, null);
        try {
            return readDownloadTasks(cursor);
        } finally {
            // The cursor is closed before the pooled query is released back to Room for reuse.
            cursor.close();
            _statement.release();
        }
    }

    public final List getByUrl(String url) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(1, "SELECT * FROM DownloadTask WHERE url = ? ");
        // A null url binds SQL NULL, and url = NULL matches nothing, so getByUrl(null) returns an
        // empty list.
        if (url == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, url);
        }
        AppDatabase __db = this.__db;
        __db.assertNotMainThread();
        Cursor cursor = __db.query(_statement, null);
        try {
            return readDownloadTasks(cursor);
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    // Tasks whose status is 2, oldest first.
    public final ArrayList getOrderedByStatus() {
        // SQLite treats == the same as =; rows with equal createTime come back in no guaranteed
        // order.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(1, "SELECT * FROM DownloadTask WHERE taskStatus == ?  ORDER BY createTime ");
        // The status 2 is bound as the query's single parameter rather than written into the SQL
        // text.
        _statement.bindLong(1, 2);
        AppDatabase __db = this.__db;
        __db.assertNotMainThread();
        Cursor cursor = __db.query(_statement, null);
        try {
            return readDownloadTasks(cursor);
        } finally {
            cursor.close();
            _statement.release();
        }
    }
}
