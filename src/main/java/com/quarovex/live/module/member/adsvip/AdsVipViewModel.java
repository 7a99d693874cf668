/*
 * Fetches and updates rewarded-ad progress for AdsVipDialog and publishes each result on
 * responseLiveData. getAdsVipCount reads the current state. putAdsVipCount records a watched ad;
 * when the server reports VIP, it sets the helper flag, posts the VIP events and clears the
 * app-scoped instance from VideoChatApp, and otherwise copies the response into that instance.
 * Both requests are bound to this view model's lifetime.
 */
package com.quarovex.live.module.member.adsvip;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.response.AdsVipResponse;
import com.quarovex.live.module.common.mvvm.CommonViewModel;
import com.quarovex.live.module.pay.event.PayResultEvent;

import unnamed.AdsVipHelper;
import unnamed.EventBus2;
import unnamed.HttpCall;
import unnamed.HttpCallback;

public class AdsVipViewModel extends CommonViewModel<DataRepository> {

    /**
     * Last non-null value seen by getAdsVipResponse; it is kept when the live data later holds
     * null.
     */
    private AdsVipResponse cachedResponse;

    /**
     * Carries fetched and updated responses to the dialog; putAdsVipCount also sets null on
     * failure.
     */
    public SingleLiveEvent<AdsVipResponse> responseLiveData = new SingleLiveEvent<>();

    private int requestCount;

    private boolean vipFlag;

    public void getAdsVipCount() {
        mModel.getAdsVipCount("V1")
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<AdsVipResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<AdsVipResponse>> call) {
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<AdsVipResponse>> call, HttpError error) {
                        super.onError(call, error);
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<AdsVipResponse>> call, BaseResponse<AdsVipResponse> response) {
                        // Failures and empty bodies post nothing, so the dialog keeps its current
                        // panel.
                        if (response.isSuccess() && response.getData() != null) {
                            responseLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    public AdsVipViewModel(@NonNull Application application) {
        super(application);
    }

    public AdsVipViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * Returns the live value when present, else the last cached one; after a VIP reset of the
     * app-scoped instance both are null there.
     */
    public AdsVipResponse getAdsVipResponse() {
        if (responseLiveData.getValue() != null) {
            cachedResponse = responseLiveData.getValue();
        }
        return cachedResponse;
    }

    public boolean isContactOpen() {
        // Open when the show-contact flag is 0 and the contact order is any value other than the
        // string "0".
        return getUserConfig().getProfileShowContact() == 0 && !"0".equals(getUserConfig().getProfileContactOrder());
    }


    public boolean isLocationOpen() {
        return getUserConfig().getProfileShowDistance() == 0;
    }

    public void putAdsVipCount() {
        mModel.putAdsVipCount("V1")
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<AdsVipResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<AdsVipResponse>> call) {
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<AdsVipResponse>> call, HttpError error) {
                        super.onError(call, error);
                        // Null tells observers the update failed; the dialog's observer ignores
                        // it.
                        responseLiveData.setValue(null);
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<AdsVipResponse>> call, BaseResponse<AdsVipResponse> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            // The flag is set before posting, so observers that react to a VIP
                            // response, such as the dialog as it dismisses, already see it.
                            if (response.getData().isVip()) {
                                AdsVipHelper.setBecomeVip(true);
                            }
                            responseLiveData.setValue(response.getData());
                            if (response.getData().isVip()) {
                                EventBus2.getDefault().sendNoMsg("token_hide_ads_vip_entry");
                                EventBus2.getDefault().send(new PayResultEvent("", -1, true), PayResultEvent.class);
                                EventBus2.getDefault().sendNoMsg("token_get_user_vip");
                                // The app-scoped instance loses both its live value and its cache,
                                // so later readers start with no progress.
                                AdsVipViewModel appViewModel = VideoChatApp.get().getAppViewModelProvider().get(AdsVipViewModel.class);
                                appViewModel.responseLiveData.setValue(null);
                                appViewModel.cachedResponse = null;
                            } else {
                                // For progress short of VIP, the app-scoped instance gets the same
                                // response, so its readers see the latest count.
                                VideoChatApp.get().getAppViewModelProvider().get(AdsVipViewModel.class).responseLiveData.setValue(response.getData());
                            }
                        } else {
                            responseLiveData.setValue(null);
                        }
                    }
                });
    }
}
