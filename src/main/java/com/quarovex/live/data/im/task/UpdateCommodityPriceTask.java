/*
 * Asks for five commodity kinds in one call, then on the main thread walks the returned list and
 * routes each price to its repository setter by kind.
 */
package com.quarovex.live.data.im.task;

import com.common.architecture.http.base.BaseResponse;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.response.CommodityResponse;

import unnamed.HttpCall;

/**
 * Fetches the prices the app shows before charging (video call, dream lover unlock, heartbeat
 * unlock, gender filter, group match speed-up) and stores each one the server lists; the others
 * keep their stored value.
 */
public class UpdateCommodityPriceTask extends RequestTask<CommodityResponse> {
    /** Commodity kinds of those prices. */
    private static final int KIND_VIDEO_CALL = 2;
    private static final int KIND_DREAM_LOVER = 3;
    private static final int KIND_HEART_UNLOCK = 4;
    private static final int KIND_GENDER = 5;
    private static final int KIND_GROUP_MATCH = 6;

    @Override
    protected HttpCall<BaseResponse<CommodityResponse>> request(DataRepository repository) {
        // The kinds go as one comma-separated string, "2,3,4,5,6".
        return repository.getCommodityPrice("V1",
                KIND_VIDEO_CALL + "," + KIND_DREAM_LOVER + "," + KIND_HEART_UNLOCK + "," + KIND_GENDER + "," + KIND_GROUP_MATCH);
    }

    @Override
    protected void onResult(BaseResponse<CommodityResponse> response) {
        // A failed call, null data or a null list stops here before anything is written.
        if (!isSuccess(response) || response.getData() == null || response.getData().getResult() == null) {
            return;
        }
        for (CommodityResponse.Data commodity : response.getData().getResult()) {
            // When a kind appears twice, the later entry's value is the one stored.
            switch (commodity.getKind()) {
                case KIND_VIDEO_CALL:
                    // Each value is stored as the commodity reports it, with no conversion.
                    repository.setVideoCallPrice(commodity.getValue());
                    break;
                case KIND_DREAM_LOVER:
                    repository.setDreamLoverPrice(commodity.getValue());
                    break;
                case KIND_HEART_UNLOCK:
                    repository.setHeartUserUnlockPrice(commodity.getValue());
                    break;
                case KIND_GENDER:
                    repository.setGenderPrice(commodity.getValue());
                    break;
                case KIND_GROUP_MATCH:
                    repository.setGroupMatchPrice(commodity.getValue());
                    break;
                // Kinds outside the five requested are ignored.
                default:
                    break;
            }
        }
    }
}
