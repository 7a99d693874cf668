/*
 * Backs the "me" screen. It exposes the repository's user asset, user info, VIP status and app
 * config as LiveData, and works out display values on demand from user config, repository settings
 * and server time. The fragment reads the banner list, the remaining VIP fraction and the
 * remaining-time text through method calls, and nothing is cached between calls. Each resume sends
 * an event so listeners for user info can react.
 */
package com.quarovex.live.module.me;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quarovex.live.R;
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

public class MeViewModel extends CommonViewModel<DataRepository> {
    /**
     * Field initializers run after the superclass constructor returns, so mModel is already set
     * when these repository LiveData references are taken.
     */
    public LiveData<Integer> userAsset = mModel.getLiveUserAsset();

    public LiveData<UserInfoEntity> userInfoEntity = mModel.getLiveUserInfo();

    public LiveData<VipStatusResponse> vipLiveData = mModel.getVipLiveResult();

    public LiveData<AppConfigResponse> appConfigLiveData = mModel.getLiveAppConfig();

    public MeViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public int getAdStyle() {
        return mModel.getUserConfig().getMeAdStyle();
    }

    @NonNull
    public LiveData<AppConfigResponse> getAppConfigLiveData() {
        // The repository may hand back null. Replacing it with an empty MutableLiveData keeps the
        // @NonNull promise, although that holder is not linked to the repository.
        if (appConfigLiveData == null) {
            appConfigLiveData = new MutableLiveData<>();
        }
        return appConfigLiveData;
    }

    public List<BannerItem> getBannerData(Context context) {

        // When this value is "0", only the earn, giving and rate items are built, giving 3 items.
        // Any other value, including null, gives all 7 in a fixed order. Calling equals on the
        // literal avoids a NullPointerException when the value is null.
        String vipBannerDisplay = mModel.getUserConfig().getVipBannerDisplay();
        List<BannerItem> bannerList = new ArrayList<>();
        boolean showVipBanner = "0".equals(vipBannerDisplay);
        if (!showVipBanner) {
            bannerList.add(new BannerItem(R.drawable.icon_me_vip, context.getResources().getString(R.string.join_vip_title), context.getResources().getString(R.string.join_vip_detail)));
        }
        bannerList.add(new BannerItem(R.drawable.icon_me_earn, context.getResources().getString(R.string.get_coins_and_beans_title), context.getResources().getString(R.string.get_coins_and_beans_detail)));

        if (!showVipBanner) {
            bannerList.add(new BannerItem(R.drawable.icon_me_points, context.getResources().getString(R.string.get_points_and_level_up_title), context.getResources().getString(R.string.get_points_and_level_up_detail)));
        }

        if (!showVipBanner) {
            bannerList.add(new BannerItem(R.drawable.icon_me_invite, context.getResources().getString(R.string.invite_coins_and_beans_title), context.getResources().getString(R.string.invite_coins_and_beans_detail)));

        }
        if (!showVipBanner) {
            bannerList.add(new BannerItem(R.drawable.icon_me_trading, context.getResources().getString(R.string.buy_sell_goods_broadcast_title), context.getResources().getString(R.string.buy_sell_goods_broadcast_detail)));
        }

        bannerList.add(new BannerItem(R.drawable.icon_me_giving, context.getResources().getString(R.string.giving_live_goods_title), context.getResources().getString(R.string.giving_live_goods_detail)));
        bannerList.add(new BannerItem(R.drawable.icon_me_change, context.getResources().getString(R.string.rate_me_title), context.getResources().getString(R.string.rate_me_detail)));
        return bannerList;
    }

    public int getImAdBannerClickLimit() {
        return mModel.getImAdBannerClickLimit();
    }

    public int getImAdBannerClickShowRate() {
        return mModel.getImAdBannerClickShowRate();
    }

    @NonNull
    public LiveData<Integer> getUserAsset() {
        if (userAsset == null) {
            userAsset = new MutableLiveData<>();
        }
        return userAsset;
    }

    @NonNull
    public LiveData<UserInfoEntity> getUserInfoEntity() {
        if (userInfoEntity == null) {
            userInfoEntity = new MutableLiveData<>();
        }
        return userInfoEntity;
    }

    public float getVipExpireProgress() {
        // The result is the fraction of the VIP period still left: 1 minus elapsed time over total
        // time. For example, start 1000, expire 11000 and now 3500 gives 1 - 2500/10000 = 0.75.
        long startTime = getVipLiveData().getValue().getStartTime();
        long expireTime = getVipLiveData().getValue().getExpireTime();
        long currentRealTime = ServerClock.get().getRealTime();

        // Returns 0 if either timestamp is unset, the period is empty, or the current time is not
        // yet past the start.
        if (startTime > 0 && expireTime > 0 && expireTime - startTime > 0 && currentRealTime - startTime > 0) {
            return 1 - (float) (currentRealTime - startTime) / (expireTime - startTime);
        } else {
            return 0f;
        }
    }

    public String getVipExpireTime(Context context) {
        long currentRealTime = ServerClock.get().getRealTime();
        // Reads the repository's stored VIP result directly rather than vipLiveData. Dividing by
        // 1000 treats the timestamps as milliseconds.
        long expireTime = mModel.getVipResult().getExpireTime();

        long seconds = (expireTime - currentRealTime) / 1000;
        // Each comparison is strict and each unit is floored. So exactly 86400 s falls through to
        // "24" hours, 90000 s gives 1 day, 3600 s gives 60 minutes, and 60 s is shown as 60
        // seconds.
        if(seconds <= 0){
            return "";
        } else if (seconds > 24 * 3600) {
            int day = (int) (seconds / (24 * 3600));
            return String.format(context.getResources().getString(R.string.vip_surplus_expire_time_day), String.valueOf(day));
        } else if (seconds > 60 * 60) {
            int hour = (int) (seconds / (60 * 60));
            return String.format(context.getResources().getString(R.string.vip_surplus_expire_time_hours), String.valueOf(hour));
        }else if(seconds > 60){
            int minutes = (int) (seconds/60);
            return String.format(context.getResources().getString(R.string.vip_surplus_expire_time_minutes), String.valueOf(minutes));
        }else{
            return String.format(context.getResources().getString(R.string.vip_surplus_expire_time_seconds), String.valueOf((int)seconds));
        }
    }

    @NonNull
    public LiveData<VipStatusResponse> getVipLiveData() {
        if (vipLiveData == null) {
            vipLiveData = new MutableLiveData<>();
        }
        return vipLiveData;
    }

    public boolean isOpenTask() {
        return TaskManager.get().isEnable();
    }

    public boolean isShowCoinLayout() {
        // A coin switch value of 0 means the coin layout is shown.
        return mModel.getUserConfig().getCoinSwitch() == 0;
    }

    public boolean isShowMoments() {
        UserConfigResponse userConfig = mModel.getUserConfig();
        // Moments are shown only when both the moments switch and the posting switch are 1.
        return userConfig.getMomentsSwitch() == 1 && userConfig.getMomentsPostSwitch() == 1;
    }

    public boolean isShowRate() {
        return mModel.isShowRate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the "token_get_user_info" key with no payload on every resume.
        EventBus2.getDefault().sendNoMsg("token_get_user_info");
    }

    public int showFyberIcon() {
        return AdLoader.get().getFyberType(3);
    }
}
