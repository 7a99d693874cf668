package unnamed;

import com.quarovex.live.data.source.http.response.CommodityResponse;

/**
 * A gift picked from a gift guide row of the message list.
 */
public interface GiftGuideCallback {
    void onClickGuideGift(int position, CommodityResponse.Data gift, int from);
}
