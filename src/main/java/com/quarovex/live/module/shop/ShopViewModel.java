/*
 * Supplies the shop screen with user asset and VIP status LiveData from DataRepository, and with
 * single-delivery events for a shop-show check and the first-purchase discount. onCreate starts
 * the shop-show request. The first-discount get and post requests each use a loading flag, so a
 * call made while one is in flight is ignored. getDiscountPrice and getDiscount turn product gold
 * and prices into percentage labels, while getVipReward and isShowVipReward read the user config
 * to pick and gate a VIP offer.
 */
package com.quarovex.live.module.shop;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quarovex.live.R;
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

import unnamed.AdLoader;
import unnamed.HttpCall;
import unnamed.HttpCallback;

public class ShopViewModel extends CommonViewModel<DataRepository> {
    /**
     * SingleLiveEvent delivers each value once. The two GetFirstDiscount events carry the same
     * response type, and requestGetFirstDiscount's fromPromotion argument chooses between them.
     */
    public SingleLiveEvent<GetFirstDiscountResponse> firstDiscountResult = new SingleLiveEvent<>();
    public SingleLiveEvent<GetFirstDiscountResponse> firstDiscountPromotion = new SingleLiveEvent<>();
    public SingleLiveEvent<PostFirstDiscountResponse> postFirstDiscountResult = new SingleLiveEvent<>();

    public SingleLiveEvent<Boolean> shopShowResult = new SingleLiveEvent<>();

    public LiveData<Integer> userAssetLiveData;
    /**
     * Set while the matching request is in flight and cleared on success or error, so repeated
     * calls during a request are dropped.
     */
    public boolean firstDiscountLoading;
    public boolean postDiscountLoading;

    public LiveData<VipStatusResponse> vipLiveData;


    /**
     * Product with the lowest gold-per-price rate, used as the baseline for discount labels. It is
     * computed on the first getDiscountPrice call and reused afterwards, even if the list changes.
     */
    public ShopProductInfo leastRateInfo;

    public ShopViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        userAssetLiveData = this.mModel.getLiveUserAsset();
        vipLiveData = this.mModel.getVipLiveResult();
    }

    /**
     * Scans the list for the smallest gold/price ratio, keeping the earlier item on ties, and
     * returns null for an empty list. Example: (100 gold, price 1) has rate 100 and (550, price 5)
     * has rate 110, so the first item is returned.
     */
    private ShopProductInfo getLeastRateInfo(ObservableArrayList<ShopProductInfo> data) {
        ShopProductInfo resultInfo = null;
        if (data.size() > 0) {
            resultInfo = data.get(0);
            for (ShopProductInfo productInfo : data) {
                if (resultInfo.getGold() / resultInfo.getPrice() > productInfo.getGold() / productInfo.getPrice()) {
                    resultInfo = productInfo;
                }
            }
        }
        return resultInfo;
    }
    public int showFyberIcon() {
        return AdLoader.get().getFyberType(4);
    }

    /**
     * Runs only when both the user info and the local big-shop config exist. The call is bound to
     * this view model's lifetime and posts the response's result flag on success; on error it does
     * nothing beyond the base handling.
     */
    private void getShopShow() {
        BaseUserInfoEntity userInfo = mModel.getUserInfo();
        BigShopAdResponse config = LocalDataSourceImpl.getInstance().getBigShopRVConfig();
        if (userInfo != null && config != null) {
            mModel.getShopShow("V1", userInfo.getUid(), config.getId()).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<ShopShowResponse>>() {
                @Override
                public void onStart(HttpCall<BaseResponse<ShopShowResponse>> call) {
                }

                @Override
                public void onSuccess(HttpCall<BaseResponse<ShopShowResponse>> call, BaseResponse<ShopShowResponse> response) {
                    if (response.isSuccess() && response.getData() != null) {
                        shopShowResult.setValue(response.getData().isResult());
                    }
                }

                @Override
                public void onError(HttpCall<BaseResponse<ShopShowResponse>> call, HttpError error) {
                    super.onError(call, error);
                }
            });
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getShopShow();
    }

    @NonNull
    public LiveData<VipStatusResponse> getVipLiveData() {
        // Falls back to an empty MutableLiveData when the repository gave null, so observers
        // always get a non-null object.
        if (vipLiveData == null) {
            vipLiveData = new MutableLiveData<>();
        }
        return vipLiveData;
    }

    public List<ShopProductInfo> getVipHttpResponse() {
        return mModel.getVipHttpResponse();
    }

    /**
     * Needs at least three VIP products. A select position of "1" picks the first, "3" picks the
     * third, and any other value, including null, picks the second.
     */
    @Nullable
    public ShopProductInfo getVipReward() {
        UserConfigResponse userConfig = getUserConfig();
        List<ShopProductInfo> response = getVipHttpResponse();
        if (response.size() >= 3) {
            String vip_select_position = userConfig.getVipSelectPosition();
            if ("1".equals(vip_select_position)) {
                return response.get(0);
            } else if ("3".equals(vip_select_position)) {
                return response.get(2);
            } else {
                return response.get(1);
            }
        }
        return null;
    }

    /**
     * Shown only to non-VIP users whose switch contains "1" and whose configuration contains "4".
     * contains matches substrings, so "2,4" or "14" also qualify.
     */
    public boolean isShowVipReward() {
        String vip_configuration = getUserConfig().getVipConfiguration();
        String vip_switch = getUserConfig().getVipSwitch();
        return !isVipUser() && !TextUtils.isEmpty(vip_switch) && vip_switch.contains("1") && !TextUtils.isEmpty(vip_configuration) && vip_configuration.contains("4");
    }

    public boolean isHot(@NonNull ShopProductInfo shopProductInfo) {
        return shopProductInfo.getIsHot() == 1;
    }

    @NonNull
    public LiveData<Integer> getUserAsset() {
        if (userAssetLiveData == null) {
            userAssetLiveData = new MutableLiveData<>();
        }
        return userAssetLiveData;
    }

    /**
     * Returns a label only for items priced above the baseline, with both prices nonzero, whose
     * gold-per-price rate beats the baseline's. Example: a baseline of 100 gold for 1.0 has rate
     * 100, and an item of 600 gold for 5.0 has rate 120, so (120 - 100) / 100 * 100 = 20,
     * formatted through string_off with a percent sign. Every other case returns null.
     */
    public String getDiscountPrice(Context context, ObservableArrayList<ShopProductInfo> data, ShopProductInfo info) {
        if (leastRateInfo == null) {
            leastRateInfo = getLeastRateInfo(data);
        }
        if (data.size() > 0 && leastRateInfo != null && info.getPrice() > leastRateInfo.getPrice() && leastRateInfo.getPrice() != 0.D && info.getPrice() != 0.D) {
            double vLeastRate = leastRateInfo.getGold() / leastRateInfo.getPrice();
            double vInfoRate = info.getGold() / info.getPrice();
            // A zero baseline rate would divide by zero in the next step.
            if (vLeastRate == 0) {
                return null;
            }
            long rateDiscount = Math.round((vInfoRate - vLeastRate) / vLeastRate * 100);
            if (rateDiscount > 0) {
                return context.getResources().getString(R.string.string_off, String.valueOf(rateDiscount), "%");
            }
        }
        return null;
    }

    /**
     * Percentage cut from the original price to the current price, rounded. Example: original 10.0
     * and price 7.5 give 0.25, so 25.
     */
    public String getDiscount(Context context, ShopProductInfo data) {
        double v = (data.getOriginalPrice() - data.getPrice()) / (float) data.getOriginalPrice();
        long round = Math.round(v * 100.0);
        return context.getResources().getString(R.string.string_off, String.valueOf(round), "%");
    }

    public void requestGetFirstDiscount(boolean fromPromotion) {
        if (firstDiscountLoading) {
            return;
        }
        firstDiscountLoading = true;
        this.mModel.getFirstDiscount("V1").enqueue(new HttpCallback<BaseResponse<GetFirstDiscountResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<GetFirstDiscountResponse>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<GetFirstDiscountResponse>> call, BaseResponse<GetFirstDiscountResponse> response) {
                firstDiscountLoading = false;
                if (response.isSuccess() && response.getData() != null) {
                    // The flag picks which event gets the response, so the promotion path and the
                    // normal path are observed separately. An unsuccessful or empty response
                    // clears the loading flag without posting anything.
                    if (fromPromotion) {
                        firstDiscountPromotion.setValue(response.getData());
                    } else {
                        firstDiscountResult.setValue(response.getData());
                    }
                }
            }

            @Override
            public void onError(HttpCall<BaseResponse<GetFirstDiscountResponse>> call, HttpError error) {
                super.onError(call, error);
                firstDiscountLoading = false;
            }
        });
    }

    public void requestPostFirstDiscount() {
        if (postDiscountLoading) {
            return;
        }
        postDiscountLoading = true;
        this.mModel.postFirstDiscount("V1").enqueue(new HttpCallback<BaseResponse<PostFirstDiscountResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<PostFirstDiscountResponse>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<PostFirstDiscountResponse>> call, BaseResponse<PostFirstDiscountResponse> response) {
                postDiscountLoading = false;
                if (response.isSuccess() && response.getData() != null) {
                    postFirstDiscountResult.setValue(response.getData());
                }
            }

            @Override
            public void onError(HttpCall<BaseResponse<PostFirstDiscountResponse>> call, HttpError error) {
                super.onError(call, error);
                postDiscountLoading = false;
            }
        });

    }

    /**
     * Six blank items flagged with setAnim(true), which the shop holders render as pulsing
     * placeholders.
     */
    public List<ShopProductInfo> getLoadingData() {
        List<ShopProductInfo> tempList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            ShopProductInfo tempInfo = new ShopProductInfo();
            tempInfo.setAnim(true);
            tempList.add(tempInfo);
        }
        return tempList;
    }
}
