/*
 * Backs the profile screen. It exposes repository live data for assets, user info, VIP status and
 * app config, builds the list of privilege banner items, and works out the VIP time left against
 * the server clock. The getters replace a null field with empty live data, so they never return
 * null. onResume posts an event-bus message asking for user info.
 */
package com.quarovex.live.module.profile;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.response.AppConfigResponse;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.http.response.VipStatusResponse;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLoader;
import unnamed.BannerItem;
import unnamed.EventBus2;
import unnamed.ServerClock;
import unnamed.TaskManager;

public class ProfileViewModel extends CommonViewModel<DataRepository> {

    public LiveData<Integer> userAssetLiveData;
    public LiveData<UserInfoEntity> userInfoLiveData;
    public LiveData<VipStatusResponse> vipLiveData;
    public LiveData<AppConfigResponse> appConfigLiveData;

    public ProfileViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application, dataRepository);
        // Bound once at construction; if the repository returns null, the getters below fall back
        // to an empty MutableLiveData.
        userAssetLiveData = mModel.getLiveUserAsset();
        userInfoLiveData = mModel.getLiveUserInfo();
        vipLiveData = mModel.getVipLiveResult();
        appConfigLiveData = mModel.getLiveAppConfig();
    }

    @NonNull
    public LiveData<VipStatusResponse> getVipLiveData() {
        if (vipLiveData == null) {
            vipLiveData = new MutableLiveData<>();
        }

        return vipLiveData;
    }


    @NonNull
    public LiveData<AppConfigResponse> getAppConfigLiveData() {
        if (appConfigLiveData == null) {
            appConfigLiveData = new MutableLiveData<>();
        }

        return appConfigLiveData;
    }

    @NonNull
    public LiveData<Integer> getUserAsset() {
        if (userAssetLiveData == null) {
            userAssetLiveData = new MutableLiveData<>();
        }

        return userAssetLiveData;
    }

    @NonNull
    public LiveData<UserInfoEntity> getUserInfoEntity() {
        if (userInfoLiveData == null) {
            userInfoLiveData = new MutableLiveData<>();
        }

        return userInfoLiveData;
    }


    /**
     * Builds items in a fixed order: seven in all, or three when the user config's VIP banner
     * display is "0", which drops the four conditional items.
     */
    public List<BannerItem> getBannerData(Context context) {
        String vipBannerDisplay = mModel.getUserConfig().getVipBannerDisplay();
        List<BannerItem> list = new ArrayList<>();
        // Any value other than "0", including null, keeps every item.
        boolean isHideVipPrivilege = "0".equals(vipBannerDisplay);
        if (!isHideVipPrivilege) {
            list.add(new BannerItem(2131231775, context.getResources().getString(2131888099), context.getResources().getString(2131888083)));
        }

        list.add(new BannerItem(2131231767, context.getResources().getString(2131888092), context.getResources().getString(2131888076)));
        if (!isHideVipPrivilege) {
            list.add(new BannerItem(2131231769, context.getResources().getString(2131888093), context.getResources().getString(2131888077)));
        }

        if (!isHideVipPrivilege) {
            list.add(new BannerItem(2131231762, context.getResources().getString(2131888089), context.getResources().getString(2131888073)));
        }
        if (!isHideVipPrivilege) {
            list.add(new BannerItem(2131231779, context.getResources().getString(2131888097), context.getResources().getString(2131888081)));
        }
        list.add(new BannerItem(2131231789, context.getResources().getString(2131888102), context.getResources().getString(2131888086)));
        list.add(new BannerItem(2131231768, context.getResources().getString(2131888090), context.getResources().getString(2131888074)));
        return list;
    }


    public boolean isOpenTask() {
        return TaskManager.get().isEnable();
    }

    public boolean isShowMoments() {
        UserConfigResponse userConfig = mModel.getUserConfig();
        // Moments are shown only when both the moments switch and the posting switch are 1.
        return userConfig.getMomentsSwitch() == 1 && userConfig.getMomentsPostSwitch() == 1;
    }

    public boolean isShowRate() {
        return this.mModel.isShowRate();
    }

    public int showFyberIcon() {
        return AdLoader.get().getFyberType(3);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts the message without a payload on every resume.
        EventBus2.getDefault().sendNoMsg("token_get_user_info");
    }

    /**
     * Returns the share of the VIP period still left, as 1 minus elapsed time over total time; for
     * example, start 1000, end 11000 and now 3500 give 1 − 2500/10000 = 0.75. It needs a non-null
     * VIP value. After the end time the result goes below zero.
     */
    public float getVipExpireProgress() {
        long vipStartTime = getVipLiveData().getValue().getStartTime();
        long vipEndTime = getVipLiveData().getValue().getExpireTime();
        long nowTime = ServerClock.get().getRealTime();
        // Unset or non-positive times, or a current time not after the start, give 0 rather than a
        // division or a value above 1.
        if (vipStartTime <= 0 || vipEndTime <= 0 || vipEndTime - vipStartTime <= 0 || (nowTime - vipStartTime) <= 0) {
            return 0f;
        }

        return 1f - (nowTime - vipStartTime) * 1f / (vipEndTime - vipStartTime);
    }

    public String getVipExpireTime(Context context) {
        long nowTime = ServerClock.get().getRealTime();
        // Seconds left, truncated by integer division.
        long time = (mModel.getVipResult().getExpireTime() - nowTime) / 1000;

        // Picks the largest unit strictly exceeded and floors it: 90000 s gives 1 day, while
        // exactly 86400 s falls through to hours and gives 24; zero or past expiry gives an empty
        // string.
        if (time <= 0) {
            return "";
        } else if (time > 24 * 60 * 60) {
            int day = (int) (time / (24 * 60 * 60));
            return String.format(context.getResources().getString(2131888049),
                    String.valueOf(day));
        } else if (time > 60 * 60) {
            int hour = (int) (time / (60 * 60));
            return String.format(context.getResources().getString(2131888050),
                    String.valueOf(hour));
        } else if (time > 60) {
            int minute = (int) (time / 60);
            return String.format(context.getResources().getString(2131888051),
                    String.valueOf(minute));
        } else {
            return String.format(context.getResources().getString(2131888052),
                    String.valueOf((int) time));
        }

    }
}
