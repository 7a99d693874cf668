package com.quarovex.live.module.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PlayPayer;
import com.common.architecture.base.ContainerActivity;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.google.gson.JsonObject;
import com.quarovex.live.R;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.AppViewModel;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.ShopPayViewModel;
import com.quarovex.live.data.source.http.HttpDataSourceImpl;
import com.quarovex.live.data.source.http.response.ProductChannels;
import com.quarovex.live.data.source.http.response.ShopProductInfo;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.DiscoverSession;
import com.quarovex.live.module.common.CommonContainerActivity;
import com.quarovex.live.module.deeplink.WebViewActivity;
import com.quarovex.live.module.main.MainActivity;
import com.quarovex.live.module.me.MeFragment;
import com.quarovex.live.module.member.MemberJobTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import unnamed.AdCounter;
import unnamed.EventBus2;

/**
 * The shop lists the backend's diamond products; a type with no products shows the no-data view.
 * Opened from the me tab, it sells the packs through Google Play or by a web order. The main
 * screen offers the day's free diamonds as it starts: claimed once, the balance rises; the next
 * start offers them again and the claim is refused. A pushed diamond pack shows when its rule's
 * time has come.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobTest {
    private DiscoverSession session;

    @Before
    public void setUp() throws Exception {
        session = MemberJobTest.openSession();
    }

    @After
    public void tearDown() throws Exception {
        MemberJobTest.closeSession(session);
    }

    @Test
    public void diamondProductsComeFromTheBackendAndAnEmptyTypeShowsNoData() throws Exception {
        DataRepository repository = DataRepository.getInstance(HttpDataSourceImpl.getInstance(),
                LocalDataSourceImpl.getInstance());
        ShopPayViewModel vm = new ShopPayViewModel(RuntimeEnvironment.getApplication(), repository);

        vm.getShopList(0);
        List<ShopProductInfo> list = await(vm.getDiamondProductList());
        assertEquals("gem_100", list.get(0).getPlatformProductId());
        assertEquals(100, list.get(0).getGold());
        for (ShopProductInfo info : list) {
            assertTrue(info.getPrice() > 0);
        }

        // The mistake: a product type the backend has none of. The shop shows its no-data view
        // and the diamond list stays as it was.
        vm.getShopList(7);
        assertTrue(await(vm.getCommonUC().getShowNoDataViewEvent()));
        assertEquals(list, vm.getDiamondProductList().getValue());
    }

    /**
     * Two packs bought through Google Play stay unpaid and the balance stays; paid, the pack's
     * diamonds arrive; on the web channel the order waits unpaid on its pay page. A double tap and
     * the pay page closed unpaid leave the pay scene (AdCounter) over, so calls ring as a screen again.
     */
    @Test
    public void packsSellThroughPlayOrAWebOrder() throws Exception {
        VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class);
        List<String> cancels = new ArrayList<>();
        EventBus2.getDefault().register(this, "token_user_pay_cancel", () -> cancels.add("cancel"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, MeFragment.class.getCanonicalName())
                .putExtra(BaseViewModel.ParameterField.PAGE_NODE, "MainActivity");
        CommonContainerActivity me = Robolectric.buildActivity(CommonContainerActivity.class, intent).setup().get();
        me.findViewById(R.id.frame_layout2).performClick();
        DiscoverSession.waitUntil(() -> me.getSupportFragmentManager().findFragmentByTag("ShopDialog") != null
                && me.getSupportFragmentManager().findFragmentByTag("ShopDialog").requireView()
                .<ViewPager>findViewById(R.id.view_pager).getAdapter() != null);
        ShopDialog dialog = (ShopDialog) me.getSupportFragmentManager().findFragmentByTag("ShopDialog");
        View shop = dialog.requireView();
        View pay = shop.findViewById(R.id.pay_button);

        // Tapped twice: the second tap finds the first purchase in flight.
        pay.performClick();
        pay.performClick();
        DiscoverSession.waitUntil(() -> cancels.size() == 1);
        RecyclerView packs = shop.findViewById(R.id.recycler_view);
        packs.getChildAt(0).performClick();
        pay.performClick();
        DiscoverSession.waitUntil(() -> cancels.size() == 2);
        assertEquals(100, gold());

        BillingClient.setPayer(new PlayPayer());
        pay.performClick();
        DiscoverSession.waitUntil(() -> "200".contentEquals(((TextView) shop.findViewById(R.id.diamond_text)).getText()));
        assertEquals(200, gold());

        BillingClient.setPayer(null);
        // Sent again with a channel that has no packs, the list gives that channel no page: page 1
        // stays the web channel, on pages built anew.
        List<ProductChannels> channels = new ArrayList<>(dialog.payViewModel.getDiamondProductList2().getValue());
        channels.add(1, new ProductChannels());
        dialog.payViewModel.getDiamondProductList2().setValue(channels);
        shadowOf(Looper.getMainLooper()).idle();
        shop.<ViewPager>findViewById(R.id.view_pager).setCurrentItem(1);
        pay.performClick();
        DiscoverSession.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(new OkHttpClient().newCall(new Request.Builder().url(page.getStringExtra("url")).build())
                .execute().body().string().contains("Awaiting payment"));
        assertEquals(200, gold());
        assertEquals(2, cancels.size());
        // Closed unpaid, the pay page ends the pay scene as every flow above has ended its own.
        ActivityController<WebViewActivity> payPage = Robolectric.buildActivity(WebViewActivity.class, page).setup();
        payPage.get().onBackPressed();
        payPage.pause().stop().destroy();
        assertFalse(AdCounter.getInstance().isInPayScene());
        dialog.dismiss();
    }

    @Test
    public void freeDiamondsAreGrantedOnceADay() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment award = await(main, "FreeDiamondDialog");
        award.requireView().findViewById(R.id.h).performClick();
        DiscoverSession.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("FreeDiamondDialog") == null);
        assertEquals(120, gold());

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment repeat = await(again, "FreeDiamondDialog");
        TextView claim = repeat.requireView().findViewById(R.id.l);
        repeat.requireView().findViewById(R.id.h).performClick();
        DiscoverSession.waitUntil(() -> again.getString(R.string.already_claimed).contentEquals(claim.getText()));
        assertEquals(again.getString(R.string.has_claimed_cannot_repeat), ShadowToast.getTextOfLatestToast());
        assertEquals(120, gold());
    }

    @Test
    public void aDiamondPackIsPushedWhenItsRuleFires() throws Exception {
        long start = SystemClock.uptimeMillis();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(main, "FreeDiamondDialog");
        // The rule's 300 s count from the start; the app's own waits have moved the clock since.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 290_000 - SystemClock.uptimeMillis()));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("DiamondPushDialog"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Fragment push = main.getSupportFragmentManager().findFragmentByTag("DiamondPushDialog");
        assertNotNull(push);
        assertEquals("550", ((TextView) push.requireView().findViewById(R.id.i)).getText().toString());
        assertEquals("17% OFF", ((TextView) push.requireView().findViewById(R.id.j)).getText().toString());
    }

    private static Fragment await(MainActivity main, String tag) throws InterruptedException {
        DiscoverSession.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private long gold() throws Exception {
        return session.<JsonObject>call("GET", "api/asset/app/V1/user/gold", session.me.getAccessToken(), null,
                JsonObject.class).getData().get("gold").getAsLong();
    }

    private static <T> T await(LiveData<T> data) throws InterruptedException {
        for (int i = 0; i < 200 && data.getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return data.getValue();
    }
}
