/*
 * Declares access to the product_sku table: a watched read of every row, each wrapped as a
 * SkuItem, and a batch insert.
 */
package com.quarovex.live.module.pay.google.room.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import unnamed.ProductSku;
import unnamed.SkuItem;

/**
 * Play product details as BillingManager received them.
 */
@Dao
public interface BillingDao {

    @Query("SELECT * FROM product_sku")
    LiveData<List<SkuItem>> getSkuRelatedPurchases();

    /**
     * REPLACE overwrites any stored row with the same platformProductId, so inserting fresh
     * details for a known product updates it rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertProductSkus(List<ProductSku> skus);
}
