/*
 * Supplies the concrete AppDatabase. It builds the SQLite open helper that creates, drops and
 * checks the two purchase tables, and it hands out one BillingDao_Impl and one ServerDao_Impl
 * bound to this database. Room calls createOpenHelper and createInvalidationTracker while the
 * database is built. Later, onOpen stores the opened connection and starts change tracking, which
 * is what lets the DAOs' LiveData queries run again after writes. The table-name constants are
 * shared with both DAO classes, so their LiveData registers for the same names the tracker
 * watches.
 */
package com.quarovex.live.module.pay.google.room.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * The AppDatabase that Room's annotation processor would generate (the build runs none):
 * Room.databaseBuilder finds it by this name.
 */
public final class AppDatabase_Impl extends AppDatabase {

    static final String TABLE_PRODUCT_SKU = "product_sku";
    static final String TABLE_SERVER_SKU_DETAILS = "server_sku_details";

    private static final String CREATE_PRODUCT_SKU = "CREATE TABLE IF NOT EXISTS `product_sku` ("
            + "`platformProductId` TEXT NOT NULL, `skuDetailsJson` TEXT, PRIMARY KEY(`platformProductId`))";
    /**
     * The column `from` is quoted throughout because FROM is an SQL keyword. The columns here must
     * match the TableInfo built in onValidateSchema, type for type and nullability for
     * nullability, or the open is rejected.
     */
    private static final String CREATE_SERVER_SKU_DETAILS = "CREATE TABLE IF NOT EXISTS `server_sku_details` ("
            + "`sku` TEXT NOT NULL, `productId` INTEGER NOT NULL, `type` TEXT, `purchaseState` INTEGER NOT NULL, "
            + "`from` INTEGER NOT NULL, `storeType` INTEGER NOT NULL, `profileFrom` TEXT, `gold` INTEGER NOT NULL, "
            + "`notifyId` TEXT, `fakeUid` INTEGER NOT NULL, `signature` TEXT, `originalJson` TEXT, PRIMARY KEY(`sku`))";
    /**
     * Passed below as both the identity hash and the legacy hash. Room records it in its master
     * table when the database is created and compares it on each later open, so it must change
     * whenever the schema does.
     */
    private static final String IDENTITY_HASH = "a3c5e1f0b2d94c7e8f6a1b0c9d8e7f61";

    private volatile BillingDao mBillingDao;
    private volatile ServerDao mServerDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The 1 given to the Delegate is the schema version and must equal the version in
        // AppDatabase's @Database annotation. When a stored database has another version,
        // fallbackToDestructiveMigration makes Room call dropAllTables and then createAllTables,
        // which loses every stored row.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL(CREATE_PRODUCT_SKU);
                db.execSQL(CREATE_SERVER_SKU_DETAILS);
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `product_sku`");
                db.execSQL("DROP TABLE IF EXISTS `server_sku_details`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Storing the connection and starting the invalidation tracker here, on every
                // open, is what makes the DAOs' LiveData queries refresh when either table is
                // written.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                Map<String, TableInfo.Column> productColumns = new HashMap<>();
                // The Column arguments are name, SQL type, NOT NULL flag, position in the primary
                // key (1 for the key column, 0 otherwise), default value and origin.
                productColumns.put("platformProductId", new TableInfo.Column("platformProductId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                productColumns.put("skuDetailsJson", new TableInfo.Column("skuDetailsJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The second table is checked only when the first passes, so a failure message
                // names just the first table that differs.
                RoomOpenHelper.ValidationResult result = validate(db, TABLE_PRODUCT_SKU, productColumns);
                if (!result.isValid) {
                    return result;
                }
                Map<String, TableInfo.Column> serverColumns = new HashMap<>();
                serverColumns.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                for (String name : new String[]{"productId", "purchaseState", "from", "storeType", "gold", "fakeUid"}) {
                    serverColumns.put(name, new TableInfo.Column(name, "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                }
                for (String name : new String[]{"type", "profileFrom", "notifyId", "signature", "originalJson"}) {
                    serverColumns.put(name, new TableInfo.Column(name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                }
                return validate(db, TABLE_SERVER_SKU_DETAILS, serverColumns);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, String table,
                                                            Map<String, TableInfo.Column> columns) {
        // Both sets are empty because neither table declares foreign keys or indices.
        TableInfo expected = new TableInfo(table, columns, new HashSet<>(), new HashSet<>());
        TableInfo existing = TableInfo.read(db, table);
        if (!expected.equals(existing)) {
            // A false result carries the expected and found layouts, so the error RoomOpenHelper
            // raises shows where the stored table differs.
            return new RoomOpenHelper.ValidationResult(false, table + "\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views, so only product_sku and
        // server_sku_details are watched for changes.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0),
                TABLE_PRODUCT_SKU, TABLE_SERVER_SKU_DETAILS);
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction, so either both tables are emptied or neither
            // is.
            beginTransaction();
            db.execSQL("DELETE FROM `product_sku`");
            db.execSQL("DELETE FROM `server_sku_details`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The checkpoint and VACUUM run in finally, even when a delete failed. VACUUM is
            // skipped while an outer transaction is still open, since SQLite refuses VACUUM inside
            // a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public BillingDao getBillingDao() {
        // Double-checked creation: the field is volatile and the second null test runs under the
        // lock, so concurrent callers all get the same BillingDao_Impl. getServerDao works the
        // same way for ServerDao_Impl.
        if (mBillingDao == null) {
            synchronized (this) {
                if (mBillingDao == null) {
                    mBillingDao = new BillingDao_Impl(this);
                }
            }
        }
        return mBillingDao;
    }

    @Override
    public ServerDao getServerDao() {
        if (mServerDao == null) {
            synchronized (this) {
                if (mServerDao == null) {
                    mServerDao = new ServerDao_Impl(this);
                }
            }
        }
        return mServerDao;
    }
}
