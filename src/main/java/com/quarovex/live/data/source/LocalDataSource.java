/*
 * Declares the on-device store for the signed-in user's state: profile, server configuration,
 * prices, counters, guide and ad switches, VIP state and cached server responses. Most values come
 * as a getter and setter pair, so a value read back is whatever the matching setter last wrote.
 * User info, user asset, app config and VIP status can each be read once as a snapshot or watched
 * through LiveData. Many mutators (the complete..., add... and ...Showed members) take no
 * argument, so how they change stored state is left to the implementation.
 */
package com.quarovex.live.data.source;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.data.source.http.response.AdConfigSceneResponse;
import com.quarovex.live.data.source.http.response.AppConfigResponse;
import com.quarovex.live.data.source.http.response.BannerResponse;
import com.quarovex.live.data.source.http.response.BigShopAdResponse;
import com.quarovex.live.data.source.http.response.FyberAdConfigResponse;
import com.quarovex.live.data.source.http.response.LanguageResponse;
import com.quarovex.live.data.source.http.response.MomentsListResponse;
import com.quarovex.live.data.source.http.response.NewFeedUserResponse;
import com.quarovex.live.data.source.http.response.ProductChannels;
import com.quarovex.live.data.source.http.response.PushConfigListResponse;
import com.quarovex.live.data.source.http.response.PushSettingResponse;
import com.quarovex.live.data.source.http.response.ShopProductInfo;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.http.response.VipDiscountConfigResponse;
import com.quarovex.live.data.source.http.response.VipStatusResponse;
import com.quarovex.live.module.developer.IMDevConfig;
import com.quarovex.live.module.moments.MomentsDraft;

import java.util.List;
import java.util.Map;

/**
 * 本地数据源
 */
public interface LocalDataSource {

    // History guide types
    int HISTORY_GUIDE_HEART = 2;
    /**
     * Like HISTORY_GUIDE_HEART, this is a value for the int type taken by addHistoryGuide and
     * removeHistoryGuide; 1 and 2 share no bits.
     */
    int HISTORY_GUIDE_RANDOM = 1;

    void saveIMDevConfig(IMDevConfig devConfig);
    IMDevConfig getIMDevConfig();

    void saveUserInfo(UserInfoEntity userData);

    UserInfoEntity getUserInfo();

    @NonNull
    UserConfigResponse.FriendGuide getLiveFriendGuide();

    /**
     * Same non-null promise as getLiveFriendGuide; setUserConfig's parameter has no such
     * annotation, but whatever it receives, this getter must still never return null.
     */
    @NonNull
    UserConfigResponse getUserConfig();

    void setUserConfig(UserConfigResponse userConfig);

    /**
     * Observers get a boxed Integer, and LiveData reports null before any value is set, unlike
     * getUserAsset, whose primitive int cannot be null.
     */
    LiveData<Integer> getLiveUserAsset();

    LiveData<UserInfoEntity> getLiveUserInfo();

    /**
     * The three IM ad limits are plain ints with their own setters; the contract gives no range,
     * so zero or negative values are not ruled out here.
     */
    int getImAdRewardedClickLimit();

    void setImAdRewardedClickLimit(int count);

    int getImAdBannerClickLimit();

    void setImAdBannerClickLimit(int count);

    int getImAdBannerClickShowRate();

    void setImAdBannerClickShowRate(int count);

    void setMessageTemplate(List<String> messageTemplate);

    List<String> getMessageTemplate();

    /**
     * App config follows the same split as user info: LiveData for observers, getAppConfig for a
     * one-time read, and setAppConfig to replace it.
     */
    LiveData<AppConfigResponse> getLiveAppConfig();

    AppConfigResponse getAppConfig();

    void setAppConfig(AppConfigResponse appConfigResponse);

    void saveUserAsset(int count);

    int getUserAsset();

    /**
     * addRandomMatchCount takes no argument, so the step size is decided by the implementation;
     * this getter reads the running total.
     */
    int getRandomMatchCount();

    void addRandomMatchCount();

    int getGenderPrice();

    boolean isManualVipTranslationSwitchOn();

    void setManualVipTranslationSwitch(boolean isVipTranslationSwitchOn);

    /**
     * Each ad placement has a pair of read-only switches, isXAdEnable and isXCacheAdEnable; this
     * interface declares no setter under either name, so their values must come from other stored
     * configuration.
     */
    boolean isMessageAdCacheEnable();

    boolean isRandomMatchAdCacheEnable();

    boolean isProfileInterstitialCacheAdEnable();

    boolean isEnterProfileInterstitialCacheAdEnable();

    boolean isQuitProfileInterstitialCacheAdEnable();

    boolean isEnterChatPageInterstitialCacheAdEnable();

    boolean isQuitChatPageInterstitialCacheAdEnable();

    boolean isVipInterstitialAdCacheEnable();

    boolean isMessageAdEnable();

    boolean isRandomMatchAdEnable();

    boolean isProfileInterstitialAdEnable();

    boolean isEnterProfileInterstitialAdEnable();

    boolean isQuitProfileInterstitialAdEnable();

    boolean isEnterChatPageInterstitialAdEnable();

    boolean isQuitChatPageInterstitialAdEnable();

    boolean isVipInterstitialAdEnable();

    boolean isVipPopCloseInterstitialAdEnable();

    boolean isVipPopCloseInterstitialCacheAdEnable();

    boolean isFreeGemsCloseInterstitialAdEnable();

    boolean isFreeGemsCloseInterstitialCacheAdEnable();

    boolean isCloseFakeVideoInterstitialAdEnable();

    boolean isCloseFakeVideoInterstitialCacheAdEnable();

    /**
     * The list is looked up by the caller's key; getList with a key that was never saved has no
     * return contract here, so check for null or empty.
     */
    void saveList(String key, List<String> list);

    List<String> getList(String key);

    // 视频聊天价格

    int getVideoCallPrice();

    void setVideoCallPrice(int price);

    void setDreamLoverPrice(int price);

    int getDreamLoverPrice();

    /**
     * Deprecated members give callers a compiler warning, but every implementation of this
     * interface must still provide them.
     */
    @Deprecated
    boolean isDreamLoverCallConfirmPrice();

    @Deprecated
    void completeDreamLoverCallConfirmPrice();

    @Deprecated
    boolean isMomentsCallConfirmPrice();

    @Deprecated
    void finishMomentsCallConfirmPrice();

    /**
     * The selected flag and the confirm-price flag are separate stored values with separate
     * setters, so changing one through its setter does not change the other.
     */
    boolean isVideoCallConfirmPriceSelected();

    void setVideoCallConfirmPriceSelected(boolean b);

    void setVideoCallConfirmPrice(boolean isdial);

    boolean isVideoCallConfirmPrice();

    boolean isPushAddFriendConfirmPrice();

    void completePushAddFriendConfirmPrice();

    /**
     * Shown gift guides are recorded by string, and isGiftGuideShowed asks about one string; the
     * signature allows the same string to be added twice.
     */
    void addShowedGiftGuide(String data);

    boolean isGiftGuideShowed(String data);

    void setHeartUserUnlockPrice(int price);

    int getHeartUserUnlockPrice();

    @Deprecated
    boolean isHeartDailyLimit();

    @Deprecated
    void setHeartDailyLimit(boolean b);

    boolean isHeartAddFriendLimit();

    void setHeartAddFriendLimit(boolean enabled);

    @Deprecated
    long getHeartDailyOpenTime();

    @Deprecated
    void setHeartDailyOpenTime(long value);

    @Deprecated
    int getHeartMatchCount();

    @Deprecated
    void setHeartMatchCount(int count);

    @Deprecated
    long getHeartMatchFirstTime();

    @Deprecated
    void setHeartMatchFirstTime(long time);

    boolean isShowHeartLikeGuide();

    int getHeartLikeGuideDuration();

    void completeHeartLikeGuide();

    @Deprecated
    long getHeartMatchLimitTime();

    @Deprecated
    void setHeartMatchLimitTime(long time);

    /**
     * Takes a count and a time as two ints; getNotifyDialogGuide returns them as an
     * android.util.Pair whose first and second fields are boxed Integers.
     */
    void saveNotifyDialogGuide(int count, int time);

    Pair<Integer, Integer> getNotifyDialogGuide();

    int getMatchAnchorCount();

    void setMatchAnchorCount(int anchorCount);

    void setGenderPrice(int price);

    int getMatchPCFreezeCount();

    void setMatchPCFreezeCount(int count);

    void setCurrentGuideAvatarCount(int count);

    int getCurrentGuideAvatarCount();

    void setLastGuideNotifyTime(long timeMillis);

    long getLastGuideNotifyTime();

    void setTaskLastUnreadCount(int count);

    int getTaskLastUnreadCount();

    public void setGiftPreloadDiamond(int giftPreloadDiamond);

    public int getGiftPreloadDiamond();

    public boolean isHeartWarning();

    void completeHeartWarning();

    void setHuaWeiPushToken(String token);

    String getHuaWeiPushToken();

    void setPermissionGuide(boolean b);

    /**
     * Both mutators of the first-guide state, completeFirstGuide and setNeedFirstGuide, take no
     * argument, so the value they store is fixed by the implementation.
     */
    boolean needFirstGuide();

    void completeFirstGuide();

    boolean isShowDreamLoverGuide();

    void completeShowDreamLoverGuide();

    void setNeedFirstGuide();

    void setHasRandomMatch(boolean result);

    boolean hasRandomMatch();

    @Deprecated
    boolean isAutoUnlockHeartbeatUser();

    @Deprecated
    void setAutoUnlockHeartbeatUser(boolean b);

    void setTotalBindEmailCount(int count);

    int getTotalBindEmailCount();

    void setShowBindEmailCount(int count);

    int getShowBindEmailCount();

    void setDiscountLeftTime(long time);

    long getDiscountLeftTime();

    void setLatestMomentsTime(long time);

    long getLatestMomentsTime();

    String getAdvertisingId();

    void setAdvertisingId(String gaid);

    void setLastRandomMatchTime(long time);

    long getLastRandomMatchTime();

    /**
     * The random-match and heart-match indexes only grow through add methods with no argument; no
     * setter or reset is declared for either.
     */
    int getRandomMatchIndex();

    void addRandomMatchIndex();

    int getHeartMatchIndex();

    void addHeartMatchIndex();

    /**
     * Adding and removing take a single type, while getHistoryGuide returns one int and
     * showHistoryGuide a boolean, so how several types are held together is left to the
     * implementation.
     */
    void addHistoryGuide(int type);

    void removeHistoryGuide(int type);

    int getHistoryGuide();

    boolean showHistoryGuide();

    void addVipShowCount();

    int getVipShowCount();

    boolean isNeedShowCardGuide();

    void setNeedShowCardGuide(boolean needShowCardGuide);

    void setShowSlotTips(boolean b);

    boolean isShowSlotTips();


    boolean isReferrerPlay();

    void hasReferrerPlay(boolean hi);

    boolean isShowRate();

    void completeRate();

    /**
     * The ShopProductInfo lists here and the ProductChannels lists in the ...2 methods further
     * down are separate caches; saving one kind does not fill the other through this interface.
     */
    void saveBigShopRVConfig(BigShopAdResponse config);

    BigShopAdResponse getBigShopRVConfig();

    List<ShopProductInfo> getDiscountHttpResponse();

    void saveDiscountHttpResponse(List<ShopProductInfo> discountHttpResponse);

    List<ShopProductInfo> getVipHttpResponse();

    void saveVipHttpResponse(List<ShopProductInfo> vipHttpResponse);

    List<ShopProductInfo> getGoldHttpResponse();

    void saveGoldHttpResponse(List<ShopProductInfo> goldHttpResponse);

    PushConfigListResponse getPushConfigData();

    void setPushConfigData(PushConfigListResponse config);

    void setMediaSource(String s);

    String getMediaSource();

    void setCampaign(String s);

    String getCampaign();

    void setVipDiscountConfigUpdateTime(long time);

    long getVipDiscountConfigUpdateTime();

    /**
     * 获取语种数据
     */
    LanguageResponse getGiftGuideLanguage(String renderScript);

    public boolean isSnackBarEnable();

    public void setSnackBarEnable(boolean b);

    public boolean getVideosPreviewAddFriend();

    public void setVideosPreviewAddFriend(boolean b);

    /**
     * Conversion data goes in and comes out as the same Map type, with Object values, so callers
     * must cast each value they read.
     */
    void setAfConversionData(Map<String, Object> conversionData);

    Map<String, Object> getAfConversionData();

    String getAfAttribute();

    /**
     * Takes a map but getAfAttribute returns a String, so the attribution data is turned into text
     * somewhere between these two calls; read it back as a string, not a map.
     */
    void setAfAttribute(Map<String, Object> attributionData);

    String getInvitationCode();

    void setInvitationCode(String referrerStr);

    void setBlurEffect(boolean isSelected);

    boolean isBlurEffect();

    int getNotificationOpenGuideDays();

    void setNotificationOpenGuideDays(int i);

    int getNotificationOpenGuideMaxCount();

    void setNotificationOpenGuideMaxCount(int count);

    int getNotificationGuideShowCount();

    void setNotificationGuideShowCount(int count);

    void setXiaoMiPushToken(String regId);

    String getXiaoMiPushToken();

    void setNotificationGuideShowTime(long timeMillis);

    long getNotificationGuideShowTime();

    void setDiamondShowTime(long time);

    long getDiamondShowTime();

    void setDiamondExpireTime(long time);

    long getDiamondExpireTime();

    List<String> getUpiPkgList();

    void setUpiPkgList(List<String> result);

    void setAutoTranslate(boolean isX);

    boolean isAutoTranslate();

    boolean isSendTGAReg();

    void setSendTGAReg(boolean b);

    /**
     * The parameter is named timeMinute, while time setters elsewhere here use timeMillis, so do
     * not assume the same unit without checking the implementation.
     */
    void setAppStartTime(long timeMinute);

    long getAppStartTime();

// ===================              -----发动态需要的数据变量这里开始----      ================

    void setMomentsDraft(MomentsDraft momentsDraft);

    MomentsDraft getMomentsDraft();

    /**
     * Stores any object under a key; getCache and getCacheList need a Class token to read it back
     * because Java generics are erased at runtime, so T alone cannot tell the implementation what
     * to rebuild.
     */
    void saveCache(String key, Object object);

    public <T> T getCache(String key, Class<T> classType);

    /**
     * Returns a list of T for the same kind of key saveCache writes; the element class is passed
     * separately for the same erasure reason.
     */
    public <T> List<T> getCacheList(String key, Class<T> classType);

    List<MomentsListResponse.Moment> getMomentsList();

    void setMomentsList(List<MomentsListResponse.Moment> momentList);

    MomentsListResponse.Moment getNewMoment();

    void setNewMoment(MomentsListResponse.Moment newMoment);

//===================              -----发动态需要的数据变量到这里结束----      ================

    String getLanguageCode();

    void setLanguageCode(String value);

    String getStatusValue();

    void setStatusValue(String value);

    /**
     * User ids are primitive longs on the way in but boxed Long in the returned list, and removal
     * takes a whole list so several ids can be dropped in one call.
     */
    public void addRecentFriendCallUserId(final long userId);

    public List<Long> getRecentFriendCallUserIds();

    void removeRecentFriendCallUserIds(List<Long> userIds);

    public boolean isRandomKeepGuideShow();

    public void setRandomKeepGuideShow(boolean b);

//  VIP状态 ======

    boolean isVipUser();

    List<Integer> getPrivilege();

    boolean isVipNoAdsSwitchOn();

    boolean isVipBadgeSwitchOn();

    boolean isVipCameraSwitchOn();

    boolean isVipTranslationSwitchOn();

    boolean isManualVipBadgeSwitchOn();

    boolean isManualVipCameraSwitchOn();

    boolean isAdVipPopupCloseInterstitialAdEnable();

    boolean isAdVipPopupCloseInterstitialCacheAdEnable();

    /**
     * Unlike most queries here, the answer depends on the user passed in, not only on stored
     * values.
     */
    boolean isSuperToFriendEnable(IMLiveUserWrapper user);

    void setVipNoAdsSwitch(boolean vipNoAdsSwitch);

    void setVipBadgeSwitch(boolean vipBadgeSwitch);

    void setVipCameraSwitch(boolean vipCameraSwitch);

    void setVipTranslationSwitch(boolean vipTranslationSwitch);

    void setManualVipBadgeSwitch(boolean manualvipBadgeSwitch);

    void setManualVipCameraSwitch(boolean manualVipCameraSwitch);

    void setAdConfigScene(AdConfigSceneResponse adConfigScene);

    AdConfigSceneResponse getAdConfigScene();

    void setShowCardTime(long timeMillis);

    long getShowCardTime();

    int getShowCardCount();

    void setShowCardCount(int showCardCount);

    int getUploadAvatarCount();

    void setUploadAvatarCount(int count);

    boolean isWelcomeCheck();

    void completeWelcomeCheck();

    int getShownDiscountNum();

    void setShownDiscountNum(int index);

    long getShownDiscountTime();

    void setShownDiscountTime(long shownDiscountTime);

    /**
     * These ...2 variants cache ProductChannels lists for VIP and gold, beside the ShopProductInfo
     * lists saved by saveVipHttpResponse and saveGoldHttpResponse.
     */
    void saveVipHttpResponse2(List<ProductChannels> vipHttpResponse2);

    void saveGoldHttpResponse2(List<ProductChannels> goldHttpResponse2);

    List<ProductChannels> getVipHttpResponse2();

    List<ProductChannels> getGoldHttpResponse2();

    long getFirebaseUpdateTime();

    void setFirebaseUpdateTime(long time);

    void completeGiftGuidePreview();

    boolean showGiftGuidePreview();

    int getDisPageIndex();

    void setDisPageIndex(int disPageIndex);

    void setOnlineReminderGuideMaxCount(int onlineReminderGuideMaxCount);

    int getOnlineReminderGuideMaxCount();

    void setOnlineReminderGuideCount(int onlineReminderGuideCount);

    int getOnlineReminderGuideCount();

    boolean isFriendOnlineNotifyEnable();

    void setChargeChatPrice(int price);

    int getChargeChatPrice();

    int getChargeActiveType();

    void setGroupMatchPrice(int price);

    int getGroupMatchPrice();

    void setGroupMatchFreeMultipleCount(int count);

    int getGroupMatchFreeMultipleCount();

    void setGroupMatchLastUseTime(long lastUseTime);

    boolean isNeedGroupMatchGuide();

    void setGroupMatchGuide(boolean guide);

    long getGroupMatchLastUseTime();

    void setChatAttach(boolean isChatAttach);

    boolean isChatAttached();

    boolean isPermissionGuide();

    int getVideoCallPurchaseGuideTime();

    void setVideoCallPurchaseGuideTime(int videoCallPurchaseGuideTime);

    void setShowBindEmailTime(long showBindEmailTime);

    long getShowBindEmailTime();

    /**
     * Banner close state is saved as a whole map of string to Boolean; cleanBannerCloseStatus
     * takes no key, so it acts on the whole stored map rather than one entry.
     */
    void saveBannerCloseStatus(Map<String, Boolean> bannerCloseStatus);

    Map<String, Boolean> getBannerCloseStatus();

    void cleanBannerCloseStatus();

    void setSelectPosition(int position);

    int getSelectPosition();

    BannerResponse getBannerData();

    void setBannerData(BannerResponse bannerData);

    boolean isLivePartyGuideEnable();

    void disableLivePartyGuide();

    boolean hasClickFyberIcon();

    void setClickFyberIcon(boolean click);

    /**
     * The Fyber config object is stored beside its own RV count, max RV count and update time,
     * each with a separate setter, so updating the config alone leaves those numbers as they were.
     */
    void setFyberAdConfigScene(FyberAdConfigResponse adConfigScene);

    FyberAdConfigResponse getFyberAdConfigScene();

    int getFyberAdConfigRVCount();

    boolean hasFirstClickFieryVideo();

    void setFirstClickFieryVideo(boolean firstClick);

    void setFyberAdConfigRVCount(int count);

    int getFyberAdConfigMaxRVCount();

    void setFyberAdConfigMaxRVCount(int count);

    void setFyberAdConfigUpdateTime(long time);

    long getFyberAdConfigUpdateTime();

    void setShowOptimizeCount(int count);

    int getShowOptimizeCount();

    void setShowOptimizeTime(long time);

    long getShowOptimizeTime();

    int getPartyLayoutType();

    void setPartyLayoutType(int type);

    void completeHistoryGuide();

    void setLastShowDotTime(long timeMillis);

    long getLastShowDotTime();

    void setAppBackTime(long timeMillis);

    long getAppBackTime();

    /**
     * Read-only here: no setter for the translate limit is declared, so its value comes from other
     * stored configuration.
     */
    int getTranslateMaxCount();

    void setExitAppTime(long time);

    void setEnterAppTime(long time);

    long getExitAppTime();

    long getEnterAppTime();

    /**
     * 看广告获取匹配次数数量
     */
    int getMatchTimesRefreshAds();

    /**
     * Exposure count and last show time for the match reward are stored separately, so a caller
     * that limits showings by both must update both.
     */
    int getMatchRewardExposures();

    void setMatchRewardExposures(int exposures);

    long getShowMatchRewardTime();

    void setShowMatchRewardTime(long timeMillis);

    boolean isHeartUnlockConfirmDialogShowed();

    void setHeartUnlockConfirmDialogShowed();

    int getPayChannelType();

    void setPayChannelType(int type);

    boolean isSendGiftAllowed();

    void setFeedUserResponseData(List<NewFeedUserResponse.Records> data);

    List<NewFeedUserResponse.Records> getFeedUserResponseData();

    void setMomentsTipsShowed();

    boolean isMomentsTipsShowed();

    void setMomentsPostGuideShowed();

    boolean isMomentsPostGuideShowed();

    boolean hasGuideSimulationCall();

    void setGuideSimulationCall(boolean b);

    boolean getTaskNotificationSwitch();

    void setTaskNotificationSwitch(boolean b);

    /**
     * Each remove method takes only a key, so which stored group it clears is fixed by the method
     * called, not by the key.
     */
    void removeAppData(String key);

    void removeUserData(String key);

    void removeChatData(String key);

    int getVersionCode();

    void setVersionCode(int versionCode);

    boolean isLoggedIn();

    void setLoggedIn(boolean loggedIn);

    long getLastLoginTime();

    void setLastLoginTime(long time);

    void setLastGuideWeekReceiveTime(long lastReceiveTime);

    long getLastGuideWeekReceiveTime();

    void setShowIntimacy(boolean showIntimacy);

    boolean isShowIntimacy();

    Map<String, Long> getIntimacyNum();

    void setIntimacyNum(Map<String, Long> intimacyMap);

    /**
     * VIP status is offered as a snapshot and as LiveData; setVipResult is the only setter
     * declared for it here.
     */
    VipStatusResponse getVipResult();

    void setVipResult(VipStatusResponse result);

    LiveData<VipStatusResponse> getVipLiveResult();

    PushSettingResponse getPushSetting();

    void savePushSetting(PushSettingResponse pushSetting);

    void setDownloadUrl(String str);

    String getDownloadUrl();

    boolean isTestUser();

    void setBuyDiscountProduct(boolean b);

    boolean hasBuyDiscountProduct();

    /**
     * The result depends on the anchor passed in; checkCount is a caller-chosen flag that goes to
     * the implementation with it.
     */
    boolean isMatchToPCAvailable(IMLiveUserWrapper anchor, boolean checkCount);

    /**
     * All four per-source discount members take disPopLimit alongside the source string, so the
     * limit is available to the implementation whenever a count or time is read or recorded.
     */
    void addVipDiscountPopTimes(String discountType, int disPopLimit);

    /**
     * Takes the current discount config, so entries no longer present in it can be found by
     * comparing against what is stored.
     */
    void clearVipDiscountRemovedConfigs(VipDiscountConfigResponse vipDiscountConfig);

    int getVipDiscountPopTimes(String source, int disPopLimit);

    /**
     * Takes no source or limit, unlike getVipDiscountPopTimes, so it reports one figure across all
     * sources.
     */
    int getVipDiscountPopTotalTimes();

    long getVipDiscountLastPopTime(String source, int disPopLimit);

    void setVipDiscountLastPopTime(String source, long time, int disPopLimit);

    void resetVipDiscountPopTimes();

}
