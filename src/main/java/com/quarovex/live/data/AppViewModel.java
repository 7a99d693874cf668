/*
 * Listens on the app event bus from construction until it is cleared. An expired-sign-in event is
 * forwarded to showExpiredDialogEvent for a screen to observe, and three tokens start refreshes of
 * user info, gold balance and VIP state. Each refresh does nothing without a stored user and sends
 * its request through the DataRepository in mModel. Only a successful response that carries data
 * is written back to the repository; any other response leaves the stored values as they were.
 * initAnalyticsStats does not use the bus and runs only when it is called.
 */
package com.quarovex.live.data;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quarovex.live.data.eventbus.AppEventToken;
import com.quarovex.live.data.eventbus.UserExpiredEvent;
import com.quarovex.live.data.source.http.response.UserGoldResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.http.response.VipStatusResponse;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnalyticsManager;
import unnamed.EventBus2;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.LogUtil;

/**
 * The view model shared by the whole app: it tells the screen on top that the sign-in expired,
 * ties analytics to the signed-in user, and keeps the stored user info, diamonds and VIP state
 * in step with the server when a screen asks for them.
 */
public class AppViewModel extends CommonViewModel<DataRepository> {

    /**
     * Because this is a SingleLiveEvent, each expiry reaches one observer once and is not replayed
     * to a screen that starts observing later.
     */
    public SingleLiveEvent<UserExpiredEvent> showExpiredDialogEvent = new SingleLiveEvent<>();

    public AppViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        EventBus2.getDefault().register(this, UserExpiredEvent.class, UserExpiredEvent.class,
                showExpiredDialogEvent::setValue);
        // Fresh user info comes with a fresh balance, as the screens that ask for it show both.
        EventBus2.getDefault().register(this, AppEventToken.TOKEN_GET_USER_INFO, () -> {
            // The two requests are sent one after the other without waiting, so either may finish
            // first.
            fetchUserInfo();
            fetchUserGold();
        });
        EventBus2.getDefault().register(this, AppEventToken.TOKEN_GET_USER_GOLD, this::fetchUserGold);
        EventBus2.getDefault().register(this, AppEventToken.TOKEN_GET_USER_VIP, this::fetchVipStatus);
    }

    private void fetchUserInfo() {
        UserInfoEntity user = getUserInfo();
        if (user == null) {
            return;
        }
        // The user info is fetched again by the stored user's uid.
        mModel.getUserInfo("V1", user.getUid()).enqueue(new HttpCallback<BaseResponse<UserInfoEntity>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<UserInfoEntity>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<UserInfoEntity>> call, BaseResponse<UserInfoEntity> response) {
                if (response.isSuccess() && response.getData() != null) {
                    mModel.saveUserInfo(response.getData());
                }
            }
        });
    }

    private void fetchUserGold() {
        if (getUserInfo() == null) {
            return;
        }
        mModel.getUserGold("V1").enqueue(new HttpCallback<BaseResponse<UserGoldResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<UserGoldResponse>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<UserGoldResponse>> call, BaseResponse<UserGoldResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    // Only the gold field of the response is kept, stored as an int user asset.
                    mModel.saveUserAsset((int) response.getData().getGold());
                }
            }
        });
    }

    private void fetchVipStatus() {
        if (getUserInfo() == null) {
            return;
        }
        mModel.getVipStatus("V1").enqueue(new HttpCallback<BaseResponse<VipStatusResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<VipStatusResponse>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<VipStatusResponse>> call, BaseResponse<VipStatusResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    mModel.setVipResult(response.getData());
                }
            }
        });
    }

    /** Tags later analytics events with the signed-in user and their gender, VIP and country. */
    public void initAnalyticsStats() {
        UserInfoEntity user = getUserInfo();
        if (user == null) {
            return;
        }
        // The uid becomes the analytics account id. The properties below are set as super
        // properties, which go with later events until they are set again.
        AnalyticsManager.getInstance().login(String.valueOf(user.getUid()));
        try {
            JSONObject properties = new JSONObject();
            properties.put("gender", user.getGender());
            // VIP is sent as 1 or 0 rather than as a boolean.
            properties.put("is_vip", user.isVipUser() ? 1 : 0);
            properties.put("country", user.getCountry());
            AnalyticsManager.getInstance().setSuperProperties(properties);
        } catch (JSONException e) {
            // A JSON failure is only logged; the login above stays in place without the
            // properties.
            LogUtil.e(e);
        }
    }

    @Override
    protected void onCleared() {
        // Unregistering removes all four listeners added in the constructor, so no refresh or
        // expiry event reaches a cleared view model.
        EventBus2.getDefault().unregister(this);
        super.onCleared();
    }
}
