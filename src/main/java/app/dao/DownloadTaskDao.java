package app.dao;

import H1.n_2;

import U1.a_2;

import android.database.Cursor;

import base.BaseDao;

import com.tornerix.android.tv.bean.DownloadTask;
import com.tornerix.android.tv.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads share one row mapper, and every query closes its cursor and releases its statement in
 * finally.
 */
public final class DownloadTaskDao extends BaseDao {

    public final AppDatabase __db;
    public final MultiEntityInsertAdapter __insertAdapterOfDownloadTask;
    public final EntityUpdateAdapter __updateAdapterOfDownloadTask;
    public final DeleteStatement __preparedStmtOfDeleteById;

    public DownloadTaskDao(final AppDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfDownloadTask = new MultiEntityInsertAdapter(__db, 3);
        this.__updateAdapterOfDownloadTask = new EntityUpdateAdapter(__db, 6);
        new EntityUpdateAdapter(__db, 7);
        this.__preparedStmtOfDeleteById = new DeleteStatement(__db, 6);
        // Index 7 deletes every DownloadTask row, but the instance is not stored.
        new DeleteStatement(__db, 7);
    }

    @Override
    public final Long insertAndReturnId(Object obj) {
        DownloadTask downloadTask = (DownloadTask) obj;
        AppDatabase __db = this.__db;
        __db.b();
        __db.c();
        try {
            Long result = this.__insertAdapterOfDownloadTask.m(downloadTask);
            __db.w();
            return result;
        } finally {
            __db.u();
        }
    }

    @Override
    public final void delete(Object obj) {
        DownloadTask downloadTask = (DownloadTask) obj;
        AppDatabase __db = this.__db;
        __db.b();
        __db.c();
        try {
            this.__updateAdapterOfDownloadTask.l(downloadTask);
            __db.w();
        } finally {
            __db.u();
        }
    }

    // Reads every remaining row of the cursor into a DownloadTask.
    private ArrayList<DownloadTask> readDownloadTasks(Cursor cursor) {
        // Columns are looked up by name, which throws if the query leaves one out; rows are then
        // read in any column order.
        int columnIndexOrThrow = a_2.l(cursor, "id");
        int columnIndexOrThrow2 = a_2.l(cursor, "parentId");
        int columnIndexOrThrow3 = a_2.l(cursor, "taskId");
        int columnIndexOrThrow4 = a_2.l(cursor, "taskStatus");
        int columnIndexOrThrow5 = a_2.l(cursor, "fileSize");
        int columnIndexOrThrow6 = a_2.l(cursor, "taskType");
        int columnIndexOrThrow7 = a_2.l(cursor, "downloadSize");
        int columnIndexOrThrow8 = a_2.l(cursor, "downloadSpeed");
        int columnIndexOrThrow9 = a_2.l(cursor, "percent");
        int columnIndexOrThrow10 = a_2.l(cursor, "url");
        int columnIndexOrThrow11 = a_2.l(cursor, "hash");
        int columnIndexOrThrow12 = a_2.l(cursor, "file");
        int columnIndexOrThrow13 = a_2.l(cursor, "fileName");
        int columnIndexOrThrow14 = a_2.l(cursor, "localPath");
        int columnIndexOrThrow15 = a_2.l(cursor, "thumbnailPath");
        int columnIndexOrThrow16 = a_2.l(cursor, "createTime");
        int columnIndexOrThrow17 = a_2.l(cursor, "updateTime");
        int count = cursor.getCount();
        // The cursor's row count only sizes the list up front; an empty result gives an empty
        // list, never null.
        ArrayList<DownloadTask> arrayList = new ArrayList(count);
        while (cursor.moveToNext()) {
            DownloadTask downloadTask = new DownloadTask();
            // num starts as null on each row, so a NULL "file" column stays null instead of taking
            // the previous row's value.
            Integer num = null;
            // The id is nullable, but parentId and the numeric fields read 0 when NULL because
            // getInt/getLong are called without a null check.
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
            downloadTask.setUrl(cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10));
            downloadTask.setHash(cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11));
            if (!cursor.isNull(columnIndexOrThrow12)) {
                num = Integer.valueOf(cursor.getInt(columnIndexOrThrow12));
            }
            // A stored integer maps to a Boolean: 0 is false, any other value such as 1 or 5 is
            // true, and NULL stays null.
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
        // The 1 passed to a() is the bind count, matching the single placeholder.
        n_2 _statement = n_2.a(1, "SELECT * FROM DownloadTask WHERE parentId = ? ");
        _statement.q(1, parentId);
        AppDatabase __db = this.__db;
        __db.b();
        Cursor cursor = __db.v(_statement, null);
        try {
            return readDownloadTasks(cursor);
        } finally {
            cursor.close();
            _statement.e();
        }
    }

    public final List getByUrl(String url) {
        n_2 _statement = n_2.a(1, "SELECT * FROM DownloadTask WHERE url = ? ");
        // A null url is bound as NULL, and "url = NULL" matches no rows, so the list comes back
        // empty.
        if (url == null) {
            _statement.l(1);
        } else {
            _statement.d(1, url);
        }
        AppDatabase __db = this.__db;
        __db.b();
        Cursor cursor = __db.v(_statement, null);
        try {
            return readDownloadTasks(cursor);
        } finally {
            cursor.close();
            _statement.e();
        }
    }

    // Tasks whose status is 2, oldest first.
    public final ArrayList getOrderedByStatus() {
        n_2 _statement = n_2.a(1, "SELECT * FROM DownloadTask WHERE taskStatus == ?  ORDER BY createTime ");
        // The status value 2 is bound here instead of being written into the SQL string.
        _statement.q(1, 2);
        AppDatabase __db = this.__db;
        __db.b();
        Cursor cursor = __db.v(_statement, null);
        try {
            return readDownloadTasks(cursor);
        } finally {
            cursor.close();
            _statement.e();
        }
    }
}
