/*
 * Connects to Play Billing as soon as it is built, and after each successful setup queries the
 * owned one-time and subscription purchases. SKU lookups remember every requested SKU by type in
 * knownSkus, and keep the returned details both in skuDetailsMap and in the app database.
 * Purchases from the purchase flow and from queries both go through handlePurchase. handlePurchase
 * decides between subscription and consumable from skuDetailsMap and then knownSkus, then
 * acknowledges or consumes the purchase. The success listener should be set before setup finishes,
 * since finish drops purchases while it is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.quarovex.live.module.pay.google.room.database.AppDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Google Play purchases. Only a paid purchase that Play has consumed (gems) or acknowledged
 * (subscriptions) reaches BillingSuccessListener.onFinish; every other outcome goes to
 * BillingCallback and grants nothing.
 */
public class BillingManager implements PurchasesUpdatedListener {

    public interface BillingSuccessListener {
        void onFinish(Purchase purchase);
    }

    public interface SkuDetailsListener {
        void onSkuDetails(List<SkuDetails> list);
    }

    private final Context context;
    private final BillingCallback callback;
    private final BillingClient billingClient;
    private BillingSuccessListener successListener;
    /**
     * Set only by the setup and disconnect callbacks and starts false, so flows and lookups made
     * before setup succeeds report not ready or hand back null.
     */
    private boolean serviceConnected;
    /** The SKUs the app asked for, by type ("inapp" or "subs"). */
    private final Map<String, Set<String>> knownSkus = new HashMap<>();
    /**
     * Keyed by SKU and filled by lookups and by initiatePurchaseFlow; isSubscription reads it when
     * a purchase comes back.
     */
    private final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    /**
     * Replaced on each successful subscription query; callers of getMyPurchasesSubsList get this
     * same list, not a copy.
     */
    private final List<Purchase> subsPurchases = new ArrayList<>();

    public BillingManager(Context context, BillingCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
        this.billingClient = BillingClient.newBuilder(this.context)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        // The connection is asynchronous, so isServiceConnected stays false for a while after the
        // constructor returns.
        connectToPlayBillingService();
    }

    public void setBillingSuccessListener(BillingSuccessListener successListener) {
        this.successListener = successListener;
    }

    public boolean isServiceConnected() {
        return serviceConnected;
    }

    public void connectToPlayBillingService() {
        // A ready client is already connected; starting a second connection would only repeat the
        // setup queries.
        if (billingClient.isReady()) {
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any code other than OK leaves the flag false and reports Play's debug message.
                serviceConnected = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
                if (serviceConnected) {
                    // Purchases paid while the app was away are finished now.
                    queryPurchases(BillingClient.SkuType.INAPP);
                    queryPurchases(BillingClient.SkuType.SUBS);
                } else {
                    callback.onBillingError(billingResult.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Flows and lookups then report not ready until connectToPlayBillingService is
                // called again and setup succeeds.
                serviceConnected = false;
            }
        });
    }

    /**
     * Looks up one SKU and hands its details to the listener, or null when Play does not know it
     * or the service is not connected.
     */
    public void singleBuy(String skuType, String sku, SkuDetailsListener listener) {
        List<String> skus = new ArrayList<>();
        // Going through querySkuDetails also records the SKU in knownSkus, so later bulk queries
        // of that type include it.
        skus.add(sku);
        querySkuDetails(skuType, skus, listener);
    }

    public void initiatePurchaseFlow(Activity activity, SkuDetails skuDetails, String accountId) {
        // Both callbacks fire, not-ready first, and no flow starts.
        if (!isServiceConnected()) {
            callback.onBillingNotReady();
            callback.onBillingError("Billing service is not connected");
            return;
        }
        // Remembered so isSubscription can find the type when this purchase comes back through
        // onPurchasesUpdated.
        skuDetailsMap.put(skuDetails.getSku(), skuDetails);
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .setObfuscatedAccountId(accountId)
                .build();
        BillingResult result = billingClient.launchBillingFlow(activity, params);
        // This checks only the launch; the outcome of the purchase arrives later in
        // onPurchasesUpdated.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            callback.onBillingError(result.getDebugMessage());
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int code = billingResult.getResponseCode();
        // An OK code with a null list falls through to the last branch and is reported as an
        // error.
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            callback.onBillingCanceled();
        } else {
            callback.onBillingError(billingResult.getDebugMessage());
        }
    }

    /** Gold product details and unfinished gem purchases. */
    public void querySkuDetailsAndPurchases() {
        // The list holds only SKUs asked for before; when it is empty, querySkuDetails returns
        // without asking Play, but the purchase query still runs.
        querySkuDetails(BillingClient.SkuType.INAPP, knownSkus(BillingClient.SkuType.INAPP), null);
        queryPurchases(BillingClient.SkuType.INAPP);
    }

    /** VIP subscription details and the subscriptions owned. */
    public void querySkuDetailsAndPurchases2() {
        querySkuDetails(BillingClient.SkuType.SUBS, knownSkus(BillingClient.SkuType.SUBS), null);
        queryPurchases(BillingClient.SkuType.SUBS);
    }

    /** Discounted gems are one-time products. */
    public void queryDiscountSkuDetails() {
        querySkuDetails(BillingClient.SkuType.INAPP, knownSkus(BillingClient.SkuType.INAPP), null);
    }

    public List<Purchase> getMyPurchasesSubsList() {
        return subsPurchases;
    }

    /** Opens the Play page where the user cancels this subscription. */
    public void unsubscribe(Context context, String productId) {
        String url = "https://play.google.com/store/account/subscriptions";
        if (!TextUtils.isEmpty(productId)) {
            // For example, productId "vip_month" adds a sku parameter of vip_month and this app's
            // package name; a null or empty id opens the general subscriptions page.
            url += "?sku=" + productId + "&package=" + context.getPackageName();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed because context may be a non-activity context, which cannot start an activity
        // without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void unsubscribe(Context context) {
        unsubscribe(context, null);
    }

    private List<String> knownSkus(String skuType) {
        Set<String> skus = knownSkus.get(skuType);
        // A copy in the order the SKUs were first asked for, or an empty list when this type was
        // never queried.
        return skus == null ? new ArrayList<>() : new ArrayList<>(skus);
    }

    private void querySkuDetails(String skuType, List<String> skus, SkuDetailsListener listener) {
        // SKUs are recorded before the connection check, so those asked while disconnected are
        // still remembered for later queries.
        Set<String> known = knownSkus.get(skuType);
        if (known == null) {
            known = new LinkedHashSet<>();
            knownSkus.put(skuType, known);
        }
        known.addAll(skus);
        // The listener gets null both when disconnected and when there is nothing to look up.
        if (!isServiceConnected() || skus.isEmpty()) {
            if (listener != null) {
                listener.onSkuDetails(null);
            }
            return;
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(skuType).build();
        billingClient.querySkuDetailsAsync(params, (billingResult, list) -> {
            // A failed result, or an OK one with a null list, gives the listener null; an OK empty
            // list is passed on as empty.
            boolean ok = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
            if (ok && list != null) {
                List<ProductSku> rows = new ArrayList<>();
                for (SkuDetails details : list) {
                    // Newer details for the same SKU replace older ones.
                    skuDetailsMap.put(details.getSku(), details);
                    ProductSku row = new ProductSku();
                    row.platformProductId = details.getSku();
                    row.skuDetailsJson = details.getOriginalJson();
                    rows.add(row);
                }
                // The shop reads prices from the stored details (ShopPayViewModel's SKU list).
                if (!rows.isEmpty()) {
                    // The database insert runs through TaskExecutor rather than in this callback.
                    TaskExecutor.execute(() -> AppDatabase.getAppDatabase(context).getBillingDao().insertProductSkus(rows));
                }
            }
            if (listener != null) {
                listener.onSkuDetails(ok ? list : null);
            }
        });
    }

    private void queryPurchases(String skuType) {
        billingClient.queryPurchasesAsync(skuType, (billingResult, purchases) -> {
            // A failed query leaves subsPurchases as it was.
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
                return;
            }
            if (BillingClient.SkuType.SUBS.equals(skuType)) {
                // Cleared only after a successful answer, so the list mirrors the latest one Play
                // returned.
                subsPurchases.clear();
            }
            for (Purchase purchase : purchases) {
                if (BillingClient.SkuType.SUBS.equals(skuType)) {
                    subsPurchases.add(purchase);
                    // An acknowledged subscription was already granted.
                    if (purchase.isAcknowledged()) {
                        // Unacknowledged subscriptions, and every one-time purchase, still go to
                        // handlePurchase, so one whose earlier acknowledge or consume failed is
                        // tried again here.
                        continue;
                    }
                }
                handlePurchase(purchase);
            }
        });
    }

    private boolean isSubscription(Purchase purchase) {
        // The first SKU found in either map decides. A purchase whose SKUs are in neither map
        // returns false and is consumed as a one-time product.
        for (String sku : purchase.getSkus()) {
            SkuDetails details = skuDetailsMap.get(sku);
            if (details != null) {
                return BillingClient.SkuType.SUBS.equals(details.getType());
            }
            Set<String> subs = knownSkus.get(BillingClient.SkuType.SUBS);
            if (subs != null && subs.contains(sku)) {
                return true;
            }
        }
        return false;
    }

    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            // A pending purchase is neither acknowledged nor consumed; it comes back through
            // onPurchasesUpdated or a later query once its state changes.
            callback.onPending(purchase);
            return;
        }
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            // Purchases in any state other than pending or purchased are ignored without a
            // callback.
            return;
        }
        if (isSubscription(purchase)) {
            if (purchase.isAcknowledged()) {
                // Already acknowledged, so the listener is called without asking Play again.
                finish(purchase);
                return;
            }
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build();
            billingClient.acknowledgePurchase(params, result -> {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    finish(purchase);
                } else {
                    // The purchase stays unacknowledged, so the next subscription query hands it
                    // to handlePurchase again.
                    callback.onConsumeError(purchase, result.getDebugMessage());
                }
            });
        } else {
            // Gems are consumable, so the same product can be bought again.
            ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            billingClient.consumeAsync(params, (result, token) -> {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    finish(purchase);
                } else {
                    // The purchase stays unconsumed, so the next one-time query, such as the one
                    // after setup, retries it.
                    callback.onConsumeError(purchase, result.getDebugMessage());
                }
            });
        }
    }

    private void finish(Purchase purchase) {
        // With no listener set, the finished purchase reaches no one; it is already consumed or
        // acknowledged, so Play will not return it for granting again.
        if (successListener != null) {
            successListener.onFinish(purchase);
        }
    }
}
