package com.quarovex.live.module.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PlayPayer;
import com.quarovex.live.R;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.AppViewModel;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.databinding.ActivityMemberBinding;
import com.quarovex.live.databinding.LayoutVipItemWrapperBinding;
import com.quarovex.live.module.DiscoverSession;
import com.quarovex.live.module.pay.google.room.database.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.EventBus2;
import unnamed.VipFeatureUtils;

/**
 * A signed-in user who is no VIP opens the VIP screen: its three plan cards show the backend's VIP
 * products and the privilege switches refuse her; buying the chosen plan through Google Play (the
 * billing stand-in) turns no VIP on while it is unpaid, and turns it on once paid, through the
 * server's check of Play's receipt.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberJobTest {
    private DiscoverSession session;

    @Before
    public void setUp() throws Exception {
        forgetRepository();
        session = new DiscoverSession();
        // The phone has the Play Store, as isGooglePlayAvailable asks.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
    }

    @After
    public void tearDown() throws Exception {
        BillingClient.setPayer(null);
        session.stop();
        forgetRepository();
        LocalDataSourceImpl.destroyInstance();
        AppDatabase.destroyAppDatabase();
    }

    /** DataRepository keeps the first HTTP source it gets; each test's own backend needs a new one. */
    static void forgetRepository() throws ReflectiveOperationException {
        Field instance = DataRepository.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void plansComeFromTheBackendAndOnlyAPaidPurchaseTurnsVipOn() throws Exception {
        // As the main screen does when it opens: the app-wide view model, which fetches the VIP state.
        VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class);
        List<String> cancels = new ArrayList<>();
        EventBus2.getDefault().register(this, "token_user_pay_cancel", () -> cancels.add("cancel"));

        MemberActivity activity = Robolectric.buildActivity(MemberActivity.class).setup().get();
        ActivityMemberBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        DiscoverSession.waitUntil(() -> binding.itemRight.tvPrice.getText().length() > 0);
        assertPlan(binding.itemLeft, "$2.99", "week");
        assertPlan(binding.itemCenter, "$7.99", "month");
        assertPlan(binding.itemRight, "$19.99", "month");
        assertEquals(View.VISIBLE, binding.layoutBuyVip.getVisibility());
        assertEquals(View.GONE, binding.layoutVipUser.getVisibility());

        // The mistake: a user who is no VIP tries a privilege switch; it stays off and says why.
        binding.switchTranslation.performClick();
        assertFalse(binding.switchTranslation.isChecked());
        assertEquals(activity.getString(R.string.become_a_vip), ShadowToast.getTextOfLatestToast());

        // The right card, then continue: the billing stand-in leaves it unpaid, so no VIP.
        binding.itemRight.layoutItem.performClick();
        binding.btnContinue.performClick();
        DiscoverSession.waitUntil(() -> !cancels.isEmpty());
        assertEquals(1, cancels.size());
        assertFalse(VipFeatureUtils.isVipUser());

        // Paid this time: the server checks Play's receipt and the user's VIP state turns on.
        BillingClient.setPayer(new PlayPayer());
        binding.btnContinue.performClick();
        DiscoverSession.waitUntil(VipFeatureUtils::isVipUser);
        assertTrue(VipFeatureUtils.isVipUser());
        assertEquals(1, cancels.size());
    }

    private static void assertPlan(LayoutVipItemWrapperBinding item, String price, String unit) {
        assertEquals(price, item.tvPrice.getText().toString());
        assertEquals(unit, item.tvUnit.getText().toString());
    }
}
