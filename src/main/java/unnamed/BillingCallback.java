package unnamed;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;

/**
 * Results of Google Play purchases that are not a finished purchase; a finished one goes to
 * BillingManager.BillingSuccessListener.
 */
public interface BillingCallback {

    /** The purchase waits for a payment outside the app; nothing is granted yet. */
    void onPending(Purchase purchase);

    /** A paid purchase could not be consumed or acknowledged. */
    void onConsumeError(Purchase purchase, String msg);

    void onBillingNotReady();

    void onBillingError(@NonNull String msg);

    /** The user left the purchase flow without paying. */
    void onBillingCanceled();
}
