/*
 * Tests the backend's rule for Play subscriptions by calling it directly, with no screen in
 * between. A receipt is granted only when its signature is Play's, it is sent for the product it
 * names, and it has not been used before. The helper buy posts a subscription order and reports
 * whether the backend accepted it, and vip reads the user's VIP state back, so each grant can be
 * checked.
 */
package com.quarovex.live.module.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.PlayPayer;
import com.google.gson.Gson;
import com.quarovex.live.data.source.http.request.GoogleSubscriptionRequest;
import com.quarovex.live.data.source.http.response.VipStatusResponse;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.DiscoverSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The backend grants a Play subscription only for a receipt Play signed, for its product, once. */
@RunWith(RobolectricTestRunner.class)
public class PlayReceiptRulesTest {
    /**
     * The endpoint path as session.call takes it, with no host.
     */
    private static final String SUBSCRIPTION = "api/payment/app/V1/google/order/subscription";
    private DiscoverSession session;

    @Before
    public void setUp() throws Exception {
        // Clears the singletons and pref stores first, so this test's own DiscoverSession backend
        // is the one the repository uses.
        MemberJobTest.forgetRepository();
        session = new DiscoverSession();
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
        MemberJobTest.forgetRepository();
        // Only the backend is called here, so setup installs no Play Store package and teardown
        // resets no billing payer or database, unlike openSession and closeSession.
        LocalDataSourceImpl.destroyInstance();
    }

    @Test
    public void onlyASignedReceiptForTheProductGrantsVipOnce() throws Exception {
        String week = "{\"productId\":\"vip_week\",\"purchaseState\":0,\"purchaseToken\":\"t1\"}";
        // Forged signature; a signed receipt for another product.
        assertFalse(buy(201, week, "forged"));
        // The signature here is genuine, but product 202 does not match the week receipt.
        assertFalse(buy(202, week, PlayPayer.sign(week)));
        // Neither rejected order leaves any VIP behind.
        assertEquals(0, vip().getIsVip());

        // Taken before the grant, so the lowest possible expiry is before plus 604,800,000 ms,
        // which is seven days.
        long before = System.currentTimeMillis();
        assertTrue(buy(201, week, PlayPayer.sign(week)));
        VipStatusResponse status = vip();
        assertEquals(1, status.getIsVip());
        assertTrue(status.getExpireTime() >= before + 7L * 24 * 3600 * 1000);

        // The same purchase again grants nothing more.
        assertFalse(buy(201, week, PlayPayer.sign(week)));
        // An unchanged expiry shows that the repeated token t1 extended nothing.
        assertEquals(status.getExpireTime(), vip().getExpireTime());
    }

    /**
     * Serialises the request with Gson and sends it as a text/plain body with the signed-in user's
     * token. It returns only the response's success flag.
     */
    private boolean buy(int productId, String receipt, String signature) throws Exception {
        GoogleSubscriptionRequest request = new GoogleSubscriptionRequest();
        request.setProductId(productId);
        request.setReceipt(receipt);
        request.setSignature(signature);
        RequestBody body = RequestBody.create(new Gson().toJson(request), MediaType.parse("text/plain"));
        return session.call("POST", SUBSCRIPTION, session.me.getAccessToken(), body, Object.class).isSuccess();
    }

    private VipStatusResponse vip() throws Exception {
        return session.<VipStatusResponse>call("GET", "api/asset/app/V1/user/vip", session.me.getAccessToken(), null,
                VipStatusResponse.class).getData();
    }
}
