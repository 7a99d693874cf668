/*
 * Implements BillingDao on top of the RoomDatabase it is given. Inserts go through one
 * EntityInsertionAdapter, whose statement and binding are built once in the constructor. Reads are
 * wrapped in LiveData by the database's invalidation tracker, which runs the query again on a
 * background thread each time product_sku changes.
 */
package com.quarovex.live.module.pay.google.room.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProductSku;
import unnamed.SkuItem;

/**
 * BillingDao as Room's annotation processor would generate it.
 */
public final class BillingDao_Impl implements BillingDao {

    private final RoomDatabase mDb;
    private final EntityInsertionAdapter<ProductSku> mInsertProductSku;

    public BillingDao_Impl(@NonNull RoomDatabase db) {
        mDb = db;
        mInsertProductSku = new EntityInsertionAdapter<ProductSku>(db) {
            @NonNull
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE carries out the REPLACE conflict rule: a row with the same
                // platformProductId is deleted and the new one inserted.
                return "INSERT OR REPLACE INTO `product_sku` (`platformProductId`,`skuDetailsJson`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull ProductSku entity) {
                // There is no null check here because platformProductId is the NOT NULL primary
                // key. skuDetailsJson may be null and is then bound as SQL NULL.
                statement.bindString(1, entity.platformProductId);
                if (entity.skuDetailsJson == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.skuDetailsJson);
                }
            }
        };
    }

    @Override
    public LiveData<List<SkuItem>> getSkuRelatedPurchases() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM product_sku", 0);
        // false means the query is not run inside a transaction. The lambda runs again whenever
        // the tracker sees product_sku written, and the LiveData emits the fresh list.
        return mDb.getInvalidationTracker().createLiveData(new String[]{AppDatabase_Impl.TABLE_PRODUCT_SKU}, false, () -> {
            Cursor cursor = DBUtil.query(mDb, query, false, null);
            try {
                int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "platformProductId");
                int jsonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "skuDetailsJson");
                // Each row becomes a new SkuItem holding a new ProductSku. An empty table yields
                // an empty list, not null.
                List<SkuItem> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    SkuItem item = new SkuItem();
                    item.productSku = new ProductSku();
                    item.productSku.platformProductId = cursor.getString(idColumn);
                    item.productSku.skuDetailsJson = cursor.isNull(jsonColumn) ? null : cursor.getString(jsonColumn);
                    result.add(item);
                }
                return result;
            } finally {
                cursor.close();
            }
        });
    }

    @Override
    public void insertProductSkus(List<ProductSku> skus) {
        mDb.assertNotSuspendingTransaction();
        mDb.beginTransaction();
        try {
            // The whole list is inserted in one transaction. If any row fails, endTransaction runs
            // without setTransactionSuccessful and rolls back the rows already written.
            mInsertProductSku.insert(skus);
            mDb.setTransactionSuccessful();
        } finally {
            mDb.endTransaction();
        }
    }
}
