/*
 * Manages Keep rows through Room. Entity inserts and deletes run in transactions that commit only
 * on normal return. Four shared DELETE statements cover the table's two kinds of rows: type 1 rows
 * are matched by key alone, and type 0 rows are scoped by cid.
 */
package app.dao;

import base.BaseDao;

import com.tornerix.android.tv.bean.Keep;
import com.tornerix.android.tv.db.AppDatabase;

public final class KeepDao extends BaseDao {

    public final AppDatabase __db;
    public final MultiEntityInsertAdapter __insertAdapterOfKeep;
    public final EntityUpdateAdapter __updateAdapterOfKeep;
    public final DeleteStatement __preparedStmtOfDeleteByKey;
    public final DeleteStatement __preparedStmtOfDeleteByTypeAndCidAndKey;
    public final DeleteStatement __preparedStmtOfDeleteByCid;
    public final DeleteStatement __preparedStmtOfDeleteAll;

    public KeepDao(final AppDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfKeep = new MultiEntityInsertAdapter(__db, 5);
        this.__updateAdapterOfKeep = new EntityUpdateAdapter(__db, 10);
        new EntityUpdateAdapter(__db, 11);
        // Index 11 removes only type 1 rows with the bound key; a type 0 row with the same key is
        // kept.
        this.__preparedStmtOfDeleteByKey = new DeleteStatement(__db, 11);
        this.__preparedStmtOfDeleteByTypeAndCidAndKey = new DeleteStatement(__db, 12);
        // Index 13 removes the type 0 rows for one bound cid, whatever their key.
        this.__preparedStmtOfDeleteByCid = new DeleteStatement(__db, 13);
        // Index 14 clears every type 0 row and no others; a table holding rows of types 0, 0 and 1
        // keeps the single type 1 row.
        this.__preparedStmtOfDeleteAll = new DeleteStatement(__db, 14);
    }

    @Override
    public final Long insertAndReturnId(Object obj) {
        Keep keep = (Keep) obj;
        AppDatabase __db = this.__db;
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // If insertAndReturnId() throws, setTransactionSuccessful() is skipped and endTransaction() in finally ends the transaction uncommitted.
            Long result = this.__insertAdapterOfKeep.insertAndReturnId(keep);
            __db.setTransactionSuccessful();
            return result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void insert(Object obj) {
        Keep keep = (Keep) obj;
        AppDatabase __db = this.__db;
        __db.beginTransaction();
        try {
            // assertNotMainThread() is not called before this transaction, unlike insertAndReturnId and delete.
            super.insert(keep);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void delete(Object obj) {
        Keep keep = (Keep) obj;
        AppDatabase __db = this.__db;
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Removal goes through the adapter built with index 10 within the transaction.
            this.__updateAdapterOfKeep.handle(keep);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
