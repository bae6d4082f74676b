/*
 * Writes and deletes Download rows through Room, wrapping each insert or delete in a transaction
 * that endTransaction() commits only after setTransactionSuccessful() was reached. Besides the
 * entity-based overrides, deleteById runs a shared prepared DELETE keyed on id: it acquires the
 * statement from its holder, binds it, executes it in a transaction and releases it afterwards.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

import sqlite.SqlStatement;

import base.BaseDao;

import com.tornerix.android.tv.bean.Download;
import com.tornerix.android.tv.db.AppDatabase;

public final class DownloadDao extends BaseDao {

    public final AppDatabase __db;
    public final MultiEntityInsertAdapter __insertAdapterOfDownload;
    public final EntityUpdateAdapter __updateAdapterOfDownload;
    public final DeleteStatement __preparedStmtOfDeleteById;
    public final DeleteStatement __preparedStmtOfDeleteAll;

    public DownloadDao(final AppDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfDownload = new MultiEntityInsertAdapter(__db, 2);
        this.__updateAdapterOfDownload = new EntityUpdateAdapter(__db, 4);
        new EntityUpdateAdapter(__db, 5);
        // Index 4 is DELETE FROM Download WHERE id = ?, and index 5 below clears the whole table.
        this.__preparedStmtOfDeleteById = new DeleteStatement(__db, 4);
        this.__preparedStmtOfDeleteAll = new DeleteStatement(__db, 5);
    }

    @Override
    public final Long insertAndReturnId(Object obj) {
        Download download = (Download) obj;
        AppDatabase __db = this.__db;
        // The main-thread check runs before beginTransaction(), so a disallowed main-thread call
        // fails before any transaction is opened.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            Long result = this.__insertAdapterOfDownload.insertAndReturnId(download);
            __db.setTransactionSuccessful();
            return result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void insert(Object obj) {
        Download download = (Download) obj;
        AppDatabase __db = this.__db;
        __db.beginTransaction();
        try {
            super.insert(download);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void delete(Object obj) {
        Download download = (Download) obj;
        AppDatabase __db = this.__db;
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Deletion goes through the adapter built with index 4, inside the same
            // commit-or-roll-back transaction.
            this.__updateAdapterOfDownload.handle(download);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public final void deleteById(String id) {
        AppDatabase __db = this.__db;
        __db.assertNotMainThread();
        // The statement is borrowed from the shared prepared statement and handed back with release() in
        // the outer finally, even when binding or executing fails.
        SharedSQLiteStatement stmt = this.__preparedStmtOfDeleteById;
        SqlStatement _stmt = stmt.acquire();
        // A null id is bound as SQL NULL; since id = NULL is never true in SQL, that call deletes
        // no rows.
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        try {
            // The transaction sits inside the release try, so endTransaction() always runs before
            // the statement is handed back.
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            stmt.release(_stmt);
        }
    }
}
