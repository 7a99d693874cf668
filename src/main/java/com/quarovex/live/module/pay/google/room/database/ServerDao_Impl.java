/*
 * Implements ServerDao for the server_sku_details table. The constructor builds an insert adapter
 * and a delete adapter once. The watched list goes through the invalidation tracker, as in
 * BillingDao_Impl, while the single lookup runs at once on the calling thread. read and text turn
 * the current cursor row into a ServerSkuDetails and are shared by both reads, so renaming a
 * column means changing the table SQL, the insert statement and read alike.
 */
package com.quarovex.live.module.pay.google.room.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import unnamed.ServerSkuDetails;

/**
 * ServerDao as Room's annotation processor would generate it.
 */
public final class ServerDao_Impl implements ServerDao {

    private static final String SELECT_ALL = "SELECT * FROM server_sku_details";
    private static final String SELECT_BY_SKU = "SELECT * FROM server_sku_details WHERE sku = ?";

    private final RoomDatabase mDb;
    private final EntityInsertionAdapter<ServerSkuDetails> mInsert;
    private final EntityDeletionOrUpdateAdapter<ServerSkuDetails> mDelete;

    public ServerDao_Impl(@NonNull RoomDatabase db) {
        mDb = db;
        mInsert = new EntityInsertionAdapter<ServerSkuDetails>(db) {
            @NonNull
            @Override
            protected String createQuery() {
                // Placeholders are numbered in this column order, and bind below must use the same
                // indices: 1 for sku through 12 for originalJson.
                return "INSERT OR REPLACE INTO `server_sku_details` (`sku`,`productId`,`type`,`purchaseState`,`from`,"
                        + "`storeType`,`profileFrom`,`gold`,`notifyId`,`fakeUid`,`signature`,`originalJson`) "
                        + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull ServerSkuDetails entity) {
                statement.bindString(1, entity.sku);
                // Integer fields are bound with bindLong, which widens int values without loss.
                // fakeUid is read back as a long in read.
                statement.bindLong(2, entity.productId);
                bindText(statement, 3, entity.type);
                statement.bindLong(4, entity.purchaseState);
                statement.bindLong(5, entity.from);
                statement.bindLong(6, entity.storeType);
                bindText(statement, 7, entity.profileFrom);
                statement.bindLong(8, entity.gold);
                bindText(statement, 9, entity.notifyId);
                statement.bindLong(10, entity.fakeUid);
                bindText(statement, 11, entity.signature);
                bindText(statement, 12, entity.originalJson);
            }
        };
        mDelete = new EntityDeletionOrUpdateAdapter<ServerSkuDetails>(db) {
            @NonNull
            @Override
            protected String createQuery() {
                return "DELETE FROM `server_sku_details` WHERE `sku` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull ServerSkuDetails entity) {
                // Only the primary key is bound, so a delete removes the row with this sku
                // whatever the other fields hold.
                statement.bindString(1, entity.sku);
            }
        };
    }

    /**
     * Keeps a null string as SQL NULL instead of passing null to bindString.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public LiveData<List<ServerSkuDetails>> getSkuServerPurchasesList() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(SELECT_ALL, 0);
        return mDb.getInvalidationTracker().createLiveData(new String[]{AppDatabase_Impl.TABLE_SERVER_SKU_DETAILS}, false, () -> {
            Cursor cursor = DBUtil.query(mDb, query, false, null);
            try {
                // Follows the same refresh rule as the product list: the query runs again on each
                // write to server_sku_details, and an empty table gives an empty list.
                List<ServerSkuDetails> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    result.add(read(cursor));
                }
                return result;
            } finally {
                cursor.close();
            }
        });
    }

    @Override
    public ServerSkuDetails getSkuServerPurchases(String sku) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(SELECT_BY_SKU, 1);
        // A null sku is bound as NULL. Since sku = NULL is never true in SQL, the lookup then
        // finds no row and returns null.
        if (sku == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, sku);
        }
        mDb.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(mDb, query, false, null);
        try {
            // sku is the primary key, so at most one row matches and only the first is read.
            return cursor.moveToFirst() ? read(cursor) : null;
        } finally {
            cursor.close();
            // release hands the pooled query object back, after the cursor is closed.
            query.release();
        }
    }

    @Override
    public void insertServerSkuDetails(ServerSkuDetails details) {
        mDb.assertNotSuspendingTransaction();
        mDb.beginTransaction();
        try {
            // One insert runs in its own transaction. With REPLACE, a pending purchase for the
            // same sku is overwritten rather than duplicated.
            mInsert.insert(details);
            mDb.setTransactionSuccessful();
        } finally {
            mDb.endTransaction();
        }
    }

    @Override
    public void deleteSkuDetails(ServerSkuDetails details) {
        mDb.assertNotSuspendingTransaction();
        mDb.beginTransaction();
        try {
            mDelete.handle(details);
            mDb.setTransactionSuccessful();
        } finally {
            mDb.endTransaction();
        }
    }

    private static ServerSkuDetails read(Cursor cursor) {
        ServerSkuDetails details = new ServerSkuDetails();
        // Each index is looked up by name, so read works with any column order but throws if a
        // column is missing from the result.
        details.sku = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sku"));
        details.productId = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "productId"));
        details.type = text(cursor, "type");
        details.purchaseState = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "purchaseState"));
        details.from = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "from"));
        details.storeType = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "storeType"));
        details.profileFrom = text(cursor, "profileFrom");
        details.gold = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "gold"));
        details.notifyId = text(cursor, "notifyId");
        details.fakeUid = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "fakeUid"));
        details.signature = text(cursor, "signature");
        details.originalJson = text(cursor, "originalJson");
        return details;
    }

    private static String text(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        // NULL stays null for the nullable text columns, mirroring bindText on the way in.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
