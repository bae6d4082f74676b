/*
 * Persists Live rows through Room with an insert adapter and an update adapter. Each of the three
 * overrides casts its argument to Live and runs one adapter or superclass call inside a
 * transaction that endTransaction() commits only after setTransactionSuccessful(). No shared
 * delete statements are prepared.
 */
package app.dao;

import base.BaseDao;

import com.tornerix.android.tv.bean.Live;
import com.tornerix.android.tv.db.AppDatabase;

public final class LiveDao extends BaseDao {

    public final AppDatabase __db;
    public final MultiEntityInsertAdapter __insertAdapterOfLive;
    public final EntityUpdateAdapter __updateAdapterOfLive;

    public LiveDao(final AppDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfLive = new MultiEntityInsertAdapter(__db, 6);
        this.__updateAdapterOfLive = new EntityUpdateAdapter(__db, 12);
        new EntityUpdateAdapter(__db, 13);
    }

    @Override
    public final Long insertAndReturnId(Object obj) {
        // An argument that is not a Live throws ClassCastException before the main-thread check or
        // any transaction.
        Live live = (Live) obj;
        AppDatabase __db = this.__db;
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // The insert and its returned id belong to one transaction that commits only when setTransactionSuccessful()
            // is reached.
            Long result = this.__insertAdapterOfLive.insertAndReturnId(live);
            __db.setTransactionSuccessful();
            return result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void insert(Object obj) {
        Live live = (Live) obj;
        AppDatabase __db = this.__db;
        __db.beginTransaction();
        try {
            // No main-thread check precedes this transaction, unlike the other two overrides.
            super.insert(live);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void delete(Object obj) {
        Live live = (Live) obj;
        AppDatabase __db = this.__db;
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Removal is delegated to the adapter built with index 12.
            this.__updateAdapterOfLive.handle(live);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
