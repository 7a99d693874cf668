/*
 * Checks under Robolectric that BillingManager finds a product's details once its service
 * connection settles, but grants nothing when the purchase flow ends without payment. The callback
 * writes each outcome as a string into results, and the success listener collects granted
 * purchases. The assertions read those two lists after each main-looper idle. The steps run in a
 * fixed order: connect, query the product, start the flow from inside the details callback, then
 * query again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    /**
     * Outcome tags in the order the callback fired; the flow below must leave exactly one entry,
     * "canceled".
     */
    private final List<String> results = new ArrayList<>();
    /**
     * Filled only through the success listener, so staying empty means no purchase was granted.
     */
    private final List<Purchase> granted = new ArrayList<>();

    /**
     * Each override appends a fixed tag, so a single list comparison shows both which callbacks
     * fired and in what order.
     */
    private final BillingCallback callback = new BillingCallback() {
        @Override
        public void onPending(Purchase purchase) {
            results.add("pending");
        }

        @Override
        public void onConsumeError(Purchase purchase, String msg) {
            results.add("consumeError");
        }

        @Override
        public void onBillingNotReady() {
            results.add("notReady");
        }

        @Override
        public void onBillingError(String msg) {
            results.add("error");
        }

        @Override
        public void onBillingCanceled() {
            results.add("canceled");
        }
    };

    @Test
    public void anUnpaidPurchaseGrantsNothing() {
        BillingManager manager = new BillingManager(RuntimeEnvironment.getApplication(), callback);
        manager.setBillingSuccessListener(granted::add);
        // Idling the main looper lets the pending connection callback run before
        // isServiceConnected is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isServiceConnected());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<SkuDetails> found = new ArrayList<>();
        manager.singleBuy("inapp", "gem_100", list -> {
            assertNotNull(list);
            found.add(list.get(0));
            // The purchase flow starts inside the details callback, so it runs only after the
            // product list has arrived and is non-null.
            manager.initiatePurchaseFlow(activity, list.get(0), "42");
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("gem_100", found.get(0).getSku());
        assertEquals(List.of("canceled"), results);
        assertTrue(granted.isEmpty());

        // Querying again after the canceled flow must still find no purchase to grant and no
        // subscription to list.
        manager.querySkuDetailsAndPurchases();
        manager.querySkuDetailsAndPurchases2();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(granted.isEmpty());
        assertTrue(manager.getMyPurchasesSubsList().isEmpty());
    }
}
