// Stand-in for Google Play Billing's client (com.android.billingclient:billing 4.x): it connects, describes the products the app asks for, and every purchase ends unpaid (user canceled); only a test can hand it a Payer that pays.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Results reach listeners on the main looper. Connection always succeeds and product queries come
 * back without prices. A purchase flow reports the user canceled unless a test has set a payer,
 * whose purchase token then counts as owned until it is consumed.
 */
public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** Pays a purchase flow as Play would. None here: the tests alone hold one. */
    public interface Payer {
        Purchase pay(BillingFlowParams params) throws Exception;
    }

    private static volatile Payer payer;
    /** Tokens of the purchases paid here and not yet consumed. */
    private static final Set<String> owned = Collections.synchronizedSet(new HashSet<>());

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;
    private boolean ready;

    /** For tests: who pays the purchase flows that follow; null leaves them unpaid. */
    public static void setPayer(Payer payer) {
        BillingClient.payer = payer;
    }

    private BillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * This does nothing, and build() never checks for it, whereas Play Billing 4.x's build()
         * throws when pending purchases were not enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        main.post(() -> {
            ready = true;
            // Setup reports OK at once, with no Play service bound.
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    /** Each asked SKU is described from its id and type alone; no price is known. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!ready) {
            main.post(() -> listener.onSkuDetailsResponse(disconnected(), null));
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.getSkusList()) {
                JSONObject json = new JSONObject();
                json.put("productId", sku);
                json.put("type", params.getSkuType());
                json.put("title", sku);
                // Price fields stay empty or zero, unlike Play, which fills them from the store.
                json.put("price", "");
                json.put("price_amount_micros", 0L);
                json.put("price_currency_code", "");
                details.add(new SkuDetails(json.toString()));
            }
        } catch (JSONException e) {
            main.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.DEVELOPER_ERROR, e.getMessage()), null));
            return;
        }
        main.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    /** The flow opens and the purchase comes back unpaid, as when the user backs out, unless a test's payer pays it. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        if (payer == null) {
            main.post(() -> purchasesListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "User canceled"), null));
            return result(BillingResponseCode.OK, "");
        }
        try {
            Purchase purchase = payer.pay(params);
            owned.add(purchase.getPurchaseToken());
            main.post(() -> purchasesListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), Collections.singletonList(purchase)));
            return result(BillingResponseCode.OK, "");
        } catch (Exception e) {
            return result(BillingResponseCode.ERROR, e.getMessage());
        }
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        BillingResult result = ready ? result(BillingResponseCode.OK, "") : disconnected();
        // The list is always empty, even after the payer has paid for a purchase, whereas Play
        // returns the purchases the user owns.
        main.post(() -> listener.onQueryPurchasesResponse(result, Collections.emptyList()));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result = owned.contains(params.getPurchaseToken()) ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
        main.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        BillingResult result = owned.remove(params.getPurchaseToken()) ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
        main.post(() -> listener.onConsumeResponse(result, params.getPurchaseToken()));
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}
