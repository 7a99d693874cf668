package com.quarovex.live.module.price;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.response.CommodityResponse;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

import unnamed.HttpCall;
import unnamed.HttpCallback;

/**
 * Asks the server what a video call with one user costs: the commodity of type
 * MEDIA_CALL_COMMODITY_TYPE priced for that user and source.
 */
public class RequestCallPriceViewModel extends CommonViewModel<DataRepository> {

    /** The commodity type of a one-to-one video call, as VideoLivingViewModel asks it (1 is gifts). */
    static final int MEDIA_CALL_COMMODITY_TYPE = 2;

    /** The call's price, or null when it could not be had. */
    public final MutableLiveData<CommodityResponse.Data> priceLiveData = new MutableLiveData<>();

    public RequestCallPriceViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public void requestPrice(long uid, int source) {
        mModel.getMediaCallPrice("V1", MEDIA_CALL_COMMODITY_TYPE, uid, source).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<CommodityResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<CommodityResponse>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<CommodityResponse>> call, BaseResponse<CommodityResponse> response) {
                        CommodityResponse data = response.isSuccess() ? response.getData() : null;
                        if (data != null && data.getResult() != null && !data.getResult().isEmpty()) {
                            CommodityResponse.Data price = data.getResult().get(0);
                            mModel.setVideoCallPrice(price.getValue());
                            priceLiveData.setValue(price);
                        } else {
                            priceLiveData.setValue(null);
                        }
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<CommodityResponse>> call, HttpError error) {
                        priceLiveData.setValue(null);
                    }
                });
    }
}
