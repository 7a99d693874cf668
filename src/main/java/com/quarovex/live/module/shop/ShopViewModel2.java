/*
 * Backs the shop screen. On creation it asks the server whether a shop item should be shown and
 * posts the answer to shopShowResult. It also exposes the user's asset and VIP status LiveData,
 * both taken from the repository. The first-recharge discount is fetched and marked complete
 * through two request methods, each guarded by a busy flag that drops new calls until the pending
 * one answers; results reach observers as single events. Smaller helpers round a discount
 * percentage, pick a VIP product from the cached list by a configured position, decide whether a
 * VIP reward shows, and build placeholder rows for a loading list.
 */
package com.quarovex.live.module.shop;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.response.BaseUserInfoEntity;
import com.quarovex.live.data.source.http.response.BigShopAdResponse;
import com.quarovex.live.data.source.http.response.GetFirstDiscountResponse;
import com.quarovex.live.data.source.http.response.PostFirstDiscountResponse;
import com.quarovex.live.data.source.http.response.ShopProductInfo;
import com.quarovex.live.data.source.http.response.ShopShowResponse;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.http.response.VipStatusResponse;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.HttpCall;
import unnamed.AdLoader;
import unnamed.HttpCallback;

public class ShopViewModel2 extends CommonViewModel<DataRepository> {
    /** 请求首充优惠 */
    public SingleLiveEvent<GetFirstDiscountResponse> firstDiscountResult = new SingleLiveEvent<>();
    /**
     * Receives the discount data instead of firstDiscountResult when requestGetFirstDiscount is
     * called with firstRequest true; a false argument posts to firstDiscountResult.
     */
    public SingleLiveEvent<GetFirstDiscountResponse> firstDiscountRetryResult = new SingleLiveEvent<>();
    /** 请求完成首充优惠 */
    public SingleLiveEvent<PostFirstDiscountResponse> postFirstDiscountResult = new SingleLiveEvent<>();
    /**
     * Carries the result flag of the shop-show request sent from onCreate; nothing is posted when
     * the request fails, the response has no data, or the user info or ad config is missing.
     */
    public SingleLiveEvent<Boolean> shopShowResult = new SingleLiveEvent<>();
    /** 是否正在请求首充优惠 */
    public boolean isGettingFirstDiscount;
    /**
     * Busy guard for requestPostFirstDiscount, cleared in both onSuccess and onError, matching
     * isGettingFirstDiscount.
     */
    public boolean isPostingFirstDiscount;
    //用户资产
    public LiveData<Integer> userAssetLiveData;
    public LiveData<VipStatusResponse> vipStatusLiveData;

    /**
     * Both live objects are taken from the repository once, here; the getters below only replace
     * them with empty holders if the repository returned null.
     */
    public ShopViewModel2(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        userAssetLiveData = repository.getLiveUserAsset();
        vipStatusLiveData = mModel.getVipLiveResult();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getShopShow();
    }

    @NonNull
    public LiveData<Integer> getUserAsset() {
        // Falls back to an empty MutableLiveData so callers always get a non-null object to
        // observe, though it holds no value until something sets one.
        if (null == userAssetLiveData) {
            userAssetLiveData = new MutableLiveData<>();
        }
        return userAssetLiveData;
    }

    @NonNull
    public LiveData<VipStatusResponse> getVipLiveData() {
        if (null == vipStatusLiveData) {
            vipStatusLiveData = new MutableLiveData<>();
        }
        return vipStatusLiveData;
    }

    private void getShopShow(){
        // The request needs the stored user info for the uid and the locally cached big-shop ad
        // config for its id; if either is null no request is sent and shopShowResult stays unset.
        BaseUserInfoEntity entity = mModel.getUserInfo();
        BigShopAdResponse response = LocalDataSourceImpl.getInstance().getBigShopRVConfig();
        if(entity != null && response != null){
            mModel.getShopShow("V1", entity.getUid(), response.getId()).bindUntilDestroy(ShopViewModel2.this).enqueue(new HttpCallback<BaseResponse<ShopShowResponse>>() {
                @Override
                public void onStart(HttpCall<BaseResponse<ShopShowResponse>> call) {

                }

                @Override
                public void onError(HttpCall<BaseResponse<ShopShowResponse>> call, HttpError error) {
                    super.onError(call, error);
                }

                @Override
                public void onSuccess(HttpCall<BaseResponse<ShopShowResponse>> call, BaseResponse<ShopShowResponse> httpResponse) {
                    // Only a successful response that carries data updates observers; errors are
                    // left to the default handling in super.onError.
                    if(httpResponse.isSuccess() && httpResponse.getData() != null){
                        shopShowResult.setValue(httpResponse.getData().isResult());
                    }
                }
            });
        }

    }

    /**
     * 获取优惠信息
     */
    public String getDiscount(Context context, ShopProductInfo shopProductInfo) {
        // Percentage off the original price: original 100 and price 80 give (100 - 80) / 100 * 100
        // = 20.0, rounded to 20. The float cast makes the division fractional before multiplying.
        double discountRate = (shopProductInfo.getOriginalPrice() - shopProductInfo.getPrice()) / (float) shopProductInfo.getOriginalPrice() * 100.0;
        long roundedRate = Math.round(discountRate);
        // The rounded number and a percent sign are passed as two separate format arguments to an
        // app string resource.
        return context.getResources().getString(2131886526, String.valueOf(roundedRate), "%");
    }

    public List<ShopProductInfo> getVipHttpResponse(){
        return mModel.getVipHttpResponse();
    };

    /**
     * Six products flagged for animation, used as placeholder rows before real products arrive.
     */
    public List<ShopProductInfo> getLoadingData(){
        List<ShopProductInfo> list = new ArrayList<>();
        for(int i=0; i<6; i++){
            ShopProductInfo productInfo = new ShopProductInfo();
            productInfo.setAnim(true);
            list.add(productInfo);
        }
        return list;
    }

    /**
     * vip 奖励
     */
    public ShopProductInfo getVipReward() {
        UserConfigResponse userConfigResponse = getUserConfig();
        List<ShopProductInfo> mVipList = getVipHttpResponse();
        ShopProductInfo vipProductInfo = null;
        // Needs at least three VIP products, otherwise null is returned. Position "1" picks the
        // first, "3" the third, and any other value, null included, the second.
        if (mVipList.size() >= 3) {
            String vipSelectPosition = userConfigResponse.getVipSelectPosition();
            if ("1".equals(vipSelectPosition)) {
                vipProductInfo = mVipList.get(0);
            } else if ("3".equals(vipSelectPosition)) {
                vipProductInfo = mVipList.get(2);
            } else {
                vipProductInfo = mVipList.get(1);
            }
        }
        return vipProductInfo;
    }

    public boolean isShowVipReward() {
        boolean isShowVipReward = false;
        String vipStoreConfig = getUserConfig().getVipConfiguration();
        String mVipSwitch = getUserConfig().getVipSwitch();
        // True only for a non-VIP user whose VIP switch string contains "1" and whose VIP
        // configuration string contains "4"; an empty switch or configuration yields false.
        if (!isVipUser()) {
            if (!TextUtils.isEmpty(mVipSwitch)) {
                isShowVipReward = mVipSwitch.contains("1") && !TextUtils.isEmpty(vipStoreConfig) && vipStoreConfig.contains("4");
            }
        }
        return isShowVipReward;
    }

    /**
     * for Fyber Show Type
     */
    public int showFyberIcon() {
        // The result comes straight from the AdLoader singleton; this model adds no logic of its
        // own.
        return AdLoader.get().getFyberType(4);
    }

    //首次充值优惠
    public void requestGetFirstDiscount(final boolean firstRequest) {
        // Drops the call while an earlier one is pending; the flag is cleared in both onSuccess
        // and onError, so the next call is accepted only after the previous one answers.
        if (isGettingFirstDiscount) return;
        isGettingFirstDiscount = true;
        mModel.getFirstDiscount("V1").enqueue(new HttpCallback<BaseResponse<GetFirstDiscountResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<GetFirstDiscountResponse>> call) {

            }

            @Override
            public void onError(HttpCall<BaseResponse<GetFirstDiscountResponse>> call, HttpError error) {
                super.onError(call, error);
                isGettingFirstDiscount = false;
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<GetFirstDiscountResponse>> call, BaseResponse<GetFirstDiscountResponse> httpResponse) {
                isGettingFirstDiscount = false;
                if (httpResponse.isSuccess() && (httpResponse.getData() != null)) {
                    // Routes the same data to a different event depending on the caller's flag, so
                    // screens can tell a retry from the normal load.
                    if (firstRequest) {
                        firstDiscountRetryResult.setValue(httpResponse.getData());
                    }else{
                        firstDiscountResult.setValue(httpResponse.getData());
                    }
                }
            }
        });
    }

    //设置首充优惠完成
    public void requestPostFirstDiscount() {
        // Same single-flight pattern as requestGetFirstDiscount; only a successful response with
        // data reaches postFirstDiscountResult.
        if (isPostingFirstDiscount) return;
        isPostingFirstDiscount = true;
        mModel.postFirstDiscount("V1").enqueue(new HttpCallback<BaseResponse<PostFirstDiscountResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<PostFirstDiscountResponse>> call) {

            }

            @Override
            public void onError(HttpCall<BaseResponse<PostFirstDiscountResponse>> call, HttpError error) {
                super.onError(call, error);
                isPostingFirstDiscount = false;
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<PostFirstDiscountResponse>> call, BaseResponse<PostFirstDiscountResponse> httpResponse) {
                isPostingFirstDiscount = false;
                if (httpResponse.isSuccess() && (httpResponse.getData() != null)) {
                    postFirstDiscountResult.setValue(httpResponse.getData());
                }
            }
        });
    }
}
