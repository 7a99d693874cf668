package com.quarovex.live.module.pay.google.room.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.ProductSku;
import unnamed.ServerSkuDetails;

/**
 * The purchase database: Play product details (product_sku) and purchases waiting for the
 * server's confirmation (server_sku_details). One instance for the app until destroyAppDatabase.
 */
@Database(entities = {ProductSku.class, ServerSkuDetails.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "purchase_db";

    private static volatile AppDatabase sInstance;

    public static AppDatabase getAppDatabase(Context context) {
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                if (sInstance == null) {
                    sInstance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return sInstance;
    }

    /**
     * Closes the database; the next getAppDatabase opens it again. An open under way on a query
     * thread is let end first: Room's close meeting it halfway would deadlock both threads.
     */
    public static void destroyAppDatabase() {
        synchronized (AppDatabase.class) {
            if (sInstance != null) {
                sInstance.getOpenHelper().getWritableDatabase();
                sInstance.close();
                sInstance = null;
            }
        }
    }

    public abstract BillingDao getBillingDao();

    public abstract ServerDao getServerDao();
}
