package com.android.billingclient.api;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Pays as Play does for tests: a receipt for the bought product, signed with the key the backend replacement checks. */
public class PlayPayer implements BillingClient.Payer {

    @Override
    public Purchase pay(BillingFlowParams params) throws Exception {
        String token = UUID.randomUUID().toString();
        JSONObject json = new JSONObject();
        // The order id is "GPA." plus the token's first eight characters, for example
        // "GPA.1a2b3c4d".
        json.put("orderId", "GPA." + token.substring(0, 8));
        json.put("productId", params.skuDetails.getSku());
        json.put("purchaseTime", System.currentTimeMillis());
        json.put("purchaseState", 0);
        json.put("purchaseToken", token);
        json.put("obfuscatedAccountId", params.obfuscatedAccountId);
        json.put("acknowledged", false);
        String receipt = json.toString();
        return new Purchase(receipt, sign(receipt));
    }

    public static String sign(String receipt) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("quarovex-play-stand-in".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        // The result is Base64 of the 32-byte MAC over the receipt's UTF-8 bytes, so any change to
        // the receipt text changes the signature.
        return Base64.getEncoder().encodeToString(mac.doFinal(receipt.getBytes(StandardCharsets.UTF_8)));
    }
}
