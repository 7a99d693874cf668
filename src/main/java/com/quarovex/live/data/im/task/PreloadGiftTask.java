package com.quarovex.live.data.im.task;

import android.text.TextUtils;

import com.common.architecture.http.base.BaseResponse;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.response.CommodityResponse;

import unnamed.GiftFileManager;
import unnamed.HttpCall;

/**
 * Downloads ahead the effects of the gifts that cost no more than the stored preload price, so
 * that they play at once when sent.
 */
public class PreloadGiftTask extends RequestTask<CommodityResponse> {
    /** The commodity type of gifts. */
    private static final int GIFT_TYPES = 1;

    @Override
    protected HttpCall<BaseResponse<CommodityResponse>> request(DataRepository repository) {
        return repository.requestGiftList("V1", GIFT_TYPES, 0);
    }

    @Override
    protected void onResult(BaseResponse<CommodityResponse> response) {
        if (!isSuccess(response) || response.getData() == null || response.getData().getResult() == null) {
            return;
        }
        int maxValue = repository.getGiftPreloadDiamond();
        for (CommodityResponse.Data gift : response.getData().getResult()) {
            if (gift.getValue() <= maxValue && !TextUtils.isEmpty(gift.getAnimation())) {
                GiftFileManager.get().downloadGift(gift.getAnimation());
            }
        }
    }
}
