package com.quarovex.live.module.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;

import com.quarovex.live.R;
import com.quarovex.live.databinding.ActivityMemberBinding;
import com.quarovex.live.databinding.LayoutVipItemWrapperBinding;
import com.quarovex.live.module.DiscoverSession;
import com.quarovex.live.module.member.discount.VipDiscountEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBindingUtil;

import unnamed.EventBus2;
import unnamed.VipFeatureUtils;

/**
 * A signed-in user who is no VIP opens the VIP screen: its three plan cards show the backend's VIP
 * products, the privilege switches refuse her, and buying the chosen plan through Google Play
 * (the billing stand-in, which leaves it unpaid) turns no VIP on; leaving then offers the discount.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberJobTest {
    private DiscoverSession session;

    @Before
    public void setUp() throws Exception {
        session = new DiscoverSession();
        // The phone has the Play Store, as isGooglePlayAvailable asks.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void plansComeFromTheBackendAndAnUnpaidPurchaseLeavesNoVip() throws Exception {
        List<VipDiscountEvent> discounts = new ArrayList<>();
        EventBus2.getDefault().register(this, VipDiscountEvent.class, VipDiscountEvent.class, discounts::add);

        MemberActivity activity = Robolectric.buildActivity(MemberActivity.class).setup().get();
        ActivityMemberBinding binding = DataBindingUtil.getBinding(
                ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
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

        // The right card, then continue: the billing stand-in answers unpaid, so no VIP.
        binding.itemRight.layoutItem.performClick();
        binding.btnContinue.performClick();
        DiscoverSession.waitUntil(() -> false);
        assertFalse(VipFeatureUtils.isVipUser());
        assertEquals(View.VISIBLE, binding.layoutBuyVip.getVisibility());

        // Leaving after the unpaid attempt offers the discount.
        binding.ivClose.performClick();
        DiscoverSession.waitUntil(() -> !discounts.isEmpty());
        assertTrue(activity.isFinishing());
        assertEquals(1, discounts.size());
    }

    private static void assertPlan(LayoutVipItemWrapperBinding item, String price, String unit) {
        assertEquals(price, item.tvPrice.getText().toString());
        assertEquals(unit, item.tvUnit.getText().toString());
    }
}
