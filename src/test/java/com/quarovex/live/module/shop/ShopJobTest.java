package com.quarovex.live.module.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

/** The shop lists the backend's diamond products; a type with no products shows the no-data view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ShopJobTest {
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
    public void diamondProductsComeFromTheBackendAndAnEmptyTypeShowsNoData() throws Exception {
        DataRepository repository = DataRepository.getInstance(HttpDataSourceImpl.getInstance(),
                LocalDataSourceImpl.getInstance());
        ShopPayViewModel vm = new ShopPayViewModel(RuntimeEnvironment.getApplication(), repository);

        vm.getShopList(0);
        List<ShopProductInfo> list = await(vm.getDiamondProductList());
        assertEquals("diamond_100", list.get(0).getPlatformProductId());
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

    private static <T> T await(LiveData<T> data) throws InterruptedException {
        for (int i = 0; i < 200 && data.getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return data.getValue();
    }
}
