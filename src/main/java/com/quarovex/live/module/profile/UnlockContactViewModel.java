/*
 * Runs the unlock flows shown on a profile: two price lookups and two purchases, each reporting
 * progress through public SingleLiveEvent fields that a screen observes. Every request first sets
 * RUNNING on its status event, then enqueues a repository call whose callback sets SUCCESS or
 * FAILURE. A response counts as successful only when it is non-null and its code is 0. Price
 * lookups also set the parsed price before SUCCESS. A successful purchase sends a payload-free
 * "token_get_user_gold" event on EventBus2, and the two getters read back the last delivered
 * price, falling back to 99.
 */
package com.quarovex.live.module.profile;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quarovex.live.constants.LoadStatus;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.response.CommodityResponse;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

import unnamed.EventBus2;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.LogUtil;

public class UnlockContactViewModel extends CommonViewModel<DataRepository> {
    public static final String TAG = "UnlockContactViewModel";
    /**
     * Price events hold the integer read from the first result entry; each status event moves from
     * RUNNING to SUCCESS or FAILURE for one request.
     */
    public SingleLiveEvent<Integer> contactPrice = new SingleLiveEvent<>();
    public SingleLiveEvent<LoadStatus> contactPriceStatus = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> locationPrice = new SingleLiveEvent<>();
    public SingleLiveEvent<LoadStatus> locationPriceStatus = new SingleLiveEvent<>();
    public SingleLiveEvent<LoadStatus> buyContactStatus = new SingleLiveEvent<>();
    public SingleLiveEvent<LoadStatus> buyLocationStatus = new SingleLiveEvent<>();

    public UnlockContactViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Buys the contact unlock for toUserId, passing the fixed argument "V1"; the outcome is
     * reported only through buyContactStatus, never returned.
     */
    public void buyContact(long toUserId) {
        buyContactStatus.setValue(LoadStatus.RUNNING);
        mModel.buyContact("V1", toUserId).enqueue(new HttpCallback<BaseResponse<Void>>() {

            @Override
            public void onStart(HttpCall<BaseResponse<Void>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<Void>> call, BaseResponse<Void> response) {
                // A null body or a non-zero code is sent through onError, so the caller sees
                // FAILURE exactly as for a transport error.
                if (response == null || response.getCode() != 0) {
                    onError(call, new HttpError("no data"));
                    buyContactStatus.setValue(LoadStatus.FAILURE);
                    return;
                }
                // The event is sent only after a confirmed purchase and carries no payload, so
                // listeners must fetch any new balance themselves.
                EventBus2.getDefault().sendNoMsg("token_get_user_gold");
                buyContactStatus.setValue(LoadStatus.SUCCESS);
            }

            @Override
            public void onError(HttpCall<BaseResponse<Void>> call, HttpError error) {
                LogUtil.e(TAG, "getContactPrice,onError:" + error);
                buyContactStatus.setValue(LoadStatus.FAILURE);
            }
        });
    }

    /**
     * Same flow as buyContact but against the location endpoint, reporting through
     * buyLocationStatus.
     */
    public void buyLocation(long toUserId) {
        buyLocationStatus.setValue(LoadStatus.RUNNING);
        mModel.buyLocation("V1", toUserId).enqueue(new HttpCallback<BaseResponse<Void>>() {

            @Override
            public void onStart(HttpCall<BaseResponse<Void>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<Void>> call, BaseResponse<Void> response) {
                if (response == null || response.getCode() != 0) {
                    onError(call, new HttpError("no data"));
                    buyLocationStatus.setValue(LoadStatus.FAILURE);
                    return;
                }
                EventBus2.getDefault().sendNoMsg("token_get_user_gold");
                buyLocationStatus.setValue(LoadStatus.SUCCESS);
            }

            @Override
            public void onError(HttpCall<BaseResponse<Void>> call, HttpError error) {
                LogUtil.e(TAG, "getContactPrice,onError:" + error);
                buyLocationStatus.setValue(LoadStatus.FAILURE);
            }
        });
    }

    /**
     * 获取解锁联系方式的价格
     */
    public void fetchContactPrice() {
        contactPriceStatus.setValue(LoadStatus.RUNNING);
        // Both price lookups call the same repository method and differ only in the second
        // argument: 9 here, 10 in fetchLocationPrice.
        mModel.getContactPrice("V1", 9).enqueue(new HttpCallback<BaseResponse<CommodityResponse>>() {

            @Override
            public void onStart(HttpCall<BaseResponse<CommodityResponse>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<CommodityResponse>> call, BaseResponse<CommodityResponse> response) {
                // Unlike the purchase callbacks, this path relies on onError alone to set FAILURE
                // on contactPriceStatus.
                if (response == null || response.getCode() != 0) {
                    onError(call, new HttpError("no data"));
                    return;
                }
                try {
                    CommodityResponse data = response.getData();
                    // A null data object, a null or empty result list, or a first entry that is
                    // not CommodityResponse.Data throws here; the catch turns that into FAILURE
                    // instead of letting the callback fail.
                    int price = ((CommodityResponse.Data) data.getResult().get(0)).getValue();
                    // The price is set before the status, so an observer reacting to SUCCESS can
                    // already read it through getContactPrice.
                    contactPrice.setValue(price);
                    contactPriceStatus.setValue(LoadStatus.SUCCESS);
                } catch (Exception e) {
                    e.printStackTrace();
                    onError(call, new HttpError("no data"));
                }
            }

            @Override
            public void onError(HttpCall<BaseResponse<CommodityResponse>> call, HttpError error) {
                LogUtil.e(TAG, "getContactPrice,onError:" + error);
                contactPriceStatus.setValue(LoadStatus.FAILURE);
            }
        });
    }

    public void fetchLocationPrice() {
        locationPriceStatus.setValue(LoadStatus.RUNNING);
        // Same endpoint as fetchContactPrice with argument 10; the result goes to locationPrice
        // and locationPriceStatus.
        mModel.getContactPrice("V1", 10).enqueue(new HttpCallback<BaseResponse<CommodityResponse>>() {

            @Override
            public void onStart(HttpCall<BaseResponse<CommodityResponse>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<CommodityResponse>> call, BaseResponse<CommodityResponse> response) {
                if (response == null || response.getCode() != 0) {
                    onError(call, new HttpError("no data"));
                    return;
                }
                try {
                    CommodityResponse data = response.getData();
                    int price = ((CommodityResponse.Data) data.getResult().get(0)).getValue();
                    locationPrice.setValue(price);
                    locationPriceStatus.setValue(LoadStatus.SUCCESS);
                } catch (Exception e) {
                    e.printStackTrace();
                    onError(call, new HttpError("no data"));
                }
            }

            @Override
            public void onError(HttpCall<BaseResponse<CommodityResponse>> call, HttpError error) {
                LogUtil.e(TAG, "fetchLocationPrice,onError:" + error);
                locationPriceStatus.setValue(LoadStatus.FAILURE);
            }
        });
    }

    /**
     * Returns 99 until some contact price has been set, for example before fetchContactPrice
     * succeeds. A later failure leaves an earlier price in place.
     */
    public int getContactPrice() {
        Integer value = contactPrice.getValue();
        if (value == null) return 99;
        return value;
    }

    /**
     * Same rule as getContactPrice: 99 until a location price has been set.
     */
    public int getLocationPrice() {
        Integer value = locationPrice.getValue();
        if (value == null) return 99;
        return value;
    }
}
