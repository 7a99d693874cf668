/*
 * Declares access to server_sku_details, keyed by sku: a watched list of all rows, a one-off
 * lookup, an insert that replaces, and a delete.
 */
package com.quarovex.live.module.pay.google.room.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import unnamed.ServerSkuDetails;

/**
 * Play purchases on their way to the server, by SKU.
 */
@Dao
public interface ServerDao {

    @Query("SELECT * FROM server_sku_details")
    LiveData<List<ServerSkuDetails>> getSkuServerPurchasesList();

    /**
     * Returns null when no row has that sku.
     */
    @Query("SELECT * FROM server_sku_details WHERE sku = :sku")
    ServerSkuDetails getSkuServerPurchases(String sku);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertServerSkuDetails(ServerSkuDetails details);

    /**
     * Deletes by primary key, so only the sku of the given object matters.
     */
    @Delete
    void deleteSkuDetails(ServerSkuDetails details);
}
