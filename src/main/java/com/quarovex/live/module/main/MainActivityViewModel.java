/*
 * Runs the main screen's background work: onCreate subscribes to EventBus2 tokens and typed
 * events, registers an IM handler for free-coin and VIP reward messages, and fires startup
 * requests for ad, banner, sensitive-word, VIP discount and match settings. Each request goes
 * through the repository in mModel. Its callback stores the result in the repository or a
 * singleton manager, rebroadcasts it, or posts it to a LiveData field the activity observes.
 * Diamond expiry and show times feed DiamondTimer, vipDiscountConfig and pendingVipDiscountPopup
 * gate the discount popup, and in-flight flags block duplicate requests. onDestroy undoes
 * onCreate's handler registration.
 */
package com.quarovex.live.module.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGuideEntity;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.common.architecture.utils.DateUtil;
import com.google.gson.Gson;
import com.quarovex.live.R;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.AppViewModel;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.IMViewModel;
import com.quarovex.live.data.eventbus.BigShopAdEvent;
import com.quarovex.live.data.eventbus.FyberAdEvent;
import com.quarovex.live.data.eventbus.FyberAdRewordEvent;
import com.quarovex.live.data.eventbus.InterstitialAdEvent;
import com.quarovex.live.data.im.IMUserFactory;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.request.BigShopRequest;
import com.quarovex.live.data.source.http.request.FyberAdConfigRequest;
import com.quarovex.live.data.source.http.request.UpdateUserInfoRequest;
import com.quarovex.live.data.source.http.response.AdConfigSceneResponse;
import com.quarovex.live.data.source.http.response.AdRewardResponse;
import com.quarovex.live.data.source.http.response.AppVersionResponse;
import com.quarovex.live.data.source.http.response.BannerResponse;
import com.quarovex.live.data.source.http.response.BaseUserInfoEntity;
import com.quarovex.live.data.source.http.response.BigShopAdResponse;
import com.quarovex.live.data.source.http.response.CardNumberResponse;
import com.quarovex.live.data.source.http.response.FyberAdConfigResponse;
import com.quarovex.live.data.source.http.response.GetAwardResponse;
import com.quarovex.live.data.source.http.response.GetFirstDiscountResponse;
import com.quarovex.live.data.source.http.response.GroupMatchCountResponse;
import com.quarovex.live.data.source.http.response.MatchAvatarResponse;
import com.quarovex.live.data.source.http.response.PostFirstDiscountResponse;
import com.quarovex.live.data.source.http.response.SensitiveWordResponse;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.http.response.VipDiscountConfigResponse;
import com.quarovex.live.data.source.http.response.VipDiscountPopupResponse;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.common.CommonContainerActivity;
import com.quarovex.live.module.common.mvvm.CommonViewModel;
import com.quarovex.live.module.match.analog.ImitateAnalogCallFragment;
import com.quarovex.live.module.member.discount.VipDiscountEvent;
import com.quarovex.live.module.pay.event.PayResultEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdCounter;
import unnamed.AdLimitManager;
import unnamed.ActivityTracker;
import unnamed.Action;
import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.AppInitializer;
import unnamed.AppUtil;
import unnamed.AwardEvent;
import unnamed.BannerDataManager;
import unnamed.CallReceiveEvent;
import unnamed.CardEventTracker;
import unnamed.CheckUtils;
import unnamed.ChatStateManager;
import unnamed.DiamondMessageHandler;
import unnamed.DiamondTimer;
import unnamed.EventBus2;
import unnamed.FeatureSwitchManager;
import unnamed.HomeTypePair;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.LocaleUtils;
import unnamed.LogUtil;
import unnamed.MatchAvatarManager;
import unnamed.NotificationPermission;
import unnamed.OfficialMessageFactory;
import unnamed.OverlayPermissionChecker;
import unnamed.PageConfigChecker;
import unnamed.PushManager;
import unnamed.PushTopicManager;
import unnamed.SceneTimer;
import unnamed.SensitiveWordFilter;
import unnamed.ServerClock;
import unnamed.TaskExecutor;
import unnamed.TimeFormatter;
import com.google.gson.reflect.TypeToken;
import unnamed.UserPropertyManager;
import unnamed.VipRewardHelper;

public class MainActivityViewModel extends CommonViewModel<DataRepository> {

    /**
     * Starts at -1 before any visibility token arrives. The match-page-show and main-tab-hide
     * tokens set 0, and the match-page-hide and main-tab-show tokens set 1.
     */
    public MutableLiveData<Integer> matchPageVisibility = new MutableLiveData<>(-1);
    /**
     * Flips to true only from the logout token handler. isLoginOut unboxes this value, which is
     * never null because it starts at false.
     */
    public MutableLiveData<Boolean> loginOutState = new MutableLiveData<>(false);
    /**
     * Carries the popup style chosen by showGenderDialog. Only styles 1 and 2 are ever posted
     * here; every other outcome goes to genderDialogSkipEvent.
     */
    public SingleLiveEvent<Integer> genderGuidePopupStyle = new SingleLiveEvent();
    public SingleLiveEvent<AppVersionResponse> appVersionLiveData = new SingleLiveEvent();
    /**
     * Receives award data only when getAward is called with first = false. First-time awards go
     * out as an AwardEvent on the bus instead.
     */
    public SingleLiveEvent<GetAwardResponse> awardLiveData = new SingleLiveEvent();
    /**
     * Posted by getAward on a failed or empty award response, and only when the caller passed
     * showError = true.
     */
    public SingleLiveEvent<Boolean> awardFailEvent = new SingleLiveEvent();
    /**
     * Posted by every branch of showGenderDialog that decides not to show the popup, so the caller
     * can move on to its next step.
     */
    public SingleLiveEvent<Boolean> genderDialogSkipEvent = new SingleLiveEvent();
    public SingleLiveEvent<GetFirstDiscountResponse> firstDiscountLiveData = new SingleLiveEvent();
    /**
     * Gets the first-discount response when requestGetFirstDiscount is called with fromCache =
     * true; firstDiscountLiveData gets it otherwise.
     */
    public SingleLiveEvent<GetFirstDiscountResponse> refreshedFirstDiscountLiveData = new SingleLiveEvent();
    public SingleLiveEvent<PostFirstDiscountResponse> postFirstDiscountLiveData = new SingleLiveEvent();
    public SingleLiveEvent<VipDiscountPopupResponse> vipDiscountPopupLiveData = new SingleLiveEvent();
    /**
     * Static, so it is shared by every instance of this ViewModel; onCreate sets it back to false
     * on each creation.
     */
    public static boolean hasInitialized = false;
    /**
     * Set just before the award request is sent and cleared in both onSuccess and onError, so
     * getAward can never have two award requests in flight.
     */
    public boolean isAwardRequesting;
    /**
     * Guard for requestPostFirstDiscount, cleared when the post succeeds or fails.
     */
    public boolean isPostingFirstDiscount;
    /**
     * Assigned only by the two-argument constructor; getUserInfoEntity creates an empty
     * MutableLiveData if the one-argument constructor left it null.
     */
    public LiveData<UserInfoEntity> userInfoLiveData;
    /**
     * Null until fetchVipDiscountConfig succeeds. While it is null, isVipDiscountAllowed and
     * fetchVipDiscountPopup reject every scene.
     */
    public VipDiscountConfigResponse vipDiscountConfig;
    /**
     * Popup that was fetched but not yet shown. showVipDiscountDialog clears it only after posting
     * it, so a deferred popup can be retried later from the token_vip_discount_allowed event.
     */
    public VipDiscountPopupResponse pendingVipDiscountPopup;
    /**
     * Registered with ChatStateManager in onCreate and removed in onDestroy. Both award callbacks
     * turn the server's absolute nextTime into a remaining duration and store it with the current
     * wall-clock time, which lets getAward resume the countdown later.
     */
    public final DiamondMessageHandler diamondMsgHandler = new DiamondMessageHandler() {
        // Restarts the countdown from a message without announcing an award. Example: nextTime
        // 1,000,000 and app time 940,000 give 60,000, which is stored as the expiry and passed to
        // DiamondTimer.
        @Override
        public void onMessageCountDown(IMMessage message) {
            GetAwardResponse imAwardResponse = getIMAwardResponse(message);
            if (imAwardResponse == null) {
                return;
            }
            long nextTime = imAwardResponse.getNextTime();
            // A missing or zero nextTime leaves the stored expiry and the timer untouched.
            if (nextTime > 0L) {
                long appCurrentTime = nextTime - TimeFormatter.getAppCurrentTime();


                //设置免费领金币时间
                mModel.setDiamondExpireTime(appCurrentTime);
                DiamondTimer.get().initTimer(appCurrentTime);
                //记住显示的时间
                mModel.setDiamondShowTime(System.currentTimeMillis());

            }
        }

        // Does the same time bookkeeping as onMessageCountDown, then broadcasts the parsed award
        // as an AwardEvent so listeners can show the free-coin prompt.
        @Override
        public void onMessageReceived(IMMessage msg) {
            GetAwardResponse response = getIMAwardResponse(msg);
            if (response == null) return;
            long nextTime = response.getNextTime();
            if (nextTime <= 0) return;
            //设置免费领金币时间
            long l = nextTime - TimeFormatter.getAppCurrentTime();
            mModel.setDiamondExpireTime(l);
            //记住显示的时间
            mModel.setDiamondShowTime(System.currentTimeMillis());
            DiamondTimer.get().initTimer(l);
            AwardEvent msgEvent = new AwardEvent(response);
            EventBus2.getDefault().send(msgEvent, AwardEvent.class);
        }

        // Hands the VIP message to VipRewardHelper with a null second argument.
        @Override
        public void onVipMessageReceived(IMMessage msg) {
            VipRewardHelper.getVipDailyReward(msg, null);
        }

        // When the VIP reward message expires, asks other components through two bus tokens to
        // reload the user's VIP state and user info.
        @Override
        public void onVipMessageExpired(IMMessage msg) {
            EventBus2.getDefault().sendNoMsg("token_get_user_vip");
            EventBus2.getDefault().sendNoMsg("token_get_user_info");
        }
    };

    /**
     * Builds a GetAwardResponse from the string map that is stored as JSON in the message's
     * MsgGuideEntity.extra. Each field is set only when its key has a non-empty value. Returns
     * null for a null message, empty or unparsable extra, a non-MsgGuideEntity extension, or any
     * number that fails to parse, because every exception is caught.
     */
    private GetAwardResponse getIMAwardResponse(IMMessage msg) {
        if (CheckUtils.notNull(msg)) {
            try {
                MsgGuideEntity messageExt = (MsgGuideEntity) msg.extensionData;
                //首先要从消息中解析出 extra
                Gson gson = new Gson();
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                Map<String, String> map = gson.fromJson(messageExt.extra, type);
                // The emptiness check runs after fromJson, but an empty extra still yields no
                // response: either the map is null or the size check fails.
                if (!TextUtils.isEmpty(messageExt.extra) && map != null && map.size() > 0) {

                    String code = map.get("code");
                    String id = map.get("configId");
                    String gold = map.get("gold");
                    String clickAction = map.get("clickAction");
                    String closeAction = map.get("closeAction");
                    String genderSelectAction = map.get("genderSelectAction");
                    String intervalTime = map.get("intervalTime");
                    String nextTime = map.get("nextTime");
                    String enabledAd = map.get("enabledAd");
                    GetAwardResponse getAwardResponse = new GetAwardResponse();
                    getAwardResponse.setCode(code);
                    if (!TextUtils.isEmpty(id)) {
                        getAwardResponse.setId(Long.parseLong(id));
                    }

                    if (!TextUtils.isEmpty(gold)) {
                        getAwardResponse.setGold(Long.parseLong(gold));
                    }

                    if (!TextUtils.isEmpty(clickAction)) {
                        getAwardResponse.setClickAction(Integer.parseInt(clickAction));
                    }

                    if (!TextUtils.isEmpty(closeAction)) {
                        getAwardResponse.setCloseAction(Integer.parseInt(closeAction));
                    }
                    if (!TextUtils.isEmpty(genderSelectAction)) {
                        getAwardResponse.setGenderSelectAction(Integer.parseInt(genderSelectAction));
                    }

                    if (!TextUtils.isEmpty(nextTime)) {
                        getAwardResponse.setNextTime(Long.parseLong(nextTime));
                    }

                    if (!TextUtils.isEmpty(enabledAd)) {
                        getAwardResponse.setEnabledAd(Boolean.parseBoolean(enabledAd));
                    }
                    return getAwardResponse;

                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Leaves userInfoLiveData null and skips the analytics setup done by the other constructor.
     */
    public MainActivityViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Binds userInfoLiveData to the repository's live user info and sets analytics super
     * properties right away. If there is no stored user, initAnalyticsStats posts the
     * finish-activity event during construction.
     */
    public MainActivityViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        userInfoLiveData = mModel.getLiveUserInfo();
        initAnalyticsStats(getApplication());
    }

    /**
     * Registers the handlers first and fires the startup requests after, so a response that
     * triggers a bus event can reach handlers this instance has already registered.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        PushTopicManager.getInstance().subscribeTopic();
        ChatStateManager.getInstance().addIMDiamondMsgHandler(diamondMsgHandler);
        // Writes the enter-app time at most once per server day; see saveEnterAppTime.
        saveEnterAppTime();
        // The four visibility tokens form two pairs pointing in opposite directions: showing the
        // match page or hiding the main tab sets 0, and the reverse sets 1.
        EventBus2.getDefault().register(this, "token_on_match_page_show", new Action() {
            @Override
            public void call() {
                matchPageVisibility.setValue(0);
            }
        });
        EventBus2.getDefault().register(this, "token_on_match_page_hide", new Action() {
            @Override
            public void call() {
                matchPageVisibility.setValue(1);
            }
        });
        EventBus2.getDefault().register(this, "token_main_tab_show", new Action() {
            @Override
            public void call() {
                matchPageVisibility.setValue(1);
            }
        });
        EventBus2.getDefault().register(this, "token_main_tab_hide", new Action() {
            @Override
            public void call() {
                matchPageVisibility.setValue(0);
            }
        });
        //账号退出
        EventBus2.getDefault().register(this, "token_login_out", new Action() {
            @Override
            public void call() {
                // The repository is marked logged out before the LiveData flips, so observers that
                // react to loginOutState already see the logged-out repository.
                mModel.setLoggedIn(false);
                loginOutState.setValue(true);
            }
        });
        EventBus2.getDefault().register(this, "token_af_first_attribute", new Action() {
            @Override
            public void call() {
                // Rechecks the stored attribution data once the first-attribution token arrives,
                // because the check in initAnalyticsStats may have run before that data existed.
                checkSendAdProperty();
            }
        });

        //fyber广告领取结果
        EventBus2.getDefault().register(this, FyberAdEvent.class, FyberAdEvent.class, msgEvent -> {
            // Requests the reward for the scene reported by the finished rewarded video; see
            // getFyberAdReward.
            if (msgEvent != null) {
                getFyberAdReward(msgEvent.getScene());
            }
        });
        //大商店广告领取结果
        EventBus2.getDefault().register(this, BigShopAdEvent.class, BigShopAdEvent.class, msgEvent -> {
            if (msgEvent != null) {
                getBigShopReward(msgEvent.getAdId());
            }
        });
        // After a purchase that is not a VIP subscription, reloads both ad configs and asks other
        // components to refresh the app and user config; VIP purchases trigger none of these.
        EventBus2.getDefault().register(this, PayResultEvent.class, PayResultEvent.class, payResultEvent -> {
            if (!payResultEvent.isVip()) {
                fetchAdConfigScene();
                fetchFyberAdConfigScene();
                EventBus2.getDefault().sendNoMsg("token_get_app_config");
                EventBus2.getDefault().sendNoMsg("token_update_user_config");
            }
        });

        //Monitor vip discount allowed event
        EventBus2.getDefault().register(this, "token_vip_discount_allowed", () -> {
            showVipDiscountDialog();
        });

        //Monitor scene trigger events
        EventBus2.getDefault().register(this, VipDiscountEvent.class, VipDiscountEvent.class, (VipDiscountEvent event) -> {
            fetchVipDiscountPopup(event.scene, event.liveTime);
        });

        EventBus2.getDefault().register(this, "token_group_match_refresh_avatar", () -> {
            refreshMatchAvatar();
        });
        // Runs only when the feature switch is enabled, finished loading and holds pending call
        // info. The simulated incoming call is shown only if the app is in the foreground. The
        // pending info is always cleared afterwards, so a background trigger discards it.
        EventBus2.getDefault().register(this, "token_async_spark_imitate", () -> {
            if (!FeatureSwitchManager.getInstance().isDisable() && FeatureSwitchManager.getInstance().isLoaded()) {
                if (FeatureSwitchManager.getInstance().getImMediaCallConnectInfo() != null) {
                    IMMediaCallConnectInfo imMediaCallConnectInfo = FeatureSwitchManager.getInstance().getImMediaCallConnectInfo();
                    if (ActivityTracker.getInstance().isAppForeground()) {
                        Activity activity = ActivityTracker.getInstance().getTopActivity();
                        Bundle bundle = new Bundle();
                        // The call info is passed twice: once wrapped as a live user whose video
                        // type comes from its source field, and once as the raw media-call object.
                        bundle.putSerializable("bundle_data", IMUserFactory.createLiveWrapperUser(imMediaCallConnectInfo, ServerProtocol.LiveVideoType.valueOf(imMediaCallConnectInfo.source)));
                        bundle.putSerializable("bundle_media_call_info", imMediaCallConnectInfo);
                        Intent intent = new Intent(activity, CommonContainerActivity.class);
                        intent.putExtra("bundle", bundle);
                        intent.putExtra("fragment", ImitateAnalogCallFragment.class.getCanonicalName());
                        activity.startActivity(intent);
                        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        // Analytics failures are caught and logged, so they cannot undo the
                        // activity launch above.
                        try {
                            CallReceiveEvent callReceiveEvent = new CallReceiveEvent(String.valueOf(imMediaCallConnectInfo.fromUin), String.valueOf(imMediaCallConnectInfo.fromUserType), mModel.getUserAsset(), String.valueOf(19), null, (int) imMediaCallConnectInfo.gold, imMediaCallConnectInfo.callType, imMediaCallConnectInfo.roomId, null, imMediaCallConnectInfo.realRoomId, imMediaCallConnectInfo.getGroupCall());
                            JSONObject jsonObject = callReceiveEvent
                                    .put("receive_type", "0")
                                    .put("type", TextUtils.isEmpty(imMediaCallConnectInfo.showVideo) ? "0" : "1")
                                    .put("is_show_price_type", LocalDataSourceImpl.getInstance().getUserConfig().isPhoneTypeDisplay() ? "1" : "0");
                            AnalyticsManager.getInstance().sendEvent("video_call_receive", jsonObject);
                        } catch (Exception e) {
                            LogUtil.d(AnalyticsManager.TAG, e);
                        }
                    }
                    // Resetting the data, the loaded flag and the lock means this call info can
                    // launch at most one screen.
                    FeatureSwitchManager.getInstance().setImMediaCallConnectInfo(null);
                    FeatureSwitchManager.getInstance().setLoaded(false);
                    FeatureSwitchManager.getInstance().setLock(false);
                }
            }
        });
        hasInitialized = false;
        // The startup requests are independent and run in parallel; their order here does not
        // decide the order of their callbacks.
        sendFirebaseEvent();
        fetchAdConfigScene();
        getBanner();
        getSensitiveWords();
        // Push setup and app-wide initialisation run on every onCreate of this ViewModel.
        PushManager.getInstance().initializePush(true);
        AppInitializer.getInstance().initialize();
        // Records the current server time as the app back time on each creation.
        setAppBackTime();
        fetchFyberAdConfigScene();
        fetchVipDiscountConfig();
        fetchBigShopRVConfig();
        getExposureUsers();
        getGroupMatchAccelerationCount();
    }

    /**
     * Loads today's free multiple-match count. A failed or empty response falls back to the local
     * daily reset; a transport error does neither and leaves the stored count unchanged.
     */
    private void getGroupMatchAccelerationCount() {
        mModel.getGroupMatchAccelerationCount("V1").enqueue(new HttpCallback<BaseResponse<GroupMatchCountResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<GroupMatchCountResponse>> call) {

            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<GroupMatchCountResponse>> call, BaseResponse<GroupMatchCountResponse> response) {
                if (response.isSuccess()) {
                    GroupMatchCountResponse data = response.getData();
                    if (data != null) {
                        mModel.setGroupMatchFreeMultipleCount(data.getResult());
                    } else {
                        refreshGroupMatchCountForLocal();
                    }
                } else {
                    refreshGroupMatchCountForLocal();
                }
            }

            @Override
            public void onError(HttpCall<BaseResponse<GroupMatchCountResponse>> call, HttpError httpError) {
                super.onError(call, httpError);
            }
        });
    }

    /**
     * Zeroes the free count only when the last use was on an earlier day than the current server
     * time, and stamps now, so the count resets at most once per day. A same-day fallback keeps
     * the stored count.
     */
    private void refreshGroupMatchCountForLocal() {
        long lastUseTime = mModel.getGroupMatchLastUseTime();
        long currentRealTime = ServerClock.get().getRealTime();
        if (!DateUtil.isSameDay(lastUseTime, currentRealTime)) {
            mModel.setGroupMatchFreeMultipleCount(0);
            mModel.setGroupMatchLastUseTime(currentRealTime);
        }
    }

    /**
     * Replaces MatchAvatarManager's real avatar with the server result; a failed or empty response
     * keeps the previous avatar.
     */
    private void refreshMatchAvatar() {
        mModel.getMatchAvatar("V1").enqueue(new HttpCallback<BaseResponse<MatchAvatarResponse>>() {

            @Override
            public void onStart(HttpCall<BaseResponse<MatchAvatarResponse>> call) {

            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<MatchAvatarResponse>> call, BaseResponse<MatchAvatarResponse> response) {
                if (response.isSuccess()) {
                    MatchAvatarResponse data = response.getData();
                    if (data != null) {
                        MatchAvatarManager.get().setRealAvatar(data.getResult());
                    }
                }
            }

            @Override
            public void onError(HttpCall<BaseResponse<MatchAvatarResponse>> call, HttpError httpError) {
                super.onError(call, httpError);
            }
        });
    }

    /**
     * Example: if the stored time is yesterday, it is overwritten with now; later entries on the
     * same day leave it alone, so it keeps the first entry of each day.
     */
    private void saveEnterAppTime() {
        long lastEnterAppTime = mModel.getEnterAppTime();
        long currentRealTime = ServerClock.get().getRealTime();
        if (!DateUtil.isSameDay(lastEnterAppTime, currentRealTime)) {
            mModel.setEnterAppTime(currentRealTime);
        }
    }

    /**
     * Reverses the handler registration made in onCreate and stops SceneTimer, which
     * fetchVipDiscountConfig may have started with a callback into this instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ChatStateManager.getInstance().removeIMDiamondMsgHandler(diamondMsgHandler);
        SceneTimer.get().stopTimer();
    }

    /**
     * Sends the installed version code and posts the server's version info only when the response
     * succeeds and carries data. Errors are ignored, so observers simply get no event.
     */
    public void checkUpdate(Context context) {
        mModel.getAppVersionInfo("V1", String.valueOf(AppUtil.getInstance().getVersionCode(context)), 0).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<AppVersionResponse>>() {

            @Override
            public void onStart(HttpCall<BaseResponse<AppVersionResponse>> call) {

            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<AppVersionResponse>> call, BaseResponse<AppVersionResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    AppVersionResponse appVersionResponse = response.getData();
                    appVersionLiveData.setValue(appVersionResponse);
                }
            }

            @Override
            public void onError(HttpCall<BaseResponse<AppVersionResponse>> call, HttpError httpError) {
            }
        });
    }

    public long getAppBackTime() {
        return mModel.getAppBackTime();
    }

    /**
     * Parses the stored attribution JSON into a map for AnalyticsManager. An empty value returns
     * early and a malformed one is logged and skipped.
     */
    private void checkSendAdProperty() {
        String afAttribute = mModel.getAfAttribute();
        if (TextUtils.isEmpty(afAttribute)) {
            return;
        }
        try {
            Gson gson = new Gson();
            Map<String, String> map = gson.fromJson(afAttribute, Map.class);
            AnalyticsManager.getInstance().checkSendAfProperty(map);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * Stores the new ad scene config first and only then reads the cache switches, then pre-caches
     * an interstitial, a native ad or a native banner ad for each enabled switch. A failed
     * response leaves the previous config and caches nothing.
     */
    private void fetchAdConfigScene() {
        mModel.getAdConfigScene("V1").bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<AdConfigSceneResponse>>() {

            @Override
            public void onStart(HttpCall<BaseResponse<AdConfigSceneResponse>> call) {

            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<AdConfigSceneResponse>> call, BaseResponse<AdConfigSceneResponse> response) {
                if (response.isSuccess()) {
                    mModel.setAdConfigScene(response.getData());
                    if (isInterstitialCacheAdEnable()) {
                        AdManager.getInstance().cacheInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID");
                    }
                    if (mModel.isRandomMatchAdCacheEnable()) {
                        AdManager.getInstance().cacheNativeAd("YOUR_NATIVE_AD_UNIT_ID");
                    }
                    if (mModel.isMessageAdCacheEnable()) {
                        AdManager.getInstance().cacheNativeBannerAd("YOUR_NATIVE_BANNER_AD_UNIT_ID", 0);
                    }
                }
            }
        });
    }

    /**
     * True when any of the eight interstitial scene cache switches is on, so one preload serves
     * all those scenes.
     */
    public boolean isInterstitialCacheAdEnable() {
        return mModel.isProfileInterstitialCacheAdEnable() || mModel.isVipInterstitialAdCacheEnable() || mModel.isQuitProfileInterstitialCacheAdEnable() || mModel.isVipPopCloseInterstitialCacheAdEnable() || mModel.isQuitChatPageInterstitialCacheAdEnable() || mModel.isCloseFakeVideoInterstitialCacheAdEnable() || mModel.isFreeGemsCloseInterstitialCacheAdEnable() || mModel.isAdVipPopupCloseInterstitialCacheAdEnable();
    }

    /**
     * Shows the free-coin countdown from local state when possible and calls the award API only
     * when none is valid. A countdown already running makes this a no-op. first decides whether a
     * fetched award goes out as a bus event marked first and discounted, or through awardLiveData.
     */
    public void getAward(boolean showError, boolean first) {
        if (DiamondTimer.get().isStart()) {
            return;
        }
        long expireTime = mModel.getDiamondExpireTime();
        long showTime = mModel.getDiamondShowTime();
        // Example: expiry 60,000 ms stored 10,000 ms ago leaves 50,000 ms, so the timer restarts
        // at 50,000 with no request. Once 60,000 ms have passed, or the expiry is 0, the else
        // branch runs.
        if (expireTime > 0 && System.currentTimeMillis() - showTime < expireTime) {
            expireTime = expireTime - (System.currentTimeMillis() - showTime);
            DiamondTimer.get().initTimer(expireTime);
        } else {
            //如果异常情况下，走接口拿时间
            mModel.setDiamondExpireTime(0L);
            mModel.setDiamondShowTime(0L);
            if (isAwardRequesting) {
                return;
            }
            isAwardRequesting = true;
            mModel.getAward("V1").bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<GetAwardResponse>>() {
                @Override
                public void onStart(HttpCall<BaseResponse<GetAwardResponse>> call) {

                }

                @Override
                public void onSuccess(HttpCall<BaseResponse<GetAwardResponse>> call, BaseResponse<GetAwardResponse> response) {
                    isAwardRequesting = false;
                    // This callback checks isOk rather than isSuccess, unlike most others here;
                    // each outcome reports its own code set to CardEventTracker.
                    if (response.isOk()) {
                        GetAwardResponse awardResponse = response.getData();
                        if (awardResponse != null) {
                            if (first) {
                                awardResponse.setFirst(true);
                                awardResponse.setShowDiscount(true);
                                AwardEvent awardEvent = new AwardEvent(awardResponse);
                                EventBus2.getDefault().send(awardEvent, AwardEvent.class);
                                CardEventTracker.freeCoinConfigPullResultEvent("1", "1", "0");
                            } else {
                                awardLiveData.setValue(awardResponse);
                            }
                        } else {
                            //data 为空，不显示free title
                            if (showError) {
                                awardFailEvent.setValue(true);
                            }
                            CardEventTracker.freeCoinConfigPullResultEvent("1", "0", "3");

                        }
                    } else {

                        if (showError) {
                            awardFailEvent.setValue(true);
                        }
                        CardEventTracker.freeCoinConfigPullResultEvent("0", "-1", "2");

                    }
                }

                @Override
                public void onError(HttpCall<BaseResponse<GetAwardResponse>> call, HttpError httpError) {
                    super.onError(call, httpError);

                    isAwardRequesting = false;
                    if (showError) {
                        awardFailEvent.setValue(true);
                    }
                    CardEventTracker.freeCoinConfigPullResultEvent("0", "-1", "1");

                }


            });
        }
    }

    /**
     * Needs a stored user for the uid. On success it saves the big shop rewarded-video config
     * locally and announces it with a bus token.
     */
    private void fetchBigShopRVConfig() {
        BaseUserInfoEntity userInfo = mModel.getUserInfo();
        if (userInfo == null) {
            return;
        }
        mModel.getBigShop("V1", userInfo.getUid()).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<BigShopAdResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<BigShopAdResponse>> call) {

            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<BigShopAdResponse>> call, BaseResponse<BigShopAdResponse> response) {
                if (response.isSuccess()) {
                    LocalDataSourceImpl.getInstance().saveBigShopRVConfig(response.getData());
                    EventBus2.getDefault().sendNoMsg("token_big_shop_rv_config_success");

                }
            }

            @Override
            public void onError(HttpCall<BaseResponse<BigShopAdResponse>> call, HttpError httpError) {
                super.onError(call, httpError);
            }
        });
    }

    /**
     * Clears the repository's banner data and BannerDataManager before the request, so a failed
     * request leaves no banner rather than an old one.
     */
    private void getBanner() {
        BaseUserInfoEntity userInfo = getUserInfo();
        if (userInfo == null) {
            return;
        }
        mModel.setBannerData(null);
        BannerDataManager.getInstance().clearData();
        mModel.getBanner("V1", userInfo.getUid()).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<BannerResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<BannerResponse>> call) {

            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<BannerResponse>> call, BaseResponse<BannerResponse> response) {
                if (response.isOk()) {
                    BannerResponse bannerResponse = response.getData();
                    // The new banner is cached and announced only if nothing has refilled the
                    // repository's banner data since the clear above.
                    if (mModel.getBannerData() == null) {
                        //缓存数据
                        BannerDataManager.getInstance().setBanner(bannerResponse);
                        EventBus2.getDefault().sendNoMsg("token_banner_update");
                    }
                }
            }

            @Override
            public void onError(HttpCall<BaseResponse<BannerResponse>> call, HttpError httpError) {
                super.onError(call, httpError);
            }
        });
    }

    /**
     * On a successful response with at least one entry, it stores the config and takes the daily
     * rewarded-video cap from the first entry's reward count. The end token is sent for any
     * successful response, even an empty one, but not for a failed one.
     */
    private void fetchFyberAdConfigScene() {
        BaseUserInfoEntity userInfo = getUserInfo();
        if (userInfo == null) {
            return;
        }
        mModel.getFyberAdConfig("V1", userInfo.getUid()).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<FyberAdConfigResponse>>() {

            @Override
            public void onStart(HttpCall<BaseResponse<FyberAdConfigResponse>> call) {

            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<FyberAdConfigResponse>> call, BaseResponse<FyberAdConfigResponse> response) {
                if (response.isSuccess()) {
                    FyberAdConfigResponse data = response.getData();
                    if (data != null) {
                        ArrayList<FyberAdConfigResponse.FyberAdConfigData> list = data.getResult();
                        if (list != null && list.size() > 0) {
                            //判断是否为同一天，不是则置为0
                            long updateTime = mModel.getFyberAdConfigUpdateTime();
                            // A stored update time of 0 means no earlier config, and a stored time
                            // from another server day means a new day; both reset the watched
                            // count to 0 and stamp now.
                            if (updateTime == 0) {
                                mModel.setFyberAdConfigRVCount(0);
                                mModel.setFyberAdConfigUpdateTime(ServerClock.get().getRealTime());
                            } else {
                                if (!DateUtil.isSameDay(updateTime, ServerClock.get().getRealTime())) {
                                    mModel.setFyberAdConfigRVCount(0);
                                    mModel.setFyberAdConfigUpdateTime(ServerClock.get().getRealTime());
                                }
                            }

                            mModel.setFyberAdConfigScene(response.getData());
                            mModel.setFyberAdConfigMaxRVCount(list.get(0).getRewardCount());
                        }
                    }

                    EventBus2.getDefault().sendNoMsg("token_get_fyber_config_end");

                }
            }

        });
    }

    /**
     * Skipped for VIP users. The update time is written before the request is sent, so per-scene
     * pop counts reset at most once per device-clock day even if the request fails.
     */
    private void fetchVipDiscountConfig() {
        if (mModel.isVipUser()) {
            return;
        }
        long lastCachedTime = mModel.getVipDiscountConfigUpdateTime();
        long currentTime = System.currentTimeMillis();
        //如果不是同一天则重置VIP弹出次数
        if (!DateUtil.isSameDay(lastCachedTime, currentTime)) {
            mModel.resetVipDiscountPopTimes();
        }
        mModel.setVipDiscountConfigUpdateTime(currentTime);
        mModel.getVipDiscountConfig().bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<VipDiscountConfigResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<VipDiscountConfigResponse>> call) {

            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<VipDiscountConfigResponse>> call, BaseResponse<VipDiscountConfigResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    //config cached
                    vipDiscountConfig = response.getData();
                    //condition1: 清除今日已关闭下单页面缓存
                    mModel.clearVipDiscountRemovedConfigs(vipDiscountConfig);
                    //condition2: 若场景开关为开启则启动SceneTimer,并初始化时间节点列表
                    if (vipDiscountConfig != null && vipDiscountConfig.getSceneConfigs() != null && vipDiscountConfig.getSceneConfigs().size() > 0) {
                        // The timer starts only when at least one scene config exists, using the
                        // total upper limit and the boot-app configs; its trigger callback runs
                        // the same path as VipDiscountEvent.
                        SceneTimer.get().initTimer(vipDiscountConfig.getEdTimeUpperLimit(), vipDiscountConfig.getBootAppConfigs());
                        //添加计时器回调监听
                        SceneTimer.get().setOnSceneTriggeredListener((scene, liveTime) -> {
                            fetchVipDiscountPopup(scene, liveTime);
                        });
                    }
                }
            }

            @Override
            public void onError(HttpCall<BaseResponse<VipDiscountConfigResponse>> call, HttpError httpError) {
                super.onError(call, httpError);
            }
        });
    }

    /**
     * Counts as reached when no config has loaded, which also shields isSceneIntervalLimit from a
     * null config through the short-circuit in isVipDiscountAllowed.
     */
    private boolean isTotalSceneLimit() {
        return vipDiscountConfig == null || LocalDataSourceImpl.getInstance().getVipDiscountPopTotalTimes() >= vipDiscountConfig.getEdTimeUpperLimit();
    }

    private boolean isSceneTimesLimit(String scene, int liveTime) {
        return vipDiscountConfig == null || LocalDataSourceImpl.getInstance().getVipDiscountPopTimes(scene, liveTime) >= vipDiscountConfig.getSceneTimesLimit(scene, liveTime);
    }

    /**
     * The scene interval is in hours. Example: a limit of 2 gives 7,200,000 ms, so a popup shown 1
     * hour ago blocks the scene. Must be called only while vipDiscountConfig is non-null.
     */
    private boolean isSceneIntervalLimit(String scene, int liveTime) {
        long lastTime = LocalDataSourceImpl.getInstance().getVipDiscountLastPopTime(scene, liveTime);
        long interval = System.currentTimeMillis() - lastTime;
        return interval < vipDiscountConfig.getSceneIntervalLimit(scene, liveTime) * 60 * 60 * 1000L;
    }

    /**
     * The order matters: the total-limit check returns true for a null config before the interval
     * check could dereference it.
     */
    private boolean isVipDiscountAllowed(String scene, int liveTime) {
        return !isTotalSceneLimit() && !isSceneTimesLimit(scene, liveTime) && !isSceneIntervalLimit(scene, liveTime);
    }


    /**
     * Every path that ends without a stored popup advances the boot queue when the scene is
     * BOOT_APP and sends InterstitialAdEvent(2) when it is AFTER_BUY_VIP, so those flows never
     * wait on a popup that will not come. A stored popup that showVipDiscountDialog defers sends
     * neither signal.
     */
    private void fetchVipDiscountPopup(String scene, int liveTime) {
        if (mModel.isVipUser() || vipDiscountConfig == null || !vipDiscountConfig.hasSceneConfig(scene, liveTime) || !isVipDiscountAllowed(scene, liveTime)) {
            if ("BOOT_APP".equals(scene)) {
                SceneTimer.get().pollNextScene();
            }
            //如果是商店关闭，没有通过检查，则发送检查完成回调
            if ("AFTER_BUY_VIP".equals(scene)) {
                EventBus2.getDefault().send(new InterstitialAdEvent(2), InterstitialAdEvent.class);
            }
            return;
        }
        mModel.getVipDiscountPopup().bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<VipDiscountPopupResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<VipDiscountPopupResponse>> call) {

            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<VipDiscountPopupResponse>> call, BaseResponse<VipDiscountPopupResponse> response) {
                //配置返回:生成待显示DiscountResponse缓存
                if (response.isSuccess() && response.getData() != null) {
                    //弹窗配置生成
                    pendingVipDiscountPopup = response.getData();
                    if (pendingVipDiscountPopup != null) {
                        // The scene and live time are attached to the popup so
                        // showVipDiscountDialog can rerun the limit checks for the right scene
                        // before showing it.
                        pendingVipDiscountPopup.currentScene = scene;
                        pendingVipDiscountPopup.currentLiveTime = liveTime;
                        //满足其他弹窗检查后立马弹出
                        showVipDiscountDialog();
                    }
                } else {
                    if ("BOOT_APP".equals(scene)) {
                        SceneTimer.get().pollNextScene();
                    }
                    //如果是商店关闭，没有通过检查，则发送检查完成回调
                    if ("AFTER_BUY_VIP".equals(scene)) {
                        EventBus2.getDefault().send(new InterstitialAdEvent(2), InterstitialAdEvent.class);
                    }
                }

            }

            @Override
            public void onError(HttpCall<BaseResponse<VipDiscountPopupResponse>> call, HttpError httpError) {
                super.onError(call, httpError);
                if ("BOOT_APP".equals(scene)) {
                    SceneTimer.get().pollNextScene();
                }
                //如果是商店关闭，没有通过检查，则发送检查完成回调
                if ("AFTER_BUY_VIP".equals(scene)) {
                    EventBus2.getDefault().send(new InterstitialAdEvent(2), InterstitialAdEvent.class);
                }
            }
        });

    }


    /**
     * Keeps the pending popup while a higher-priority page or rewarded video is showing; the
     * token_vip_discount_allowed event retries it. If the re-check fails, the popup also stays
     * pending and is not cleared.
     */
    private void showVipDiscountDialog() {
        if (pendingVipDiscountPopup == null) {
            return;
        }
        //如果当前有未播放Fyber RV ad视频,需要先播放完成
        if (AdCounter.getInstance().hasVipDiscountHighPriorityPage() || AdCounter.getInstance().isShowRewardVideoAd()) {
            return;
        }
        //显示前再检查一次
        if (isVipDiscountAllowed(pendingVipDiscountPopup.currentScene, pendingVipDiscountPopup.currentLiveTime)) {
            vipDiscountPopupLiveData.setValue(pendingVipDiscountPopup);
            //清空缓存
            pendingVipDiscountPopup = null;
        }
    }

    /**
     * Never returns null; with the one-argument constructor it returns an empty LiveData that
     * never receives a value.
     */
    @NonNull
    public LiveData<UserInfoEntity> getUserInfoEntity() {
        if (userInfoLiveData == null) {
            userInfoLiveData = new MutableLiveData<>();
        }
        return userInfoLiveData;
    }

    /**
     * True only when a user config exists and its discover-page test group is the string "2".
     */
    public boolean isFullScreenDiscover() {
        UserConfigResponse userConfig = getUserConfig();
        if (userConfig != null) {
            return "2".equals(userConfig.getAbTestDiscoverPage());
        }
        return false;
    }


    public void setAppBackTime() {
        mModel.setAppBackTime(ServerClock.get().getRealTime());
    }

    /**
     * 进入性别选择弹窗
     */
    public void showGenderDialog() {
        UserConfigResponse userConfig = getUserConfig();
        if (userConfig == null) {
            genderDialogSkipEvent.setValue(true);
            return;
        }
        String triggerGenderSceneSelection = userConfig.getTriggerGenderSceneSelection();
        //只有此字段有值，并且值勾选有一项即能触发，其他任何情况都不能触发
        if (TextUtils.isEmpty(triggerGenderSceneSelection)) {
            genderDialogSkipEvent.setValue(true);
            return;
        }
        // The trigger list is comma-separated and the popup requires the exact entry "1"; for
        // example "2,1" passes and "2,3" does not.
        String[] scenes = triggerGenderSceneSelection.split(",");

        boolean contain = false;
        ArrayList<String> sceneList = new ArrayList<>(Arrays.asList(scenes));
        for (String s : sceneList) {
            if ("1".equalsIgnoreCase(s)) {
                contain = true;
                break;
            }
        }

        //触发场景里没有开关不能触发
        if (!contain) {
            genderDialogSkipEvent.setValue(true);
            return;
        }
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity == null) {
            genderDialogSkipEvent.setValue(true);

            return;
        }
        int gender = userInfoEntity.getGender();
        int selectPosition = getGenderSelectPosition();
        //如果用户性别，跟弹窗触发时设置的性别设置不一致，不需要弹窗
        if (gender != selectPosition && selectPosition != 2) {
            genderDialogSkipEvent.setValue(true);
            return;
        }
        //2、符合一天多次弹窗设置的情况，则不触发弹窗
        long lastGenderSelectSetTime = mModel.getShowOptimizeTime();
        long currentTime = System.currentTimeMillis();
        // The interval is in minutes. Example: 30 gives 1,800,000 ms, so a popup shown 10 minutes
        // ago is skipped.
        if ((currentTime - lastGenderSelectSetTime) < userConfig.getGenderGuideReminderInterval() * 60 * 1000) {
            genderDialogSkipEvent.setValue(true);
            return;
        }
        //3、符合每日弹窗提醒次数的情况，则不触发弹窗
        int count = mModel.getShowOptimizeCount();
        // A cap of 0 or less disables the daily limit. On a new day the stored count is reset
        // before the cap would apply.
        if (userConfig.getGenderSelectionDailyReminderTimes() > 0) {
            if (!DateUtil.isSameDay(mModel.getShowOptimizeTime(), System.currentTimeMillis())) {
                mModel.setShowOptimizeCount(0);
                count = 0;
            } else {
                // With a limit of 3, no show happens once the count reaches 3, allowing up to
                // three shows a day.
                if (count >= userConfig.getGenderSelectionDailyReminderTimes()) {
                    genderDialogSkipEvent.setValue(true);
                    return;
                }
            }
        }

        //4、符合条件，直接显示
        //弹窗样式
        if (userConfig.getGenderGuidePopupStyle() == 1 || userConfig.getGenderGuidePopupStyle() == 2) {
            // Recording the show time and count only here means skipped attempts never use up the
            // interval or the daily cap.
            genderGuidePopupStyle.setValue(userConfig.getGenderGuidePopupStyle());
            //记录弹窗显示时间
            mModel.setShowOptimizeTime(System.currentTimeMillis());
            //记录弹窗显示次数
            mModel.setShowOptimizeCount(count + 1);
        } else {
            genderDialogSkipEvent.setValue(true);
        }

    }


    /**
     * Without a stored user, it posts the finish-activity event and stops. Otherwise it sets super
     * properties that include permission states as "1"/"0" strings and the VIP and payment fields,
     * mirrors the two permission flags as user properties, then runs AppViewModel's analytics
     * setup and the attribution check.
     */
    public void initAnalyticsStats(Context context) {
        UserInfoEntity userInfoEntity = mModel.getUserInfo();
        if (userInfoEntity == null) {
            postFinishActivityEvent();
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("app_id", "com.quarovex.live");
            //国家/区域（ISO国家代码）
            jsonObject.put("country", mModel.getUserInfo().getCountry());
            //APP版本号(APK码)
            jsonObject.put("app_version_code", 38);
            //通知权限是否开启，1为开启，0为未开启
            boolean notificationEnable = NotificationPermission.isNotificationEnabled(getApplication());
            //悬浮窗权限是否开启，1为开启，0为未开启
            boolean appFloatWindowEnable = OverlayPermissionChecker.getInstance().hasOverlayPermission(getApplication());

            jsonObject.put("notification_enable", String.valueOf(notificationEnable ? 1 : 0));
            jsonObject.put("system_alert_window", String.valueOf(appFloatWindowEnable ? 1 : 0));

            jsonObject.put("is_vip", String.valueOf(userInfoEntity.getIsVip()));
            jsonObject.put("is_pay", String.valueOf(userInfoEntity.getRecharge()));
            jsonObject.put("pay_count", String.valueOf(userInfoEntity.getPaymentCount()));
            AnalyticsManager.getInstance().setSuperProperties(jsonObject);
            LogUtil.d(AnalyticsManager.TAG, "superProperties:" + jsonObject.toString());

            JSONObject userProperties = new JSONObject();
            userProperties.put("notification_enable", String.valueOf(notificationEnable ? 1 : 0));
            userProperties.put("system_alert_window", String.valueOf(appFloatWindowEnable ? 1 : 0));

            AnalyticsManager.getInstance().userSet(userProperties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class).initAnalyticsStats();
        checkSendAdProperty();
    }


    public boolean isLoginOut() {
        return loginOutState.getValue();
    }

    public int getShowBindEmailCount() {
        return mModel.getShowBindEmailCount();
    }

    public void setShowBindEmailCount(int showBindEmailCount) {
        mModel.setShowBindEmailCount(showBindEmailCount);
    }

    public int getTotalBindEmailCount() {
        return mModel.getTotalBindEmailCount();
    }

    public void setTotalBindEmailCount(int totalBindEmailCount) {
        mModel.setTotalBindEmailCount(totalBindEmailCount);
    }

    public long getShowBindEmailTime() {
        return mModel.getShowBindEmailTime();
    }

    public void setShowBindEmailTime(long showBindEmailTime) {
        mModel.setShowBindEmailTime(showBindEmailTime);
    }

    /**
     * fromCache only picks the LiveData that receives the result; the same request is sent either
     * way, and failures post nothing.
     */
    public void requestGetFirstDiscount(boolean fromCache) {
        mModel.getFirstDiscount("V1").enqueue(new HttpCallback<BaseResponse<GetFirstDiscountResponse>>() {

            @Override
            public void onStart(HttpCall<BaseResponse<GetFirstDiscountResponse>> call) {

            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<GetFirstDiscountResponse>> call, BaseResponse<GetFirstDiscountResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    if (fromCache) {
                        refreshedFirstDiscountLiveData.setValue(response.getData());
                    } else {
                        firstDiscountLiveData.setValue(response.getData());
                    }
                }
            }

            @Override
            public void onError(HttpCall<BaseResponse<GetFirstDiscountResponse>> call, HttpError httpError) {
                super.onError(call, httpError);
            }
        });

    }

    /**
     * A second call while a post is in flight returns at once; the flag is cleared on success and
     * error, so a later call can retry.
     */
    public void requestPostFirstDiscount() {
        if (isPostingFirstDiscount) {
            return;
        }
        isPostingFirstDiscount = true;
        mModel.postFirstDiscount("V1").enqueue(new HttpCallback<BaseResponse<PostFirstDiscountResponse>>() {

            @Override
            public void onStart(HttpCall<BaseResponse<PostFirstDiscountResponse>> call) {

            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<PostFirstDiscountResponse>> call, BaseResponse<PostFirstDiscountResponse> response) {
                isPostingFirstDiscount = false;
                if (response.isSuccess() && response.getData() != null) {
                    postFirstDiscountLiveData.setValue(response.getData());
                }
            }

            @Override
            public void onError(HttpCall<BaseResponse<PostFirstDiscountResponse>> call, HttpError httpError) {
                super.onError(call, httpError);
                isPostingFirstDiscount = false;
            }
        });

    }

    public boolean isQuitProfileInterstitialAdEnable() {
        return mModel.isQuitProfileInterstitialAdEnable();
    }


    public boolean isVipPopCloseInterstitialAdEnable() {
        return mModel.isVipPopCloseInterstitialAdEnable();
    }

    public boolean isQuitChatPageInterstitialAdEnable() {
        return mModel.isQuitChatPageInterstitialAdEnable();
    }

    /**
     * Maps a placement code to its interstitial switch: 0 profile quit, 2 VIP popup close, 3 free
     * gems close, 4 chat page quit, 5 fake video close, 6 ad VIP popup close. Any other code,
     * including 1, returns false.
     */
    public boolean isInterstitialAdEnable(int via) {
        if (via == 0) {
            return isQuitProfileInterstitialAdEnable();
        } else if (via == 2) {
            return isVipPopCloseInterstitialAdEnable();
        } else if (via == 4) {
            return isQuitChatPageInterstitialAdEnable();
        } else if (via == 5) {
            return isCloseFakeVideoInterstitialAdEnable();
        } else if (via == 3) {
            return isFreeGemsCloseInterstitialAdEnable();
        } else if (via == 6) {
            return isAdVipPopupCloseInterstitialAdEnable();
        }
        return false;
    }

    public boolean isMessageAdCacheEnable() {
        return mModel.isMessageAdCacheEnable();
    }

    public boolean isRandomMatchAdCacheEnable() {
        return mModel.isRandomMatchAdCacheEnable();
    }

    /**
     * Returns the repository's stored selection position, which showGenderDialog treats as the
     * target gender, or any gender when it is 2.
     */
    public int getGenderSelectPosition() {
        return mModel.getSelectPosition();
    }

    /**
     * The first element is always the first listed type. The second is the first listed type that
     * passes its page check: hot and card need the discover switch "1" plus a configured page, the
     * fairy board needs a positive location, and the game tab needs the moments switch at 1. A
     * disabled priority, no passing entry, or any exception such as a null config or a non-numeric
     * entry returns RANDOM_MATCH for both.
     */
    public HomeTypePair<ServerProtocol.HomeType, ServerProtocol.HomeType> getHomeType() {
        try {
            UserConfigResponse config = mModel.getUserConfig();

            if (config.isFunctionPriorityEnable()) {
                String functionPriorityDisplay = config.getFunctionPriorityDisplay();
                String[] split = functionPriorityDisplay.split(",");
                ServerProtocol.HomeType homeType = ServerProtocol.HomeType.valueOf(Integer.parseInt(split[0]));

                for (String type : split) {
                    ServerProtocol.HomeType type1 = ServerProtocol.HomeType.valueOf(Integer.parseInt(type));
                    if (ServerProtocol.HomeType.DISCOVER_HOT == type1) {
                        boolean hasHotPage = "1".equals(config.getDiscoverSwitch()) && PageConfigChecker.hasHotPage(config);
                        if (!hasHotPage) {
                            continue;
                        }
                    }

                    if (ServerProtocol.HomeType.DISCOVER_CARD == type1) {
                        boolean hasCardPage = "1".equals(config.getDiscoverSwitch()) && PageConfigChecker.hasCardPage(config);
                        if (!hasCardPage) {
                            continue;
                        }
                    }

                    if (ServerProtocol.HomeType.FAIRY_BOARD == type1) {
                        String fairyBoardLocation = config.getFairyBoardLocation();
                        //地理位置为空或者不大于0说明不显示
                        if (TextUtils.isEmpty(fairyBoardLocation) || Integer.parseInt(fairyBoardLocation) <= 0) {
                            continue;
                        }
                    }
                    if (ServerProtocol.HomeType.DISCOVER_GAME == type1) {
                        if (getUserConfig().getMomentsSwitch() != 1) {
                            continue;
                        }
                    }
                    return new HomeTypePair<>(homeType, type1);

                }
            }
        } catch (Exception e) {
            LogUtil.d(e);
        }
        return new HomeTypePair<>(ServerProtocol.HomeType.RANDOM_MATCH, ServerProtocol.HomeType.RANDOM_MATCH);

    }

    /**
     * Asks the repository only when multiple match is enabled with value 1; assumes the user
     * config is present.
     */
    public boolean isNeedGroupMatchGuide() {

        if (mModel.getUserConfig().getMultipleMatchEnable() == 1) {
            boolean needGroupMatchGuide = mModel.isNeedGroupMatchGuide();
            return needGroupMatchGuide;
        }

        return false;
    }

    /**
     * Builds a local official message on a background thread after a 3 second delay. It uses the
     * bind-email text with the count when the count is positive and the generic mail notice
     * otherwise, then hands it to the IM dispatcher. The sent flag is set only after dispatch
     * succeeds, so an exception leaves it unset for a later call.
     */
    public void sendRegisterEmailMessage(int registerEmailCount) {
        if (VideoChatApp.get().hasSendEmailMessage()) {
            return;
        }
        TaskExecutor.execute(() -> {
            try {
                // 引导系统消息3秒后推送，只推送一次
                SystemClock.sleep(3000);

                IMMessage emailMsg;
                if (registerEmailCount > 0) {
                    emailMsg = OfficialMessageFactory.newBuilder(1L)
                            .buildOfficialMessage(getApplication().getString(R.string.im_official_message_bind_email,
                                    registerEmailCount)).build();
                } else {
                    emailMsg = OfficialMessageFactory.newBuilder(1L)
                            .buildOfficialMessage(getApplication().getString(R.string.im_mail_notify)).build();
                }

                IMUser officialUser = new IMUser();
                officialUser.setUid(1);
                officialUser.setUserType(1);
                ArrayList<IMMessage> imMessages = new ArrayList<>();
                imMessages.add(emailMsg);
                ChatStateManager.getInstance().getMessageDispatcher().dispatchMessage(imMessages);
                VideoChatApp.get().setHasSendEmailMessage(true);
            } catch (Exception e) {
                LogUtil.d(e);
            }

        });
    }

    /**
     * Sends the same kind of local official message with no delay, carrying a deep link to the
     * bind-email screen; the flag on VideoChatApp limits it to one successful send.
     */
    public void sendBindEmailMessage() {
        if (VideoChatApp.get().hasSendBindEmailMessage()) {
            return;
        }
        TaskExecutor.execute(() -> {
            try {
                // 推送引导邮箱绑定的消息到消息页（只在本地展示），点击跳转到邮箱绑定界面

                IMMessage emailMsg = OfficialMessageFactory.newBuilder(1L)
                        .buildOfficialMessage(getApplication().getString(R.string.im_official_message_bind_email_2), "app://deeplink.example/bind_email").build();

                IMUser officialUser = new IMUser();
                officialUser.setUid(1);
                officialUser.setUserType(1);
                ArrayList<IMMessage> imMessages = new ArrayList<>();
                imMessages.add(emailMsg);
                ChatStateManager.getInstance().getMessageDispatcher().dispatchMessage(imMessages);
                VideoChatApp.get().setHasSendBindEmailMessage(true);
            } catch (Exception e) {
                LogUtil.d(e);
            }

        });


    }

    /**
     * Both ad-shown hooks bump the show count before stamping the time in AdLimitManager.
     */
    public void onProfileAdShowed() {
        //记录广告展现
        AdLimitManager.get().addProfileAdShowCount();
        AdLimitManager.get().updateProfileAdShowTime();
    }

    public void onVipAdShowed() {
        //记录广告展现
        AdLimitManager.get().addVipAdShowCount();
        AdLimitManager.get().updateVipAdShowTime();
    }

    /**
     * Each call sends a fresh UUID with the scene. Only a reward with positive gold is tracked,
     * increments the local daily watched count that fetchFyberAdConfigScene resets, and broadcasts
     * the gold amount.
     */
    private void getFyberAdReward(int scene) {
        if (mModel.getUserInfo() == null) {
            return;
        }
        mModel.getFyberAdReward("V1", new FyberAdConfigRequest(String.valueOf(scene), AppUtil.generateUUID())).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<AdRewardResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<AdRewardResponse>> call) {

            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<AdRewardResponse>> call, BaseResponse<AdRewardResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    AdRewardResponse data = response.getData();
                    if (data != null && data.getGold() > 0) {
                        //埋点
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("from", String.valueOf(scene));
                            jsonObject.put("diamond_get_amount", String.valueOf(data.getGold()));
                            AnalyticsManager.getInstance().sendEvent("rv_ad_video_diamond_receive", jsonObject);
                        } catch (Exception e) {
                            LogUtil.e(AnalyticsManager.TAG, e);
                        }
                        LocalDataSourceImpl.getInstance().setFyberAdConfigRVCount(LocalDataSourceImpl.getInstance().getFyberAdConfigRVCount() + 1);

                        FyberAdRewordEvent event = new FyberAdRewordEvent(data.getGold());
                        EventBus2.getDefault().send(event, FyberAdRewordEvent.class);

                    }
                }
            }

            @Override
            public void onError(HttpCall<BaseResponse<AdRewardResponse>> call, HttpError httpError) {
                super.onError(call, httpError);
            }
        });
    }

    /**
     * Unlike getFyberAdReward, this does not increment the daily watched count, but it broadcasts
     * the same FyberAdRewordEvent type, so listeners handle both rewards the same way.
     */
    private void getBigShopReward(int adId) {
        if (mModel.getUserInfo() == null) {
            return;
        }
        mModel.getBigShopReward("V1", new BigShopRequest(adId)).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<AdRewardResponse>>() {

            @Override
            public void onStart(HttpCall<BaseResponse<AdRewardResponse>> call) {

            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<AdRewardResponse>> call, BaseResponse<AdRewardResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    AdRewardResponse data = response.getData();
                    if (data != null && data.getGold() > 0) {
                        //埋点
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("diamond_receive", data.getGold());
                            AnalyticsManager.getInstance().sendEvent("store_rv_reward_click", jsonObject);
                        } catch (Exception e) {
                            LogUtil.e(AnalyticsManager.TAG, e);
                        }

                        FyberAdRewordEvent event = new FyberAdRewordEvent(data.getGold());
                        EventBus2.getDefault().send(event, FyberAdRewordEvent.class);

                    }
                }
            }

            @Override
            public void onError(HttpCall<BaseResponse<AdRewardResponse>> call, HttpError httpError) {
                super.onError(call, httpError);
            }
        });
    }


    /**
     * Sends a user update only when the stored timezone string differs from the device's current
     * offset, so unchanged devices cause no request.
     */
    public void setTimeZone() {
        BaseUserInfoEntity userInfo = mModel.getUserInfo();
        if (userInfo == null) {
            return;
        }

        if (!TextUtils.equals(userInfo.getTimezone(), LocaleUtils.getTimeZoneOffset())) {
            VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).updateUserInfo(
                    new UpdateUserInfoRequest.Builder().setTimeZone(LocaleUtils.getTimeZoneOffset()).build());

        }

    }

    public boolean isCloseFakeVideoInterstitialAdEnable() {
        return mModel.isCloseFakeVideoInterstitialAdEnable();
    }

    public boolean isAdVipPopupCloseInterstitialAdEnable() {
        return mModel.isAdVipPopupCloseInterstitialAdEnable();
    }

    public boolean isFreeGemsCloseInterstitialAdEnable() {
        return mModel.isFreeGemsCloseInterstitialAdEnable();
    }

    /**
     * Lowercases the words, drops empty entries and removes duplicates through a set before adding
     * them to the filter; an empty or failed response leaves the filter unchanged.
     */
    private void getSensitiveWords() {
        mModel.getSensitiveWords().bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<SensitiveWordResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<SensitiveWordResponse>> call) {

            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<SensitiveWordResponse>> call, BaseResponse<SensitiveWordResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    ArrayList<String> result = response.getData().getResult();
                    if (result != null && result.size() > 0) {
                        List<String> sensitiveWordList = new ArrayList<>();
                        for (int i = 0; i < result.size(); i++) {
                            if (!TextUtils.isEmpty(result.get(i))) {
                                sensitiveWordList.add(result.get(i).toLowerCase());
                            }
                        }
                        Set<String> sensitiveWordSet = new HashSet<>(sensitiveWordList);
                        SensitiveWordFilter.getInstance().addSensitiveWordMap(sensitiveWordSet);
                    }
                }
            }

            @Override
            public void onError(HttpCall<BaseResponse<SensitiveWordResponse>> call, HttpError httpError) {
                super.onError(call, httpError);
            }
        });
    }

    /**
     * Runs only while no card count is stored. A positive result is narrowed to int and saved,
     * which stops later calls from asking again; zero or failure leaves it at 0 so the next call
     * retries.
     */
    public void getExposureUsers() {
        if (mModel.getShowCardCount() > 0) return;
        mModel.getExposureUsers("V1", Integer.parseInt("16")).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<CardNumberResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<CardNumberResponse>> call) {

            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<CardNumberResponse>> call, BaseResponse<CardNumberResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    long result = response.getData().getResult();
                    if (result > 0) {
                        mModel.setShowCardCount((int) result);
                    }
                }

            }

            @Override
            public void onError(HttpCall<BaseResponse<CardNumberResponse>> call, HttpError httpError) {
                super.onError(call, httpError);
            }
        });
    }

    /**
     * Drops the media_source and user_type keys from the server map before passing the rest to
     * UserPropertyManager as user properties; both outcomes are logged.
     */
    private void sendFirebaseEvent() {
        mModel.getFirebaseEvent("V1").bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<HashMap<String, Object>>>() {
            @Override
            public void onSuccess(HttpCall<BaseResponse<HashMap<String, Object>>> call, BaseResponse<HashMap<String, Object>> response) {

                LogUtil.e("sendFirebaseEvent,onSuccess:" + response);

                if (response.isSuccess() && response.getData() != null) {
                    HashMap<String, Object> firebaseResponse = response.getData();

                    firebaseResponse.remove("media_source");
                    firebaseResponse.remove("user_type");


                    UserPropertyManager.getInstance().updateUserPropertys(firebaseResponse);
                }

            }


            @Override
            public void onStart(HttpCall<BaseResponse<HashMap<String, Object>>> call) {

            }

            @Override
            public void onError(HttpCall<BaseResponse<HashMap<String, Object>>> call, HttpError httpError) {
                super.onError(call, httpError);

                LogUtil.e("sendFirebaseEvent,error:" + httpError);
            }
        });

    }


}
