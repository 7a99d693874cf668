/*
 * Fetches the price of a private photo and buys one, exposing request state through LiveData for
 * the view to observe. fetchPrivatePicPrice reads the first returned commodity, publishes its
 * value and stores its id in the static commodityId. buyPrivatePic then sends that id with the
 * purchase request. Each operation ignores a new call while its status is RUNNING and ends in
 * SUCCESS or FAILURE.
 */
package com.quarovex.live.module.profile.detail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quarovex.live.constants.LoadStatus;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.request.PrivatePicRequest;
import com.quarovex.live.data.source.http.response.CommodityResponse;
import com.quarovex.live.data.source.http.response.PrivatePicResponse;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

import java.util.Objects;

import unnamed.EventBus2;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.LogUtil;

public class ProfilePrivatePicViewModel extends CommonViewModel<DataRepository> {
    public static final String TAG = "ProfilePrivatePicViewModel";

    public SingleLiveEvent<Integer> privatePicPrice = new SingleLiveEvent<>();

    public SingleLiveEvent<LoadStatus> priceStatus = new SingleLiveEvent<>();

    public SingleLiveEvent<LoadStatus> buyStatus = new SingleLiveEvent<>();

    public MutableLiveData<PrivatePicResponse> buyResult = new MutableLiveData<>();

    /**
     * Static, so every instance shares it; it holds 0 until a price fetch succeeds and calls
     * setCommodityId.
     */
    public static int commodityId = 0;

    public ProfilePrivatePicViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public void fetchPrivatePicPrice() {
        // Stops overlapping requests: a call made while one is running returns at once.
        if (Objects.equals(priceStatus.getValue(), LoadStatus.RUNNING)) {
            return;
        }
        priceStatus.setValue(LoadStatus.RUNNING);
        mModel.getContactPrice("V1", 11)
                .enqueue(new HttpCallback<BaseResponse<CommodityResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<CommodityResponse>> call) {

                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<CommodityResponse>> call, HttpError ex) {
                        LogUtil.e(TAG, "fetchLocationPrice,onError:" + ex);
                        priceStatus.setValue(LoadStatus.FAILURE);
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<CommodityResponse>> call,
                                          BaseResponse<CommodityResponse> response) {
                        // Only code 0 counts as success; any other code, or a null response, is
                        // sent to onError.
                        if (response != null && response.getCode() == 0) {
                            try {
                                // Takes the first commodity. A null data or result, or an empty
                                // list, throws here and is caught below, which ends in FAILURE.
                                CommodityResponse.Data data = response.getData().getResult().get(0);
                                int price = data.getValue();
                                // The price is set before the status, so an observer reacting to
                                // SUCCESS can already read privatePicPrice.
                                privatePicPrice.setValue(price);
                                priceStatus.setValue(LoadStatus.SUCCESS);
                                setCommodityId(data.getId());
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Calling onError directly reuses its logging and FAILURE update.
                                onError(call, new HttpError("no data"));
                            }
                        } else {
                            onError(call, new HttpError("no data"));
                        }
                    }
                });
    }

    public int getPrivatePicPrice() {
        Integer price = privatePicPrice.getValue();
        if (price == null) {
            // Falls back to 30 while privatePicPrice has never been given a value.
            price = 30;
        }
        return price;
    }

    public void buyPrivatePic(long toUid, int imageId) {
        if (Objects.equals(buyStatus.getValue(), LoadStatus.RUNNING)) {
            return;
        }
        buyStatus.setValue(LoadStatus.RUNNING);
        // Sends the current user's uid, the target uid, the image id and the static commodityId,
        // which is still 0 if no price fetch has succeeded.
        mModel.buyPrivatePhoto("V1",new PrivatePicRequest(getUserInfo().getUid(),
                toUid, imageId,commodityId)).enqueue(new HttpCallback<BaseResponse<PrivatePicResponse>>(){
                @Override
                public void onStart(HttpCall<BaseResponse<PrivatePicResponse>> call) {

                }

                @Override
                public void onError(HttpCall<BaseResponse<PrivatePicResponse>> call, HttpError ex) {
                    LogUtil.e(TAG, "buyPrivatePic,onError:" + ex);
                    buyStatus.setValue(LoadStatus.FAILURE);
                }

                @Override
                public void onSuccess(HttpCall<BaseResponse<PrivatePicResponse>> call,
                        BaseResponse<PrivatePicResponse> response) {
                    if (response != null && response.getCode() == 0) {
                        // Posts a payload-free event under the key "token_get_user_gold" before
                        // the status turns SUCCESS.
                        EventBus2.getDefault().sendNoMsg("token_get_user_gold");
                        buyStatus.setValue(LoadStatus.SUCCESS);
                        if (response.getData() != null) {
                            // The image id from this call is written into the response, so
                            // observers of buyResult can tell which photo was bought.
                            response.getData().setImageId(imageId);
                            buyResult.setValue(response.getData());
                        }
                    } else {
                        onError(call, new HttpError("no data"));
                        buyStatus.setValue(LoadStatus.FAILURE);
                    }
                }

          });
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Stores the id in the shared static field and returns the stored value.
     */
    public static int setCommodityId(int x) {
        commodityId = x;
        return commodityId;
    }
}
