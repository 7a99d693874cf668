package com.quarovex.live.module.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PlayPayer;
import com.common.architecture.base.ContainerActivity;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.databinding.ActivityMember2Binding;
import com.quarovex.live.databinding.ActivityMemberBinding;
import com.quarovex.live.databinding.LayoutVipItemWrapperBinding;
import com.quarovex.live.module.DiscoverSession;
import com.quarovex.live.module.ImPeer;
import com.quarovex.live.module.common.CommonContainerActivity;
import com.quarovex.live.module.deeplink.WebViewActivity;
import com.quarovex.live.module.main.MainActivity;
import com.quarovex.live.module.member.adsvip.AdsVipDialog;
import com.quarovex.live.module.pay.google.room.database.AppDatabase;
import com.quarovex.live.module.profile.detail.OnlineProfileFragment;
import com.quarovex.live.module.profile.detail.ProfileFragment;
import com.quarovex.stub.im.ImServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import unnamed.EventBus2;
import unnamed.PrefStoreFactory;
import unnamed.VipFeatureUtils;

/**
 * A signed-in user who is no VIP opens the VIP screen: its three plan cards show the backend's VIP
 * products and the privilege switches refuse her; buying the chosen plan through Google Play (the
 * billing stand-in) turns no VIP on while it is unpaid, and turns it on once paid, through the
 * server's check of Play's receipt; the server's payment notice then lets a profile's unlock through.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberJobTest {
    private DiscoverSession session;

    @Before
    public void setUp() throws Exception {
        session = openSession();
    }

    @After
    public void tearDown() throws Exception {
        closeSession(session);
    }

    /** A signed-in user on a phone that has the Play Store, as isGooglePlayAvailable asks. */
    public static DiscoverSession openSession() throws Exception {
        forgetRepository();
        DiscoverSession session = new DiscoverSession();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        return session;
    }

    public static void closeSession(DiscoverSession session) throws Exception {
        BillingClient.setPayer(null);
        session.stop();
        forgetRepository();
        LocalDataSourceImpl.destroyInstance();
        AppDatabase.destroyAppDatabase();
    }

    /**
     * DataRepository keeps the first HTTP source it gets, and the view model factory the first
     * application and repository; each test's own backend and application need new ones, and its
     * user a phone whose stores (the VIP discount's shown counts among them) hold nothing yet.
     */
    public static void forgetRepository() throws ReflectiveOperationException {
        for (Field instance : new Field[]{DataRepository.class.getDeclaredField("INSTANCE"),
                AppViewModelFactory.class.getDeclaredField("sInstance")}) {
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Field stores = PrefStoreFactory.class.getDeclaredField("STORES");
        stores.setAccessible(true);
        ((Map<?, ?>) stores.get(null)).clear();
    }

    @Test
    public void plansComeFromTheBackendAndOnlyAPaidPurchaseTurnsVipOn() throws Exception {
        // As the main screen does when it opens: the IM connection and the app-wide view model,
        // which fetches the user and the VIP state.
        ImServer im = ImPeer.connectSignedInUser();
        List<String> cancels = new ArrayList<>();
        EventBus2.getDefault().register(this, "token_user_pay_cancel", () -> cancels.add("cancel"));

        ActivityController<MemberActivity> screen = Robolectric.buildActivity(MemberActivity.class).setup();
        MemberActivity activity = screen.get();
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
        // Closed, so the app-wide page counts that hold the VIP discount back are free again.
        screen.pause().stop().destroy();

        // The server's payment notice refreshes the user, so a profile's unlock goes through without
        // the VIP page: Sofia's location for 30 of the 100 diamonds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, OnlineProfileFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, ProfileFragment.createBundle(900002, 1002,
                        "VisitorListFragment", ServerProtocol.LiveVideoType.MEDIA_CALL_VISITOR_LIST));
        CommonContainerActivity profile = Robolectric.buildActivity(CommonContainerActivity.class, intent).setup().get();
        View location = profile.findViewById(R.id.container8);
        DiscoverSession.waitUntil(() -> location.hasOnClickListeners() && LocalDataSourceImpl.getInstance().getUserInfo().isVipUser());
        location.performClick();
        DiscoverSession.waitUntil(() -> LocalDataSourceImpl.getInstance().getUserAsset() == 70);
        assertEquals(70, LocalDataSourceImpl.getInstance().getUserAsset());
        assertNull(shadowOf(profile).getNextStartedActivity());
        im.stop();
    }

    /**
     * The VIP screen that the app opens pages the plans by pay channel: Continue on Google Play
     * stays unpaid and turns no VIP on; on the web channel it opens the pay page of an order that
     * waits unpaid. Closed a second time, it has the main screen show the ads VIP dialog.
     */
    @Test
    public void vipScreenPaysByChannelAndAsksForTheAdsVipDialog() throws Exception {
        List<String> cancels = new ArrayList<>();
        EventBus2.getDefault().register(this, "token_user_pay_cancel", () -> cancels.add("cancel"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the main screen opened at its start is not this job's
        }

        ActivityController<MemberActivity2> vip = Robolectric.buildActivity(MemberActivity2.class).setup();
        ActivityMember2Binding binding = DataBindingUtil.getBinding(
                ((ViewGroup) vip.get().findViewById(android.R.id.content)).getChildAt(0));
        DiscoverSession.waitUntil(() -> binding.tabLayout.getTabAt(1) != null);
        assertEquals("Card", ((TextView) ((ViewGroup) binding.tabLayout.getTabAt(1)).getChildAt(1)).getText().toString());
        binding.firstText.performClick();
        DiscoverSession.waitUntil(() -> !cancels.isEmpty());
        assertFalse(VipFeatureUtils.isVipUser());

        binding.rtlPager.setCurrentItem(1);
        binding.firstText.performClick();
        DiscoverSession.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(new OkHttpClient().newCall(new Request.Builder().url(page.getStringExtra("url")).build())
                .execute().body().string().contains("Awaiting payment"));
        assertEquals(1, cancels.size());

        close(vip);
        close(Robolectric.buildActivity(MemberActivity2.class).setup());
        DiscoverSession.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(AdsVipDialog.class.getName()) != null);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(AdsVipDialog.class.getName()));
    }

    /**
     * Closed unpaid, the VIP screen that the me tab opens leaves the main screen offering the
     * backend's VIP discount, the plan with the largest share off: its buy reaches Google Play and
     * stays unpaid, and its close closes it.
     */
    @Test
    public void closingTheVipScreenUnpaidOffersTheDiscount() throws Exception {
        List<String> cancels = new ArrayList<>();
        EventBus2.getDefault().register(this, "token_user_pay_cancel", () -> cancels.add("cancel"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen opened at its start is not this job's
        }
        main.findViewById(R.id.tab_me).performClick();
        main.findViewById(R.id.round_corner_layout3).performClick();
        ActivityController<MemberActivity2> vip = Robolectric.buildActivity(MemberActivity2.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ActivityMember2Binding binding = DataBindingUtil.getBinding(
                ((ViewGroup) vip.get().findViewById(android.R.id.content)).getChildAt(0));
        DiscoverSession.waitUntil(() -> binding.tabLayout.getTabAt(1) != null);
        binding.firstText.performClick();
        DiscoverSession.waitUntil(() -> !cancels.isEmpty());
        close(vip);

        DiscoverSession.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("VipDiscountDialog") != null);
        View offer = main.getSupportFragmentManager().findFragmentByTag("VipDiscountDialog").requireView();
        assertEquals("20% OFF", ((TextView) offer.findViewById(R.id.tv_off)).getText().toString());
        assertEquals("$7.99", ((TextView) offer.findViewById(R.id.tv_price)).getText().toString());
        offer.findViewById(R.id.btn_buy).performClick();
        DiscoverSession.waitUntil(() -> cancels.size() == 2);
        assertEquals(2, cancels.size());
        assertFalse(VipFeatureUtils.isVipUser());
        offer.findViewById(R.id.iv_close).performClick();
        DiscoverSession.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("VipDiscountDialog") == null);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("VipDiscountDialog"));
    }

    private static void close(ActivityController<MemberActivity2> vip) {
        ActivityMember2Binding binding = DataBindingUtil.getBinding(
                ((ViewGroup) vip.get().findViewById(android.R.id.content)).getChildAt(0));
        binding.imageView.performClick();
        vip.pause().stop().destroy();
    }

    private static void assertPlan(LayoutVipItemWrapperBinding item, String price, String unit) {
        assertEquals(price, item.tvPrice.getText().toString());
        assertEquals(unit, item.tvUnit.getText().toString());
    }
}
