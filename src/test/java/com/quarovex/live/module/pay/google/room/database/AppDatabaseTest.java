/*
 * Exercises AppDatabase's two DAOs under Robolectric: ServerDao rows for pending purchases keyed
 * by SKU, and BillingDao product details that are replaced when the same product is stored again.
 * Writes and direct reads run on a separate thread through onWorker. LiveData queries are read
 * through valueOf, which pumps the main looper until a value arrives. tearDown destroys the
 * database so each test opens a new one.
 */
package com.quarovex.live.module.pay.google.room.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProductSku;
import unnamed.ServerSkuDetails;
import unnamed.SkuItem;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /**
     * The Robolectric application context, used to open the database.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppDatabase.destroyAppDatabase();
    }

    /** A pending purchase keeps its source fields by SKU until the server accepts it. */
    @Test
    public void pendingPurchaseLivesBySkuUntilDeleted() {
        ServerDao dao = AppDatabase.getAppDatabase(context).getServerDao();
        ServerSkuDetails pending = new ServerSkuDetails();
        pending.sku = "gem_100";
        pending.productId = 7;
        pending.type = "inapp";
        pending.from = 41;
        pending.notifyId = "";
        pending.fakeUid = -1L;
        List<ServerSkuDetails> read = new ArrayList<>();
        onWorker(() -> {
            dao.insertServerSkuDetails(pending);
            // The row is read back and reinserted, so fields not touched here, such as from and
            // fakeUid, survive the update.
            ServerSkuDetails paid = dao.getSkuServerPurchases("gem_100");
            paid.purchaseState = 1;
            paid.signature = "sig";
            // Inserting the same SKU again replaces the row instead of adding one, as the list
            // size of 1 below confirms.
            dao.insertServerSkuDetails(paid);
            read.add(dao.getSkuServerPurchases("gem_100"));
        });

        ServerSkuDetails stored = read.get(0);
        assertEquals(1, stored.purchaseState);
        assertEquals("sig", stored.signature);
        assertEquals(41, stored.from);
        assertEquals(-1L, stored.fakeUid);
        // originalJson was never set, so it stays null.
        assertNull(stored.originalJson);
        assertEquals(1, valueOf(dao.getSkuServerPurchasesList()).size());

        onWorker(() -> {
            dao.deleteSkuDetails(stored);
            read.add(dao.getSkuServerPurchases("gem_100"));
        });
        // After deletion the lookup by SKU returns null and the list is empty.
        assertNull(read.get(1));
        assertEquals(0, valueOf(dao.getSkuServerPurchasesList()).size());
    }

    /** Play details stored again for the same product replace the old ones. */
    @Test
    public void productDetailsAreKeptOncePerProduct() {
        BillingDao dao = AppDatabase.getAppDatabase(context).getBillingDao();
        onWorker(() -> {
            dao.insertProductSkus(List.of(sku("gem_100", "{\"price\":\"$1\"}"), sku("vip_week", "{}")));
            // The second insert replaces gem_100's row, so two products remain and gem_100 holds
            // the $2 JSON.
            dao.insertProductSkus(List.of(sku("gem_100", "{\"price\":\"$2\"}")));
        });

        List<SkuItem> items = valueOf(dao.getSkuRelatedPurchases());
        assertEquals(2, items.size());
        for (SkuItem item : items) {
            if (item.productSku.platformProductId.equals("gem_100")) {
                assertEquals("{\"price\":\"$2\"}", item.productSku.skuDetailsJson);
            }
        }
    }

    private static ProductSku sku(String id, String json) {
        ProductSku sku = new ProductSku();
        sku.platformProductId = id;
        sku.skuDetailsJson = json;
        return sku;
    }

    /** Room refuses the main thread, as the app's TaskExecutor does not use it. */
    private static void onWorker(Runnable work) {
        // join waits at most five seconds; the calling thread then continues whether or not the
        // work has finished.
        Thread thread = new Thread(work);
        thread.start();
        try {
            thread.join(5000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Observes until Room's query thread delivers a value. */
    private static <T> T valueOf(LiveData<T> liveData) {
        List<T> values = new ArrayList<>();
        liveData.observeForever(values::add);
        long end = System.currentTimeMillis() + 5000;
        // The loop ends when a value arrives or five seconds pass; if none arrived, get(-1) throws
        // IndexOutOfBoundsException and the test fails, and otherwise the last delivered value is
        // returned.
        while (values.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return values.get(values.size() - 1);
    }
}
