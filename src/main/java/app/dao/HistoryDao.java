/*
 * Writes and deletes History rows through Room. Each entity operation runs inside a transaction
 * that commits only when the adapter or superclass call returns normally, and the constructor
 * prepares shared DELETE statements that remove history by cid and key or by cid alone.
 */
package app.dao;

import base.BaseDao;

import com.tornerix.android.tv.bean.History;
import com.tornerix.android.tv.db.AppDatabase;

public final class HistoryDao extends BaseDao {

    public final AppDatabase __db;
    public final MultiEntityInsertAdapter __insertAdapterOfHistory;
    public final EntityUpdateAdapter __updateAdapterOfHistory;
    public final DeleteStatement __preparedStmtOfDeleteByCidAndKey;
    public final DeleteStatement __preparedStmtOfDeleteByCid;

    public HistoryDao(final AppDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfHistory = new MultiEntityInsertAdapter(__db, 4);
        this.__updateAdapterOfHistory = new EntityUpdateAdapter(__db, 8);
        new EntityUpdateAdapter(__db, 9);
        // Index 8 binds two parameters, cid first and then key; index 9 below binds only cid and
        // drops every History row with that cid.
        this.__preparedStmtOfDeleteByCidAndKey = new DeleteStatement(__db, 8);
        this.__preparedStmtOfDeleteByCid = new DeleteStatement(__db, 9);
        new DeleteStatement(__db, 10);
    }

    @Override
    public final Long insertAndReturnId(Object obj) {
        History history = (History) obj;
        AppDatabase __db = this.__db;
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            Long result = this.__insertAdapterOfHistory.insertAndReturnId(history);
            __db.setTransactionSuccessful();
            return result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void insert(Object obj) {
        History history = (History) obj;
        AppDatabase __db = this.__db;
        __db.beginTransaction();
        try {
            // Unlike insertAndReturnId, no main-thread check precedes this transaction; the insert
            // is delegated to BaseDao inside it.
            super.insert(history);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void delete(Object obj) {
        History history = (History) obj;
        AppDatabase __db = this.__db;
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // The adapter built with index 8 performs the removal, and an exception from it leaves
            // the transaction uncommitted.
            this.__updateAdapterOfHistory.handle(history);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
