/*
 * Serves a membership screen that fetches and claims the VIP daily reward. It forwards VIP feature
 * switches and a show counter to the repository and reports chat attachment as the screen resumes
 * and pauses. Reward results reach observers through two LiveData fields that are set only on a
 * successful response with non-null data. A successful claim also broadcasts an event for the
 * user's gold.
 */
package com.quarovex.live.module.member;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.request.VipPostRequest;
import com.quarovex.live.data.source.http.response.PostVipDailyRewardResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.http.response.VipDailyRewardResponse;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

import unnamed.EventBus2;
import unnamed.HttpCall;
import unnamed.HttpCallback;

public class MemberViewModel2 extends CommonViewModel<DataRepository> {
    public MutableLiveData<PostVipDailyRewardResponse> postVipDailyRewardResult = new MutableLiveData<>();
    public MutableLiveData<VipDailyRewardResponse> vipDailyRewardResult = new MutableLiveData<>();
    public LiveData<UserInfoEntity> userInfoLiveData;

    public MemberViewModel2(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        // The user info LiveData is the repository's own, taken once when the view model is built.
        this.userInfoLiveData = mModel.getLiveUserInfo();
    }


    @NonNull
    public LiveData<UserInfoEntity> getUserInfoEntity() {
        // An empty LiveData stands in if the repository returned null, keeping the @NonNull
        // promise for observers.
        if (userInfoLiveData == null)
            userInfoLiveData = new MutableLiveData<>();
        return userInfoLiveData;
    }

    /**
     * 会员每日奖励
     */
    public void getVipDailyReward(){
        // "V1" is handed to the repository, and bindUntilDestroy ties the request to this view
        // model's lifetime.
        mModel.getVipDailyReward("V1").bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<VipDailyRewardResponse>>() {
            @Override
            public void onSuccess(HttpCall<BaseResponse<VipDailyRewardResponse>> call, BaseResponse<VipDailyRewardResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    // setValue needs the main thread, so this relies on the callback being
                    // delivered there; unsuccessful or empty responses set nothing.
                    vipDailyRewardResult.setValue(response.getData());
                }
            }

            @Override
            public void onStart(HttpCall<BaseResponse<VipDailyRewardResponse>> call) {

            }

            @Override
            public void onError(HttpCall<BaseResponse<VipDailyRewardResponse>> call, HttpError error) {
                super.onError(call, error);
            }
        });
    }

    /**
     * 领取会员每日奖励
     */
    public void postVipDailyReward(int from){
        VipPostRequest vipRequest = new VipPostRequest();
        // The from argument is carried in the request body sent with the claim.
        vipRequest.setFrom(from);
        mModel.postVipDailyReward("V1", vipRequest).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<PostVipDailyRewardResponse>>() {
            @Override
            public void onSuccess(HttpCall<BaseResponse<PostVipDailyRewardResponse>> call, BaseResponse<PostVipDailyRewardResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    postVipDailyRewardResult.setValue(response.getData());
                    // The gold event is sent only after a successful claim with data, right after
                    // the result is published.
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
     * Switch getters and setters hold no state here and delegate to the repository. The Manual
     * setters reach separate repository methods.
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

    /**
     * The show counter lives in the repository, and this view model keeps no copy of it.
     */
    public void addVipShowCount() {
        mModel.addVipShowCount();
    }

    public int getVipShowCount() {
        return mModel.getVipShowCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set after the base class's onResume and cleared after its onPause, so the flag is true
        // only while the screen is resumed.
        mModel.setChatAttach(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        mModel.setChatAttach(false);
    }
}
