/*
 * Backs the membership screen. It turns two shop products into a per-day discount label and builds
 * the list of member benefit entries, filtered by a user config flag. It also fetches and claims
 * the VIP daily reward and forwards VIP feature switches to the repository. Reward results reach
 * the UI through the two reward LiveData fields, which are set only when a response succeeds with
 * non-null data. A successful claim also broadcasts an event for the user's gold.
 */
package com.quarovex.live.module.member;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quarovex.live.R;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.request.VipPostRequest;
import com.quarovex.live.data.source.http.response.PostVipDailyRewardResponse;
import com.quarovex.live.data.source.http.response.ShopProductInfo;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.http.response.VipDailyRewardResponse;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.EventBus2;
import unnamed.HttpCall;
import unnamed.HttpCallback;

public class MemberViewModel extends CommonViewModel<DataRepository> {
    /**
     * Failed claims publish nothing, so observers keep whatever value was last set here.
     */
    public MutableLiveData<PostVipDailyRewardResponse> postVipDailyRewardResult = new MutableLiveData<>();
    public MutableLiveData<VipDailyRewardResponse> vipDailyRewardResult = new MutableLiveData<>();
    public LiveData<UserInfoEntity> userInfoLiveData;

    public MemberViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        // Takes the repository's LiveData as it is, so this screen sees whatever the repository
        // publishes there.
        this.userInfoLiveData = mModel.getLiveUserInfo();
    }

    /**
     * A rate is computed only when the current product's total price is above the long product's
     * and the long subTime is non-zero; it is how far the current per-day price falls below the
     * long one, in percent of the long one. Example: long 60 over 30 gives 2 per day, current 90
     * over 90 gives 1 per day, so (2 - 1) / 2 * 100 = 50 and discount_tips is filled with "50" and
     * "%". Every other path returns an empty string.
     */
    public String getDiscountPrice(Context mContext, ShopProductInfo mShopProductInfo, ShopProductInfo longProductInfo) {
        if (mShopProductInfo.getPrice() > longProductInfo.getPrice()) {
            // Guards the divisor of the long product's per-day price.
            if (longProductInfo.getSubTime()!=0){
                double originDayPrice = longProductInfo.getPrice() / longProductInfo.getSubTime();//一天的价格
                double nowDayPrice = mShopProductInfo.getPrice() / mShopProductInfo.getSubTime();//一天的价格
                double reducePrices = originDayPrice - nowDayPrice;
                double discountRate = (reducePrices / originDayPrice) * 100;
                // Rounds to the nearest whole percent, so 49.6 becomes 50 and 0.4 becomes 0, and a
                // result of 0 or below yields an empty string.
                long discountPrices = Math.round(discountRate);
                return discountPrices <= 0 ? "" : mContext.getString(R.string.discount_tips, String.valueOf(discountPrices), "%");
            }
        }
        return "";
    }

    /**
     * Builds a fresh mutable list of every MemberData constant in declaration order, so callers
     * can change it without touching the enum.
     */
    public List<MemberData> getMemberDataList() {
        List<MemberData> memberData = new ArrayList<>();
        Collections.addAll(memberData, MemberData.values());
        // Entries are dropped only when vipBannerDisplay is exactly "0"; any other value,
        // including null, keeps the full list.
        if ("0".equals(mModel.getUserConfig().getVipBannerDisplay())){
            Iterator<MemberData> iterator = memberData.iterator();
            while (iterator.hasNext()) {
                MemberData city = iterator.next();
                if (city.getIndex() == 0 ||city.getIndex() == 2 ||city.getIndex() == 3 || city.getIndex() == 4  ) {
                    // Removing through the iterator keeps the loop valid, whereas
                    // memberData.remove here would throw ConcurrentModificationException.
                    iterator.remove();
                }
            }
        }
        return memberData;
    }

    @NonNull
    public LiveData<UserInfoEntity> getUserInfoEntity() {
        // If the repository gave no LiveData, an empty one stands in, so the @NonNull return holds
        // and observers can attach either way.
        if (userInfoLiveData == null)
            userInfoLiveData = new MutableLiveData<>();
        return userInfoLiveData;
    }

    /**
     * 会员每日奖励
     */
    public void getVipDailyReward(){
        // "V1" is passed through to the repository, and bindUntilDestroy ties the call to this
        // view model's lifetime.
        mModel.getVipDailyReward("V1").bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<VipDailyRewardResponse>>() {
            @Override
            public void onSuccess(HttpCall<BaseResponse<VipDailyRewardResponse>> call, BaseResponse<VipDailyRewardResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    // setValue rather than postValue is used, so this callback has to run on the
                    // main thread.
                    vipDailyRewardResult.setValue(response.getData());
                }
            }

            @Override
            public void onStart(HttpCall<BaseResponse<VipDailyRewardResponse>> call) {

            }

            @Override
            public void onError(HttpCall<BaseResponse<VipDailyRewardResponse>> call, HttpError error) {
                // Errors go to the callback's default handling and leave vipDailyRewardResult
                // unchanged.
                super.onError(call, error);
            }
        });
    }

    /**
     * 领取会员每日奖励
     */
    public void postVipDailyReward(int from){
        VipPostRequest vipRequest = new VipPostRequest();
        // The caller's from value travels in the request body of the claim.
        vipRequest.setFrom(from);
        mModel.postVipDailyReward("V1", vipRequest).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<PostVipDailyRewardResponse>>() {
            @Override
            public void onSuccess(HttpCall<BaseResponse<PostVipDailyRewardResponse>> call, BaseResponse<PostVipDailyRewardResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    postVipDailyRewardResult.setValue(response.getData());
                    // Subscribers to "token_get_user_gold" hear this only after a claim succeeds
                    // with data.
                    EventBus2.getDefault().sendNoMsg("token_get_user_gold");
                }else if (response.getCode() != 20008){
                    response.getCode();
                }
            }

            @Override
            public void onStart(HttpCall<BaseResponse<PostVipDailyRewardResponse>> call) {

            }

            @Override
            public void onError(HttpCall<BaseResponse<PostVipDailyRewardResponse>> call, HttpError error) {
                super.onError(call, error);
            }
        });
    }

    /**
     * Each switch getter and setter here forwards straight to the repository, which holds the
     * state. The Manual setters call separate repository methods from the plain ones.
     */
    public void setVipTranslationSwitch(boolean vipTranslationSwitch) {
        this.mModel.setVipTranslationSwitch(vipTranslationSwitch);
    }

    public boolean isVipTranslationSwitchOn() {
        return this.mModel.isVipTranslationSwitchOn();
    }


    public void setVipNoAdsSwitch(boolean vipNoAdsSwitch) {
        this.mModel.setVipNoAdsSwitch(vipNoAdsSwitch);
    }

    public boolean isVipNoAdsSwitchOn() {
        return this.mModel.isVipNoAdsSwitchOn();
    }

    public void setVipBadgeSwitch(boolean vipBadgeSwitch) {
        this.mModel.setVipBadgeSwitch(vipBadgeSwitch);
    }

    public boolean isVipBadgeSwitchOn() {
        return this.mModel.isVipBadgeSwitchOn();
    }

    public void setVipCameraSwitch(boolean vipCameraSwitch) {
        this.mModel.setVipCameraSwitch(vipCameraSwitch);
    }
    public void setManualVipBadgeSwitch(boolean vipBadgeSwitch){
        this.mModel.setManualVipBadgeSwitch(vipBadgeSwitch);
    }
    public void setManualVipCameraSwitch(boolean vipCameraSwitch){
        this.mModel.setManualVipCameraSwitch(vipCameraSwitch);
    }
    public void setManualVipTranslationSwitch(boolean vipTranslationSwitch){
        this.mModel.setManualVipTranslationSwitch(vipTranslationSwitch);
    }

    public boolean isVipCameraSwitchOn() {
        return this.mModel.isVipCameraSwitchOn();
    }
}
