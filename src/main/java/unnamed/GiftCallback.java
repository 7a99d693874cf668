package unnamed;

import com.android.im.http.model.IMGiftShopBean;
import com.quarovex.live.data.source.http.response.CommodityResponse;
import com.quarovex.live.data.source.http.response.ShopProductInfo;

/**
 * Picks in a gift panel: a gift to send, the balance (buy diamonds) and a discounted product.
 */
public interface GiftCallback {
    void onClickGiftItem(int position, CommodityResponse.Data gift, int page);

    void onClickBalance(IMGiftShopBean payInfo);

    void onClickDiscountItem(ShopProductInfo product);
}
