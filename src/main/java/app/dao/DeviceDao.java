/*
 * Writes Device rows through Room. Each override casts its argument to Device and runs one call
 * inside a database transaction that commits only when that call returns normally. The constructor
 * also prepares a shared statement that empties the Device table.
 */
package app.dao;

import base.BaseDao;

import com.tornerix.android.tv.bean.Device;
import com.tornerix.android.tv.db.AppDatabase;

public final class DeviceDao extends BaseDao {

    public final AppDatabase __db;
    public final MultiEntityInsertAdapter __insertAdapterOfDevice;
    public final EntityUpdateAdapter __updateAdapterOfDevice;
    public final DeleteStatement __preparedStmtOfDeleteAll;

    public DeviceDao(final AppDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfDevice = new MultiEntityInsertAdapter(__db, 1);
        this.__updateAdapterOfDevice = new EntityUpdateAdapter(__db, 2);
        new EntityUpdateAdapter(__db, 3);
        // Index 3 selects the parameterless DELETE FROM Device, so nothing has to be bound before
        // it runs.
        this.__preparedStmtOfDeleteAll = new DeleteStatement(__db, 3);
    }

    @Override
    public final Long insertAndReturnId(Object obj) {
        // A non-Device argument fails here with ClassCastException, before any transaction starts.
        Device device = (Device) obj;
        AppDatabase __db = this.__db;
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            Long result = this.__insertAdapterOfDevice.insertAndReturnId(device);
            __db.setTransactionSuccessful();
            return result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void insert(Object obj) {
        Device device = (Device) obj;
        AppDatabase __db = this.__db;
        __db.beginTransaction();
        try {
            super.insert(device);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void delete(Object obj) {
        Device device = (Device) obj;
        AppDatabase __db = this.__db;
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // The removal is handed to the adapter built with index 2; an exception from it skips
            // setTransactionSuccessful(), so nothing is committed.
            this.__updateAdapterOfDevice.handle(device);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
