package com.quarovex.live.module.member;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.common.architecture.base.BaseApplication;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.ShopPayViewModel;
import com.quarovex.live.data.source.http.HttpDataSourceImpl;
import com.quarovex.live.data.source.http.response.ShopProductInfo;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.BackendServer;
import unnamed.ContextHolder;
import unnamed.VipFeatureUtils;

/** The VIP screen lists the backend's VIP products; listing or an unknown type turns no VIP on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MemberJobTest {
    @Before
    public void setUp() throws Exception {
        ContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
        // DataRepository keeps the first HTTP source it gets, so one backend serves every test
        // of the run.
        if (System.getProperty("quarovex.api.baseUrl") == null) {
            System.setProperty("quarovex.api.baseUrl", BackendServer.start(0).url());
        }
    }

    @Test
    public void vipProductsComeFromTheBackendAndVipStaysOff() throws Exception {
        DataRepository repository = DataRepository.getInstance(HttpDataSourceImpl.getInstance(),
                LocalDataSourceImpl.getInstance());
        ShopPayViewModel vm = new ShopPayViewModel(RuntimeEnvironment.getApplication(), repository);

        vm.getShopList(1);
        List<ShopProductInfo> list = await(vm.getVipProductList());
        assertTrue(list.size() > 0);
        for (ShopProductInfo info : list) {
            assertTrue(info.getPrice() > 0);
        }
        // Listing the products buys nothing: the user is no VIP.
        assertFalse(VipFeatureUtils.isVipUser());

        // The mistake: a product type the backend has none of shows the no-data view.
        vm.getShopList(7);
        assertTrue(await(vm.getCommonUC().getShowNoDataViewEvent()));
        assertFalse(VipFeatureUtils.isVipUser());
    }

    private static <T> T await(LiveData<T> data) throws InterruptedException {
        for (int i = 0; i < 200 && data.getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return data.getValue();
    }
}
