/*
 * Carries a flat set of configuration values, each stored as a String, and turns them into typed
 * answers only when a getter is called. Most int and boolean getters pass their field through the
 * shared private parseInt with a default chosen per key, so an absent, empty or non-numeric value
 * quietly becomes that default. Boolean getters then compare the parsed number with 1 or 0. The
 * remaining getters hand back the raw string, and callers must parse it themselves and cope with
 * null. Two nested types handle per-language text: getDiscoverMarqueeConfig parses a JSON array
 * into DiscoverMarquee items and picks one by language, while FriendGuide picks its text from a
 * map keyed by the app language.
 */
package com.quarovex.live.data.source.http.response;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quarovex.live.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.LogUtil;
import unnamed.LocaleUtil;
import com.google.gson.reflect.TypeToken;

/**
 * Values are kept exactly as set, whether number text, free text or JSON text, and nothing is
 * checked at assignment. A bad value only shows up when the matching getter falls back to its
 * default. Since the defaults differ from key to key (0, 1, -1, 3, 30, 100, 9999 and others), read
 * the getter before assuming what "unset" means for a key.
 */
public class UserConfigResponse implements Serializable {

    /**
     * Only two fields in this class have initializers, videoPlayRange and heartPlayRange. Every
     * other field starts as null, so each String getter that returns a field directly can return
     * null.
     */
    private String vipKeepWindow;
    private String vipDayPriceNotice;
    private String dailyMatchesHelp;
    private String newSwitch;
    private String godnessSwitch;
    private String hotSwitch;
    private String discoverSwitch1;
    private String chargeActiveType;
    private String liveFriendGuide;
    private String callNotification;
    private String testUsers;
    private String payButtonVisibility;
    private String videoMatchCount;
    private String experiment;
    /**
     * Still fully wired despite the deprecation: getMatchTimesRefreshAds and
     * setMatchTimesRefreshAds read and write it, and toString prints it.
     */
    @Deprecated
    private String matchTimesRefreshAds;
    private String heartLikeGuideDuration;
    private String discountItemPosition;
    private String abTestButton;
    private String abTestVideoProfile;
    private String discoveryButtonAnimation;
    private String matchAdType;
    private String abTestGenderGuide;
    private String bigStorePageDisplayTest;
    private String smallStorePageDisplayTest;
    private String offerStyleTest;
    private String genderGuidePopupStyle;
    private String genderGuideReminderInterval;
    private String genderSelectionDailyReminderTimes;
    private String numberOfGenderLeadMatches;
    private String triggerGenderSceneSelection;
    private String simulateCallRingTime;
    private String fieryVideosStatusSwitch;
    private String fieryVideosPricePopUp;
    private String randomMatchExitDialogFlag;
    private String fairyBoardLocation;
    private String fairyBoardLanguageTab;
    private String fairyBoardStyle;
    private String fairyBoardItemAction;
    private String fairyBoardShopStyle;
    private String fairyBoardCover;
    /**
     * The default "10,15" is returned unchanged by getVideoPlayRange. This class never splits it,
     * so whoever reads it must parse both comma-separated parts and handle any other shape a
     * setter may store.
     */
    private String videoPlayRange = "10,15";
    /**
     * Same default as videoPlayRange. Calling setHeartPlayRange(null) replaces it, after which
     * getHeartPlayRange returns null rather than "10,15".
     */
    private String heartPlayRange = "10,15";
    private String heartImitateCallChance;
    private String liveAddFriendInsertIM;
    private String messageSendLimitCount;
    private String messageSendLimitType;
    private String startAppToLoadGiftResource;
    private String randomMatchFreezeTime;
    private String incentiveSwitchInMatch;
    private String incentiveCountdownDuringMatch;
    private String probabilityIncentiveAdvertisingMatching;
    private String numberConsecutiveMatches;
    private String matchingAdvertisingRewardsCoins;
    private String matchNumberRewardedExposures;
    private String whetherMatchInventoryPreloaded;
    private String fyberSwitchConfiguration;
    private String fyberTriggerScene;
    private String whetherTheButtonDisplayed;
    private String matchFriendTime;
    private String matchNoFriendTime;
    private String abTestYumyGenderSelectionPopup;
    private String abTestSpeedDating;
    private String notificationPopupReminder;
    private String autoCallToShowHungTime;
    private String abTestDiscoverPage1;
    private String useOrganicAvatar;
    private String discoverVideoCover1;
    private String backgroundCallSound;
    private String functionPriorityDisplaySwitch;
    private String functionPriorityDisplay;
    private String advertisingSwitch;
    private String countdownTime;
    private String openScreenDisplayStyle;
    private String openScreenType;
    private String triggerStatus;
    private String notificationTriggerTime;
    private String determineNumberCoinsDuring;
    private String triggerLimitDiscountTime;
    private String discoverySelectedFDefault;
    /**
     * Read by getOpenAdvertisingBackgroundTimeInterval, which returns 30 when this is null, empty
     * or not an integer.
     */
    private String openAdvertisingBackgroundTimeInterval; //开屏广告app后台返回前台时间间隔
    private String matchChangePrivateCallSwitch;//匹配私聊换匹配开关
    /**
     * Read through getMatchPCFreezeCount with a default of 0. The neighbouring
     * matchChangePrivateCallTimes is read separately with a default of 30.
     */
    private String matchChangePrivateCallNumber;//匹配私聊换匹配冷冻次数
    private String matchChangePrivateCallTimes;//匹配私聊换匹配冷冻次数
    private String videoAddFriendSwitch;//视频匹配加好友开关
    private String videoAddFriendStyle;//视频匹配加好友样式
    private String momentsSwitch;//社区开关
    private String momentsShowOption;//社区选项
    private String momentsMultiOption;//社区多选
    private String momentsDefaultOption;//社区默认选项
    private String momentsPostSwitch;//社区发布贴
    private String momentsDisplayPosition;//社区动态展示位置
    /**
     * Read inverted by isInterceptNativeAd: interception is reported when this parses to 0 and
     * also when it is absent, because the default is 0.
     */
    private String nativeAdSwitch; //原生广告拦截开关
    private String imQuestionStyle;//消息列表问答样式
    private String messageAdStyle;//消息页广告样式

    private String strategyVideoCountdown;
    private String strategyDialogCountdown;
    /**
     * Read by isMatchRandomShow, which returns true for "1" and also for null, empty or
     * unparseable text, because its default is 1.
     */
    private String matchRandomHidden; //匹配随机显隐
    /**
     * Field name kept as spelled. isStrategyEnable reads it and is true only when it parses to
     * exactly 1.
     */
    private String strategyVideoSwtich;
    private String matchShowGestureGuide;
    private String strategyVideoRepeatCount;
    private String imitateWaitingContentSwitch;
    private String imitateLivingCountDownSwitch;
    private String imitateLivingCountDownTime;
    private String noFaceDetectCountDown;
    private String waitingStreamPlayTime;
    private String vipStoreConfiguration;
    private String vipStoreDisplayed;
    private String onlineControlPushSwitch;//营运推送开关
    private String pushFieryVideoAction;
    private String vipBannerDisplay; //banner配置
    private String sayHiCallDialogStyle;
    private String maximumTranslationLimit;
    private String discountDialogShowConfig;
    private String bingingEmailSwitch; //绑定邮箱开关
    private String bingingEmailGoldAward; //绑定金币发放奖励
    private String videoDetailReport; //视频详情页可以举报
    private String chatAdStyle; //聊天广告样式
    private String nearbyActionStyle;
    @Deprecated
    private String profileShowContact;
    private String profileShowCountry;//是否显示国家
    private String profileShowDistance;//是否显示附近距离
    private String profileContactOrder;
    private String vipSelectPosition;
    private String openScreenTimeSetting;
    private String cardFeatureType;
    private String cardMediaType;
    private String cardSwitch;
    private String videoFileMaxSize;
    private String videoFileMaxTime;
    private String cardNOLikeAddFriends;
    private String privatePartyEnable;//私密群聊开关
    private String vipSwitch;
    private String multipleMatchAllowEndTime; //允许多次匹配时长
    private String multipleMatchLimitTime;
    private String multipleMatchEnable;
    private String multipleMatchPostponing;
    private String freeMultipleMatchCount; //免费多次匹配次数
    private String heartbeatButtonDisplay;//匹配页心动按钮显隐
    private String heartbeatMatchLimitSwitch;
    private String heartbeatMatchDailyViews;
    private String heartbeatMatchTimeConfiguration;
    private String heartbeatMatchGuide;
    private String heartbeatMatchWaitingTime;
    /**
     * Read by isHeartbeatMatchShow, which defaults to true. Only a parsed value other than 1, such
     * as "0", turns it false.
     */
    private String heartbeatMatchHidden;

    private String matchAnchorNumber;

    private String nearbySayHiStyle; //附近打招呼样式控制

    private String nearbyCallStyle; //附近通话样式控制

    private String profileSayHiStyle; //用户详情页打招呼样式控制
    private String profileCallStyle; //用户详情页通话样式控制

    private String typingStyle;
    private String pcCallWaitingTimes;
    private String pcCountdownOperation;

    private String translationSwitch; //翻译开关

    private String cardSlidingLimit;

    private String faceDetectEnable;
    private String faceDetectScene;
    private String feedAdStyle;
    private String receiveCoinsTest;
    private String receiveCoinsRVTest;
    private String userFirstGuideEnable; //新手引导开关
    private String userFirstGuideSkipEnable;

    private String giftBubbleLogo;

    private String discoverJumpProfile;

    private String discoverWhetherGames;

    private String giftGuideSwitch;
    private String giftGuideTime;
    private String giftGuidelanguage;
    private String giftGuideTriggerScene;

    private String discoverGreedyBabyUrl;
    private String vipConfiguration;
    private String discoverClickBehavior;
    private String discoverGamesOrder;
    private String homeStyle;
    private String meAdStyle;
    private String profileAdStyle; //用户详情页广告样式控制
    private String nearbyShowDistance;

    private String discountStyleFrom;
    private String vipAdsEntrySwitch; //会员入口显示广告开关
    private String vipAdsEntryCount; //会员入口显示广告次数

    private String vipAdsDialogSwitch;
    private String vipAdsDialogCount;
    private String vipAdsAutoPlaySwitch;
    private String vipAdsAutoPlayTime;
    private String vipAdsDelaySkipSwitch;
    private String vipAdsDelaySkipTime;

    private String discoveTabShow;

    /**
     * Not parsed as a number: isVideoSystemWarningEnable runs a substring search over this raw
     * text.
     */
    private String disableVideoSceneSystemWarnings;

    /**
     * isNotifyGuideEnableInScene searches this raw text for the decimal form of a scene number, so
     * its format is whatever that substring test needs.
     */
    private String notifyGuideSceneConfig;

    private String notifyDialogGuideCount;

    private String notifyDialogGuideFreezeCount;

    private String imitateVideoCallEnd;

    private String backgroundRingingReceived;

    private String afterStoreImpressions;
    private String selectionInsufficientBalance;
    private String noVipInputStyle;

    private String conversationEmptyGuideDeepLink;
    private String conversationEmptyGuideEnable;

    private String deleteAccountSwitch;  //关闭账号入口显示开关
    private String phoneTypeDisplay; //是否显示type
    /**
     * Returned untouched by getPcTransferType. The getter name differs from the field name, so
     * search by either name when tracing use.
     */
    private String PCphoneTypeConfiguration;
    private String coinSwitch;

    private String homeControl;

    private String giftPanelInteraction;

    /**
     * Exposed through getAnchorShowIntimacyEnter, whose name shares nothing with this field.
     */
    private String friendRelationshipEntrance;//亲密度入口配置

    private String videoAddFriendScene;

    private String rechargeDuringCall;

    private String rechargeSwitchDuringCall;

    private String checkBannerCloseStatus;
    /**
     * The four closeFriendPrivilege fields are read by getters whose default is 9999, not 0. An
     * unset value therefore yields a large number rather than zero.
     */
    private String closeFriendPrivilegeChatSkin;
    private String closeFriendPrivilegeIdentification;
    private String closeFriendPrivilegeRearCamera;
    private String closeFriendPrivilegeVehicle;
    private String discoverPageMarquee;
    private String discoverPageMarqueeLanguage;
    private String discoveryDisplayData;
    private String externalGiftsDisplayed;
    private String filterSensitiveWord;
    private String homeStoreDiamondAnimator;
    private String homeStoreStyleTest;
    private String homepageDisplayRecharge;
    private String imitateLivingAutoShowPayTime;
    private String invitationCodeEnable;
    private String momentsPostVerifySensitive;
    private String momentsProfile;
    private String offerStyleUrl;
    private String pcRecommendedQuantity;
    private String pcTransferCountdown;
    private String pcTransferSwitch;
    private String privateCallHangCountdown;
    private String profileShowStory;
    private String rankListImg;
    private String rankStyle;
    private String rankSwitch;
    private String shopItemPayChannel;
    private String superCallChangeFriendCallSwitch;
    private String superCallChangeFriendcall;
    private String usersAllowedSendGifts;
    private String visitorNotifyLimit;
    private String visitorNotifyTime;
    private String visitorSwitch;
    private String whetherAutomaticallyTranslate;

    /**
     * Leaves every field null except the two play-range defaults, so right after construction each
     * parseInt-based getter returns its own default.
     */
    public UserConfigResponse() {
    }

    public int getCountdownTime() {
        // Absent or non-numeric text gives 0.
        return parseInt(countdownTime, 0);
    }

    public int getVideoFileMaxSize() {
        // The default of 30 applies for null, "" or any text Integer.parseInt rejects, such as
        // "abc". "45" gives 45.
        return parseInt(videoFileMaxSize, 30);
    }

    public int getVideoFileMaxTime() {
        // Same parsing path with a default of 300. For example, "120" returns 120 and "2m" returns
        // 300.
        return parseInt(videoFileMaxTime, 300);
    }

    public String getTriggerTime() {
        // Reads notificationTriggerTime despite the shorter getter name, and returns the raw
        // string, possibly null.
        return notificationTriggerTime;
    }

    public void setTriggerTime(String notificationTriggerTime) {
        this.notificationTriggerTime = notificationTriggerTime;
    }

    public String getDailyMatchesHelp() {
        return dailyMatchesHelp;
    }

    public void setDailyMatchesHelp(String dailyMatchesHelp) {
        this.dailyMatchesHelp = dailyMatchesHelp;
    }

    public String getNewSwitch() {
        return newSwitch;
    }

    public void
    setNewSwitch(String newSwitch) {
        this.newSwitch = newSwitch;
    }

    public String getGodnessSwitch() {
        return godnessSwitch;
    }

    public void setGodnessSwitch(String godnessSwitch) {
        this.godnessSwitch = godnessSwitch;
    }

    public String getHotSwitch() {
        return hotSwitch;
    }

    public void setHotSwitch(String hotSwitch) {
        this.hotSwitch = hotSwitch;
    }

    public String getDiscoverSwitch() {
        // The accessor names drop the trailing 1 of discoverSwitch1, while toString prints the
        // field under its real name.
        return discoverSwitch1;
    }

    public void setDiscoverSwitch(String discoverSwitch) {
        this.discoverSwitch1 = discoverSwitch;
    }

    public void setChargeActiveType(String chargeActiveType) {
        this.chargeActiveType = chargeActiveType;
    }

    public String getChargeActiveType() {
        return chargeActiveType;
    }

    public String getLiveFriendGuide() {
        return liveFriendGuide;
    }

    public void setLiveFriendGuide(String liveFriendGuide) {
        this.liveFriendGuide = liveFriendGuide;
    }

    public String getCallNotification() {
        return callNotification;
    }

    public void setCallNotification(String option) {
        this.callNotification = option;
    }


    public String getTestUsers() {
        return testUsers;
    }

    public void setTestUsers(String testUsers) {
        this.testUsers = testUsers;
    }


    public String getPayButtonVisibility() {
        return payButtonVisibility;
    }

    public void setPayButtonVisibility(String payButtonVisibility) {
        this.payButtonVisibility = payButtonVisibility;
    }

    public String getVideoMatchCount() {
        return videoMatchCount;
    }

    public void setVideoMatchCount(String videoMatchCount) {
        this.videoMatchCount = videoMatchCount;
    }

    public String getExperiment() {
        return experiment;
    }

    public void setExperiment(String experiment) {
        this.experiment = experiment;
    }

    public String getMatchTimesRefreshAds() {
        return matchTimesRefreshAds;
    }

    public void setMatchTimesRefreshAds(String matchTimesRefreshAds) {
        this.matchTimesRefreshAds = matchTimesRefreshAds;
    }

    public int getHeartLikeGuideDuration() {
        // The setter takes text and the getter returns an int. A value like "x" is stored without
        // complaint and only becomes 0 when read here.
        return parseInt(heartLikeGuideDuration, 0);
    }

    public void setHeartLikeGuideDuration(String heartLikeGuideDuration) {
        this.heartLikeGuideDuration = heartLikeGuideDuration;
    }

    public String getDiscountItemPosition() {
        return discountItemPosition;
    }

    public void setDiscountItemPosition(String discountItemPosition) {
        this.discountItemPosition = discountItemPosition;
    }

    public int getAbTestButton() {
        // Parsed on each call, so a later setAbTestButton takes effect on the next read. Absent
        // text gives 0.
        return parseInt(abTestButton, 0);
    }

    public void setAbTestButton(String abTestButton) {
        this.abTestButton = abTestButton;
    }

    public String getAnchorShowIntimacyEnter() {
        return friendRelationshipEntrance;
    }

    public String getAbTestDiscoverPage() {
        // Backed by abTestDiscoverPage1. The accessor names drop the trailing 1.
        return abTestDiscoverPage1;
    }

    public void setAbTestDiscoverPage(String abTestDiscoverPage) {
        this.abTestDiscoverPage1 = abTestDiscoverPage;
    }

    public boolean useOrganicAvatar() {
        // True for "1" and when unset, since the default is 1. "0" or "2" give false.
        return parseInt(useOrganicAvatar, 1) == 1;
    }

    public int discoverVideoCover() {
        // Backed by discoverVideoCover1. It returns the parsed number with a default of 1, not a
        // boolean.
        return parseInt(discoverVideoCover1, 1);
    }

    public boolean isFunctionPriorityEnable() {
        // True only for exactly 1. Absent, "0" and "2" all give false.
        return parseInt(functionPriorityDisplaySwitch, 0) == 1;
    }

    public String getFunctionPriorityDisplay() {
        return functionPriorityDisplay;
    }

    public int getAdvertisingSwitch() {
        // A default of -1 lets callers tell unset or unparseable text apart from an explicit "0".
        return parseInt(advertisingSwitch, -1);
    }

    public void setAdvertisingSwitch(String advertisingSwitch) {
        this.advertisingSwitch = advertisingSwitch;
    }

    public int getOpenScreenDisplayStyle() {
        return parseInt(openScreenDisplayStyle, 0);
    }

    public void setOpenScreenDisplayStyle(String openScreenDisplayStyle) {
        this.openScreenDisplayStyle = openScreenDisplayStyle;
    }

    public int getOpenScreenType() {
        return parseInt(openScreenType, 0);
    }

    public void setOpenScreenType(String openScreenType) {
        this.openScreenType = openScreenType;
    }

    public boolean isTriggerStatusOpen() {
        // Only the parsed value 1 counts as open. Any other number, or missing text, gives false.
        return parseInt(triggerStatus, 0) == 1;
    }


    public int getDetermineNumberCoinsDuring() {
        return parseInt(determineNumberCoinsDuring, 0);
    }

    public void setDetermineNumberCoinsDuring(String determineNumberCoinsDuring) {
        this.determineNumberCoinsDuring = determineNumberCoinsDuring;
    }

    public int getDiscoverySelectedFDefault() {
        return parseInt(discoverySelectedFDefault, 0);
    }

    public void setDiscoverySelectedFDefault(String discoverySelectedFDefault) {
        this.discoverySelectedFDefault = discoverySelectedFDefault;
    }

    public int getImitateLivingAutoShowPayTime() {
        // No matching setter assigns this field in the class. The value comes only from however
        // the object is populated, and defaults to 0.
        return parseInt(imitateLivingAutoShowPayTime, 0);
    }

    public int getOpenAdvertisingBackgroundTimeInterval() {
        // The default of 30 is used when the field is null, empty or non-numeric. "10" returns 10.
        return parseInt(openAdvertisingBackgroundTimeInterval, 30);
    }

    public void setOpenAdvertisingBackgroundTimeInterval(String openAdvertisingBackgroundTimeInterval) {
        this.openAdvertisingBackgroundTimeInterval = openAdvertisingBackgroundTimeInterval;
    }

    public boolean isMatchPCEnable() {
        // Reads matchChangePrivateCallSwitch and is true only when it parses to 1.
        return parseInt(matchChangePrivateCallSwitch, 0) == 1;
    }

    public boolean isMatchRandomShow() {
        return parseInt(matchRandomHidden, 1)==1;
    }

    public boolean isMatchShowGestureGuide() {
        // Defaults to true when unset, so the guide shows unless the value parses to something
        // other than 1.
        return parseInt(matchShowGestureGuide, 1)==1;
    }

    public int getMatchPCFreezeCount() {
        // The freeze count comes from matchChangePrivateCallNumber, with 0 when unset.
        return parseInt(matchChangePrivateCallNumber, 0);
    }

    /**
     * 视频匹配加好友（总开关）
     */
    public int getVideoAddFriendSwitch() {
        // Returns the raw parsed number rather than a boolean, so callers decide which values mean
        // on. Unset gives 0.
        return parseInt(videoAddFriendSwitch, 0);
    }

    public int getVideoAddFriendStyle() {
        // Style number with a default of 1, so unset behaves like style 1.
        return parseInt(videoAddFriendStyle, 1);
    }

    public boolean isGiftGuideSwitchOn() {
        // True only for exactly 1, with an unset value defaulting to off.
        return parseInt(giftGuideSwitch, 0) == 1;
    }

    public String getOnlineControlPushSwitch() {
        return onlineControlPushSwitch;
    }

    public void setOnlineControlPushSwitch(String onlineControlPushSwitch) {
        this.onlineControlPushSwitch = onlineControlPushSwitch;
    }

    public int getPushFieryVideoAction() {
        // Parsed action number, 0 when unset.
        return parseInt(pushFieryVideoAction, 0);
    }

    public int getHomeStyle() {
        // The style getters from here to getProfileAdStyle all fall back to 1, not 0.
        return parseInt(homeStyle, 1);
    }

    public int getChatAdStyle() {
        return parseInt(chatAdStyle, 1);
    }

    public int getMessageAdStyle() {
        return parseInt(messageAdStyle, 1);
    }

    public int getMeAdStyle() {
        return parseInt(meAdStyle, 1);
    }

    public int getProfileAdStyle() { return parseInt(profileAdStyle, 1); }
    public long getHeartbeatMatchTimeConfiguration() {
        // Parsed with the int parser and widened to long, so the accepted range is still int's.
        // Text such as "3000000000" fails to parse and yields 0.
        return parseInt(heartbeatMatchTimeConfiguration, 0);
    }
    public int getHeartbeatMatchGuide() {
        return parseInt(heartbeatMatchGuide, 0);
    }

    public int getHeartbeatMatchWaitingTime() {
        return parseInt(heartbeatMatchWaitingTime, 0);
    }

    public int getMultipleMatchAllowEndTime() {
        return parseInt(multipleMatchAllowEndTime, 0);
    }

    public int getMultipleMatchLimitTime() {
        return parseInt(multipleMatchLimitTime, 0);
    }

    public int getMultipleMatchEnable() {
        return parseInt(multipleMatchEnable, 0);
    }

    public int getMultipleMatchPostponing() {
        // One of the few multiple-match getters whose default is 10 rather than 0.
        return parseInt(multipleMatchPostponing, 10);
    }

    public int getFreeMultipleMatchCount() {
        return parseInt(freeMultipleMatchCount, 0);
    }

    public int getHeartbeatMatchDailyViews() {
        return parseInt(heartbeatMatchDailyViews, 0);
    }

    public int getHeartbeatMatchLimitSwitch() {
        return parseInt(heartbeatMatchLimitSwitch, 0);
    }

    public int getHeartbeatButtonDisplay() {
        return parseInt(heartbeatButtonDisplay, 0);
    }

    public boolean isSuperToFriendEnable(){
        // True only when superCallChangeFriendCallSwitch parses to 1.
        return parseInt(superCallChangeFriendCallSwitch, 0)==1;
    }
    public boolean isSuperToFriendAuto(){
        // Inverted test: true only when the value parses to 0. Unset text takes the default 1 and
        // gives false, and "2" also gives false.
        return parseInt(superCallChangeFriendcall, 1)==0;
    }

    public int getMatchChangePrivateCallTimes(){
        // The default of 30 applies when matchChangePrivateCallTimes is unset or non-numeric.
        return parseInt(matchChangePrivateCallTimes, 30);
    }

    public boolean isMomentsPostVerifySensitive() {
        // True only for exactly 1. Unset means no verification flag.
        return parseInt(momentsPostVerifySensitive, 0)==1;
    }

    /**
     * 返回多语言的引导配置
     *
     * @param language 当前app语言
     * @return 返回如下  first:是否有配置；second：文案
     */
    public Pair<Boolean, String> getDiscoverMarqueeConfig(String language) {
        // One try block covers the switch parse, the JSON parse and the lookups, so any failure
        // inside ends at the shared (false, null) return.
        try {
            // The marquee is disabled unless discoverPageMarquee parses to 1. In that case the
            // JSON text is never parsed.
            boolean enable = parseInt(discoverPageMarquee, 0) == 1;
            // Skips parsing when the language list is null or "", which also yields (false, null).
            if (enable && !TextUtils.isEmpty(discoverPageMarqueeLanguage)) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type at runtime. Gson
                // can then build DiscoverMarquee objects, filling their private language and
                // content fields by name.
                ArrayList<DiscoverMarquee> discoverMarqueeList = gson.fromJson(discoverPageMarqueeLanguage, new TypeToken<ArrayList<DiscoverMarquee>>() {

                }.getType());

                // Builds a language-to-text index. If two items share a language, the later one
                // wins, because put overwrites: [{"en","A"},{"en","B"}] maps "en" to "B".
                HashMap<String, String> markMap = new HashMap<>();
                for (DiscoverMarquee item : discoverMarqueeList) {
                    markMap.put(item.language, item.content);
                }
                // An exact key match takes priority, with "en" as the only fallback. For language
                // "fr" and entries "en" and "es", the result is (true, the "en" text). With
                // entries "de" and "es" only, neither branch runs and the method returns (false,
                // null) even though the switch is on.
                if (markMap.containsKey(language)) {
                    // The second element can be null even though the first is true, if the
                    // matching item had no content.
                    return new Pair<>(true, markMap.get(language));
                } else if (markMap.containsKey("en")) {
                    return new Pair<>(true, markMap.get("en"));
                }
            }
        } catch (Exception e) {
            // Malformed JSON or any other exception in the block is logged here and not rethrown,
            // and the method then returns (false, null).
            LogUtil.e(e);
        }
        return new Pair<>(false, null);
    }

    public void setAbTestGenderGuide(String abTestGenderGuide) {
        this.abTestGenderGuide = abTestGenderGuide;
    }

    public void setAbTestVideoProfile(String abTestVideoProfile) {
        this.abTestVideoProfile = abTestVideoProfile;
    }

    public int getAbTestGif() {
        // Reads discoveryButtonAnimation. The matching setter is setAbTestGif further down, not a
        // setter named after the field.
        return parseInt(discoveryButtonAnimation, 0);
    }

    public void setMatchAdType(String matchAdType) {
        this.matchAdType = matchAdType;
    }

    public int getMatchAdType() {
        // Defaults to 1, unlike the neighbouring A/B getters that default to 0.
        return parseInt(matchAdType, 1);
    }

    public int getAbTestGenderGuide() {
        return parseInt(abTestGenderGuide, 0);
    }

    public void setBigStorePageDisplayTest(String bigStorePageDisplayTest) {
        this.bigStorePageDisplayTest = bigStorePageDisplayTest;
    }

    public int getBigStorePageDisplayTest() {
        // Both store-page test getters default to 1 when unset or unparseable.
        return parseInt(bigStorePageDisplayTest, 1);
    }

    public void setSmallStorePageDisplayTest(String smallStorePageDisplayTest) {
        this.smallStorePageDisplayTest = smallStorePageDisplayTest;
    }

    public int getSmallStorePageDisplayTest() {
        return parseInt(smallStorePageDisplayTest, 1);
    }

    public void setOfferStyleTest(String offerStyleTest) {
        this.offerStyleTest = offerStyleTest;
    }

    public String getOfferStyleTest() {
        return offerStyleTest;
    }

    public void setGenderGuidePopupStyle(String genderGuidePopupStyle) {
        this.genderGuidePopupStyle = genderGuidePopupStyle;
    }

    public int getGenderGuidePopupStyle() {
        return parseInt(genderGuidePopupStyle, 0);
    }

    public void setGenderGuideReminderInterval(String genderGuideReminderInterval) {
        this.genderGuideReminderInterval = genderGuideReminderInterval;
    }

    public int getGenderGuideReminderInterval() {
        return parseInt(genderGuideReminderInterval, 0);
    }

    public void setGenderSelectionDailyReminderTimes(String genderSelectionDailyReminderTimes) {
        this.genderSelectionDailyReminderTimes = genderSelectionDailyReminderTimes;
    }

    public int getGenderSelectionDailyReminderTimes() {
        return parseInt(genderSelectionDailyReminderTimes, 0);
    }

    public void setNumberOfGenderLeadMatches(String numberOfGenderLeadMatches) {
        this.numberOfGenderLeadMatches = numberOfGenderLeadMatches;
    }

    public int getNumberOfGenderLeadMatches() {
        return parseInt(numberOfGenderLeadMatches, 0);
    }

    public void setTriggerGenderSceneSelection(String triggerGenderSceneSelection) {
        this.triggerGenderSceneSelection = triggerGenderSceneSelection;
    }

    public String getTriggerGenderSceneSelection() {
        return triggerGenderSceneSelection;
    }

    public void setSimulateCallRingTime(String simulateCallRingTime) {
        this.simulateCallRingTime = simulateCallRingTime;
    }

    public String getSimulateCallRingTime() {
        return simulateCallRingTime;
    }

    public String getFieryVideosStatusSwitch() {
        return fieryVideosStatusSwitch;
    }

    public void setFieryVideosStatusSwitch(String fieryVideosStatusSwitch) {
        this.fieryVideosStatusSwitch = fieryVideosStatusSwitch;
    }

    public String getFieryVideosPricePopUp() {
        return fieryVideosPricePopUp;
    }

    public void setFieryVideosPricePopUp(String fieryVideosPricePopUp) {
        this.fieryVideosPricePopUp = fieryVideosPricePopUp;
    }

    public String getRandomMatchExitDialogFlag() {
        return randomMatchExitDialogFlag;
    }

    public void setRandomMatchExitDialogFlag(String randomMatchExitDialogFlag) {
        this.randomMatchExitDialogFlag = randomMatchExitDialogFlag;
    }

    public String getFairyBoardLocation() {
        return fairyBoardLocation;
    }

    public void setFairyBoardLocation(String fairyBoardLocation) {
        this.fairyBoardLocation = fairyBoardLocation;
    }

    public String getFairyBoardLanguageTab() {
        return fairyBoardLanguageTab;
    }

    public void setFairyBoardLanguageTab(String fairyBoardLanguageTab) {
        this.fairyBoardLanguageTab = fairyBoardLanguageTab;
    }

    public int getFairyBoardStyle() {
        // Parsed style number, 0 when unset.
        return parseInt(fairyBoardStyle, 0);
    }

    public void setFairyBoardStyle(String fairyBoardStyle) {
        this.fairyBoardStyle = fairyBoardStyle;
    }

    public void setFairyBoardItemAction(String fairyBoardItemAction) {
        this.fairyBoardItemAction = fairyBoardItemAction;
    }

    public int getFairyBoardItemAction() {
        return parseInt(fairyBoardItemAction, 0);
    }

    public int getFairyBoardShopStyle() {
        return parseInt(fairyBoardShopStyle, 0);
    }

    public void setFairyBoardShopStyle(String fairyBoardShopStyle) {
        this.fairyBoardShopStyle = fairyBoardShopStyle;
    }

    public String getFairyBoardCover() {
        return fairyBoardCover;
    }

    public void setFairyBoardCover(String fairyBoardCover) {
        this.fairyBoardCover = fairyBoardCover;
    }

    public String getVideoPlayRange() {
        return videoPlayRange;
    }

    public String getHeartPlayRange() {
        return heartPlayRange;
    }

    public void setHeartPlayRange(String heartPlayRange) {
        this.heartPlayRange = heartPlayRange;
    }

    public void setVideoPlayRange(String videoPlayRange) {
        this.videoPlayRange = videoPlayRange;
    }

    public int getHeartImitateCallChance() {
        // Falls back to 100 rather than 0. For example, unset returns 100 and "40" returns 40.
        return parseInt(heartImitateCallChance, 100);
    }

    public void setHeartImitateCallChance(String heartImitateCallChance) {
        this.heartImitateCallChance = heartImitateCallChance;
    }

    public int getLiveAddFriendInsertIM() {
        return parseInt(liveAddFriendInsertIM, 0);
    }

    public void setLiveAddFriendInsertIM(String liveAddFriendInsertIM) {
        this.liveAddFriendInsertIM = liveAddFriendInsertIM;
    }

    public String getMessageSendLimitCount() {
        return messageSendLimitCount;
    }

    public void setMessageSendLimitCount(String messageSendLimitCount) {
        this.messageSendLimitCount = messageSendLimitCount;
    }

    public String getMessageSendLimitType() {
        return messageSendLimitType;
    }

    public void setMessageSendLimitType(String messageSendLimitType) {
        this.messageSendLimitType = messageSendLimitType;
    }

    public String getStartAppToLoadGiftResource() {
        return startAppToLoadGiftResource;
    }

    public void setStartAppToLoadGiftResource(String startAppToLoadGiftResource) {
        this.startAppToLoadGiftResource = startAppToLoadGiftResource;
    }

    public void setRandomMatchFreezeTime(String randomMatchFreezeTime) {
        this.randomMatchFreezeTime = randomMatchFreezeTime;
    }

    public int getRandomMatchFreezeTime() {
        // Parsed on read, 0 when unset or non-numeric.
        return parseInt(randomMatchFreezeTime, 0);
    }

    public String getIncentiveSwitchInMatch() {
        return incentiveSwitchInMatch;
    }

    public void setIncentiveSwitchInMatch(String incentiveSwitchInMatch) {
        this.incentiveSwitchInMatch = incentiveSwitchInMatch;
    }

    public void setIncentiveCountdownDuringMatch(String incentiveCountdownDuringMatch) {
        this.incentiveCountdownDuringMatch = incentiveCountdownDuringMatch;
    }

    public String getIncentiveCountdownDuringMatch() {
        return incentiveCountdownDuringMatch;
    }

    public void setProbabilityIncentiveAdvertisingMatching(String probabilityIncentiveAdvertisingMatching) {
        this.probabilityIncentiveAdvertisingMatching = probabilityIncentiveAdvertisingMatching;
    }

    public String getProbabilityIncentiveAdvertisingMatching() {
        return probabilityIncentiveAdvertisingMatching;
    }

    public String getNumberConsecutiveMatches() {
        return numberConsecutiveMatches;
    }

    public void setNumberConsecutiveMatches(String numberConsecutiveMatches) {
        this.numberConsecutiveMatches = numberConsecutiveMatches;
    }

    public void setMatchingAdvertisingRewardsCoins(String matchingAdvertisingRewardsCoins) {
        this.matchingAdvertisingRewardsCoins = matchingAdvertisingRewardsCoins;
    }

    public String getMatchingAdvertisingRewardsCoins() {
        return matchingAdvertisingRewardsCoins;
    }

    public void setMatchNumberRewardedExposures(String matchNumberRewardedExposures) {
        this.matchNumberRewardedExposures = matchNumberRewardedExposures;
    }

    public String getMatchNumberRewardedExposures() {
        return matchNumberRewardedExposures;
    }

    public void setWhetherMatchInventoryPreloaded(String whetherMatchInventoryPreloaded) {
        this.whetherMatchInventoryPreloaded = whetherMatchInventoryPreloaded;
    }

    public String getWhetherMatchInventoryPreloaded() {
        return whetherMatchInventoryPreloaded;
    }

    public String getFyberSwitchConfiguration() {
        return fyberSwitchConfiguration;
    }

    public void setFyberSwitchConfiguration(String fyberSwitchConfiguration) {
        this.fyberSwitchConfiguration = fyberSwitchConfiguration;
    }

    public void setFyberTriggerScene(String fyberTriggerScene) {
        this.fyberTriggerScene = fyberTriggerScene;
    }

    public String getFyberTriggerScene() {
        return fyberTriggerScene;
    }

    public void setWhetherTheButtonDisplayed(String whetherTheButtonDisplayed) {
        this.whetherTheButtonDisplayed = whetherTheButtonDisplayed;
    }

    public String getWhetherTheButtonDisplayed() {
        return whetherTheButtonDisplayed;
    }

    public void setMatchFriendTime(String matchFriendTime) {
        this.matchFriendTime = matchFriendTime;
    }

    public String getMatchFriendTime() {
        return matchFriendTime;
    }

    public void setMatchNoFriendTime(String matchNoFriendTime) {
        this.matchNoFriendTime = matchNoFriendTime;
    }

    public String getMatchNoFriendTime() {
        return matchNoFriendTime;
    }

    public void setAbtestSpeedDating(String abTestSpeedDating) {
        // The accessor names use a lowercase "t" in Abtest, while the field is abTestSpeedDating.
        this.abTestSpeedDating = abTestSpeedDating;
    }

    public String getAbtestSpeedDating() {
        return abTestSpeedDating;
    }

    public String getAbTestYumyGenderSelectionPopup() {
        return abTestYumyGenderSelectionPopup;
    }

    public void setAbTestYumyGenderSelectionPopup(String abTestYumyGenderSelectionPopup) {
        this.abTestYumyGenderSelectionPopup = abTestYumyGenderSelectionPopup;
    }

    public void setNotificationPopupReminder(String notificationPopupReminder) {
        this.notificationPopupReminder = notificationPopupReminder;
    }

    public int getNotificationPopupReminder() {
        // The setter stores text and this getter parses it, giving 0 for anything unparseable.
        return parseInt(notificationPopupReminder, 0);
    }

    public void setAutoCallToShowHungTime(String autoCallToShowHungTime) {
        this.autoCallToShowHungTime = autoCallToShowHungTime;
    }

    public String getAutoCallToShowHungTime() {
        return autoCallToShowHungTime;
    }

    public boolean isBackgroundCallSound() {
        // True only when the value parses to 1. The default is off.
        return parseInt(backgroundCallSound, 0)==1;
    }

    public boolean isProfileShowStory() {
        // Defaults to true. Only a parsed value other than 1 hides it.
        return parseInt(profileShowStory, 1)==1;
    }

    public boolean isUsersAllowedSendGifts() {
        // Same pattern: on unless the value parses to something other than 1.
        return parseInt(usersAllowedSendGifts, 1)==1;
    }

    public int getStrategyVideoCountdown() {
        // The default is 5. The dialog countdown below uses 15.
        return parseInt(strategyVideoCountdown, 5);
    }

    public int getStrategyDialogCountdown() {
        return parseInt(strategyDialogCountdown, 15);
    }

    public void setCardSlidingLimit(String cardSlidingLimit) {
        this.cardSlidingLimit = cardSlidingLimit;
    }

    public int getCardSlidingLimit() {
        // The limit falls back to 50 when unset or non-numeric.
        return parseInt(cardSlidingLimit, 50);
    }

    public boolean isFaceDetectEnable() {
        // True only when the value parses to 1.
        return parseInt(faceDetectEnable,0) == 1;
    }

    public String getFaceDetectScene() {
        return faceDetectScene;
    }

    public boolean isStrategyEnable() {
        // Reads the field named strategyVideoSwtich, true only for 1.
        return parseInt(strategyVideoSwtich,0) == 1;
    }

    public int getStrategyVideoRepeatCount() {
        // Repeat count with a default of 3.
        return parseInt(strategyVideoRepeatCount, 3);
    }

    public int getImitateWaitingContentSwitch() {
        return parseInt(imitateWaitingContentSwitch, 0);
    }

    public int getImitateLivingCountDownSwitch() {
        return parseInt(imitateLivingCountDownSwitch, 0);
    }

    public int getImitateLivingCountDownTime() {
        // Countdown with a default of 15 when unset.
        return parseInt(imitateLivingCountDownTime, 15);
    }

    public int getNoFaceDetectCountDown() {
        return parseInt(noFaceDetectCountDown, 0);
    }

    /**
     * Returns 1 when unset, not 0.
     */
    public int getWaitingStreamPlayTime() { return parseInt(waitingStreamPlayTime, 1); }

    public void setAbTestGif(String discoveryButtonAnimation) {
        // Writes discoveryButtonAnimation, the field getAbTestGif reads.
        this.discoveryButtonAnimation = discoveryButtonAnimation;
    }

    public String getReceiveCoinsTest() {
        return receiveCoinsTest;
    }

    public void setReceiveCoinsTest(String receiveCoinsTest) {
        this.receiveCoinsTest = receiveCoinsTest;
    }

    public String getReceiveCoinsRVTest() {
        return receiveCoinsRVTest;
    }

    public void setReceiveCoinsRVTest(String receiveCoinsRVTest) {
        this.receiveCoinsRVTest = receiveCoinsRVTest;
    }

    public boolean isUserFirstGuideEnable() {
        return parseInt(userFirstGuideEnable, 0) == 1;
    }

    public boolean isUserFirstGuideSkipEnable() {
        return parseInt(userFirstGuideSkipEnable, 0) == 1;
    }

    public String getGiftBubbleLogo() {
        return giftBubbleLogo;
    }

    public boolean isDiscoverJumpProfile(){
        // Both discover checks are true only for exactly 1.
        return parseInt(discoverJumpProfile, 0) == 1;
    }

    public boolean isDiscoverWhetherGames(){
        return parseInt(discoverWhetherGames, 0) == 1;
    }

    public int getGiftGuideTime() {
        return parseInt(giftGuideTime, 0);
    }

    public String getGiftGuidelanguage() {
        return giftGuidelanguage;
    }

    public String getGiftGuideTriggerScene() {
        return giftGuideTriggerScene;
    }

    public String getDiscoverGreedyBabyUrl() {
        return discoverGreedyBabyUrl;
    }

    public String getVipConfiguration() {
        return vipConfiguration;
    }

    public String getDiscoverClickBehavior() {
        return discoverClickBehavior;
    }

    public String getDiscoverGamesOrder() {
        return discoverGamesOrder;
    }

    public int getNearbyShowDistance() {
        return parseInt(nearbyShowDistance, 0);
    }

    public int getDiscountStyleFrom() {
        return parseInt(discountStyleFrom, 0);
    }

    public int getVipAdsEntrySwitch() {
        return parseInt(vipAdsEntrySwitch, 0);
    }

    public int getVipAdsEntryCount() {
        return parseInt(vipAdsEntryCount, 0);
    }

    public int getVipAdsDialogSwitch() {
        return parseInt(vipAdsDialogSwitch, 0);
    }

    public int getVipAdsDialogCount() {
        return parseInt(vipAdsDialogCount, 0);
    }

    public int getVipAdsAutoPlaySwitch() {
        return parseInt(vipAdsAutoPlaySwitch, 0);
    }

    public int getVipAdsAutoPlayTime() {
        return parseInt(vipAdsAutoPlayTime, 0);
    }

    public int getVipAdsDelaySkipSwitch() {
        return parseInt(vipAdsDelaySkipSwitch, 0);
    }

    public int getVipAdsDelaySkipTime() {
        return parseInt(vipAdsDelaySkipTime, 0);
    }

    public String getDiscoveTabShow() {
        return discoveTabShow;
    }

    public void setDiscoveTabShow(String discoveTabShow) {
        this.discoveTabShow = discoveTabShow;
    }

    public boolean isVisitorOpen() {
      // True only when visitorSwitch parses to 1.
      return parseInt(visitorSwitch, 0)==1;
    }
    public int getVisitorNotifyLimit() {
        return parseInt(visitorNotifyLimit, 0);
    }

    public int getVisitorNotifyTime() {
        // Multiplies the parsed number by 60 000, so "5" returns 300000 and unset returns 0.
        return parseInt(visitorNotifyTime, 0)*60*1000;
    }


    public int getCardNOLikeAddFriends() {
        return parseInt(cardNOLikeAddFriends, 0);
    }

    public boolean isVideoSystemWarningEnable(String scene) {
        // Returns true when no config is set. Otherwise it returns false if the scene text occurs
        // anywhere in the raw string: with "call,match", scene "match" gives false and scene
        // "chat" gives true.
        return disableVideoSceneSystemWarnings == null || !disableVideoSceneSystemWarnings.contains(scene);
    }

    public boolean isHomepageDisplayRecharge() {
        return parseInt(homepageDisplayRecharge, 0) == 1;
    }

    public boolean isNotifyGuideEnableInScene(int scene) {
        // Null or empty config always gives false. Matching is a plain substring test, so with
        // "3,12" the scenes 3, 1 and 2 all return true.
        return !TextUtils.isEmpty(notifyGuideSceneConfig) && notifyGuideSceneConfig.contains(String.valueOf(scene));
    }

    public int getNotifyDialogGuideCount() {
        return parseInt(notifyDialogGuideCount, 0);
    }

    public int getNotifyDialogGuideFreezeCount() {
        return parseInt(notifyDialogGuideFreezeCount, 0);
    }

    public int getCheckBannerCloseStatus() {
        return parseInt(checkBannerCloseStatus, 0);
    }

    public boolean isImitateVideoCallEnd() {
        return parseInt(imitateVideoCallEnd, 0)==1;
    }

    public int getDeleteAccountSwitch() {
        return parseInt(deleteAccountSwitch, 0);
    }

    public boolean isBackgroundRingingReceived() {
        // The default is 1, so this is true unless the value parses to something else.
        return parseInt(backgroundRingingReceived, 1) == 1;
    }

    public boolean isVideoDetailProfileEnable() {
        // Reads abTestVideoProfile and is true only for exactly 1.
        return parseInt(abTestVideoProfile, 0)==1;
    }

    public int getAfterStoreImpressions() {
        // The impression count defaults to 3.
        return parseInt(afterStoreImpressions, 3);
    }

    public int getSelectionInsufficientBalance() {
        return parseInt(selectionInsufficientBalance, 0);
    }

    public int getNearbySayHiStyle() {
        // The four say-hi and call style getters all default to 1.
        return parseInt(nearbySayHiStyle, 1);
    }

    public int getNearbyCallStyle() {
        return parseInt(nearbyCallStyle, 1);
    }

    public int getProfileSayHiStyle() {
        return parseInt(profileSayHiStyle, 1);
    }

    public int getProfileCallStyle() {
        return parseInt(profileCallStyle, 1);
    }

    public String getConversationEmptyGuideDeepLink() {
        return conversationEmptyGuideDeepLink;
    }

    public boolean isConversationEmptyGuideEnable() {
        return parseInt(conversationEmptyGuideEnable, 0) == 1;
    }

    public boolean isPhoneTypeDisplay() {
        return parseInt(phoneTypeDisplay, 0)==1;
    }

    public String getPcTransferType() {
        // Returns PCphoneTypeConfiguration unparsed.
        return PCphoneTypeConfiguration;
    }

    public int getCoinSwitch() {
        return parseInt(coinSwitch, 0);
    }

    public boolean isHomeControl() {
        return parseInt(homeControl,0)==1;
    }

    public int getGiftPanelInteraction() {
        return parseInt(giftPanelInteraction, 0);
    }

    public String getVideoAddFriendScene() {
        return videoAddFriendScene;
    }

    public int getNoVipInputStyle() {
        return parseInt(noVipInputStyle, 0);
    }

    public String getVipSwitch() {
        return vipSwitch;
    }

    public int getOpenScreenTimeSetting(){
        // The time setting defaults to 2 when unset.
        return parseInt(openScreenTimeSetting, 2);
    }

    public int getCardFeatureType() {
        return parseInt(cardFeatureType, 0);
    }

    public int getCardMediaType() {
        return parseInt(cardMediaType, 0);
    }

    public String getCardSwitch() {
        return cardSwitch;
    }

    public int getProfileShowCountry() {
        return parseInt(profileShowCountry, 0);
    }

    /**
     * The single conversion point for every numeric getter. It never throws: the default comes
     * back for null, "", or text Integer.parseInt rejects.
     */
    private static int parseInt(String value, int defValue) {
        try{
            // TextUtils.isEmpty treats both null and "" as empty, so neither reaches
            // Integer.parseInt.
            if (!TextUtils.isEmpty(value)) {
                // Accepts an optional sign and decimal digits only. "-1" gives -1 and "+7" gives
                // 7, while " 7", "7.0" and values beyond int range throw and fall to the default.
                return Integer.parseInt(value);
            } else {
                return defValue;
            }
        }catch (Exception e){
            // Logged at debug level rather than rethrown, so a bad config value appears only in
            // logs while the caller gets the default.
            LogUtil.d(e);
        }
        return defValue;
    }

    public boolean isVideoDetailReport() {
        // True when unset, since the default is 1.
        return parseInt(videoDetailReport, 1)==1;
    }

    public String getRechargeDuringCall(){
        return rechargeDuringCall;
    }

    public boolean getRechargeSwitchDuringCall(){
        // Despite the get prefix this returns a boolean, true only when rechargeSwitchDuringCall
        // parses to 1.
        return parseInt(rechargeSwitchDuringCall, 0)==1;
    }

    /**
     * One element of the JSON array parsed in getDiscoverMarqueeConfig. The outer class reads its
     * private fields directly, so the accessors here are not used on that path.
     */
    public static class DiscoverMarquee implements Serializable {
        private String language;
        private String content;

        public String getContent() {
            return content;
        }

        public String getLanguage() {
            return language;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        @Override
        public String toString() {
            return "DiscoverMarquee{" +
                    "language='" + language + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }


    /**
     * A duration plus a language-to-text map. The constructor sets only the duration, so content
     * stays null until setContent is called, and getGuideMessage then returns the resource string.
     */
    public static class FriendGuide implements Serializable {
        private int duration;

        private HashMap<String, String> content;

        public FriendGuide(int duration) {
            this.duration = duration;
        }

        public int getDuration() {
            return duration;
        }

        public HashMap<String, String> getContent() {
            return content;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setContent(HashMap<String, String> content) {
            this.content = content;
        }

        /**
         * Uses the context only in the null-content case. When a map exists, the string resource
         * is never consulted.
         */
        public String getGuideMessage(@NonNull Context context){
            if (content != null) {
                String language = LocaleUtil.getAppLanguage();
                // The key is whatever LocaleUtil.getAppLanguage returns, and it must match the map
                // keys exactly.
                if (content.containsKey(language)) {
                    return content.get(language);
                } else  {
                    // If the map has neither the app language nor "en", HashMap.get returns null
                    // and so does this method. The tips resource is not used as a fallback here.
                    return content.get("en");
                }
            }
           return context.getString(R.string.tips);
        }

        @Override
        public String toString() {
            return "FriendGuide{" +
                    "duration=" + duration +
                    ", content=" + content +
                    '}';
        }
    }


    /**
     * Prints the fields from vipKeepWindow through openScreenType, plus five heartbeat fields. The
     * heartbeat values are printed without quotes, so a null appears as a bare null.
     */
    @Override
    public String toString() {
        return "UserConfigResponse{" +
                "vipKeepWindow='" + vipKeepWindow + '\'' +
                ", vipDayPriceNotice='" + vipDayPriceNotice + '\'' +
                ", dailyMatchesHelp='" + dailyMatchesHelp + '\'' +
                ", newSwitch='" + newSwitch + '\'' +
                ", godnessSwitch='" + godnessSwitch + '\'' +
                ", hotSwitch='" + hotSwitch + '\'' +
                ", discoverSwitch1='" + discoverSwitch1 + '\'' +
                ", chargeActiveType='" + chargeActiveType + '\'' +
                ", liveFriendGuide='" + liveFriendGuide + '\'' +
                ", callNotification='" + callNotification + '\'' +
                ", testUsers='" + testUsers + '\'' +
                ", payButtonVisibility='" + payButtonVisibility + '\'' +
                ", videoMatchCount='" + videoMatchCount + '\'' +
                ", experiment='" + experiment + '\'' +
                ", matchTimesRefreshAds='" + matchTimesRefreshAds + '\'' +
                ", heartLikeGuideDuration='" + heartLikeGuideDuration + '\'' +
                ", discountItemPosition='" + discountItemPosition + '\'' +
                ", abTestButton='" + abTestButton + '\'' +
                ", abTestVideoProfile='" + abTestVideoProfile + '\'' +
                ", discoveryButtonAnimation='" + discoveryButtonAnimation + '\'' +
                ", matchAdType='" + matchAdType + '\'' +
                ", abTestGenderGuide='" + abTestGenderGuide + '\'' +
                ", bigStorePageDisplayTest='" + bigStorePageDisplayTest + '\'' +
                ", smallStorePageDisplayTest='" + smallStorePageDisplayTest + '\'' +
                ", offerStyleTest='" + offerStyleTest + '\'' +
                ", genderGuidePopupStyle='" + genderGuidePopupStyle + '\'' +
                ", genderGuideReminderInterval='" + genderGuideReminderInterval + '\'' +
                ", genderSelectionDailyReminderTimes='" + genderSelectionDailyReminderTimes + '\'' +
                ", numberOfGenderLeadMatches='" + numberOfGenderLeadMatches + '\'' +
                ", triggerGenderSceneSelection='" + triggerGenderSceneSelection + '\'' +
                ", simulateCallRingTime='" + simulateCallRingTime + '\'' +
                ", fieryVideosStatusSwitch='" + fieryVideosStatusSwitch + '\'' +
                ", fieryVideosPricePopUp='" + fieryVideosPricePopUp + '\'' +
                ", randomMatchExitDialogFlag='" + randomMatchExitDialogFlag + '\'' +
                ", fairyBoardLocation='" + fairyBoardLocation + '\'' +
                ", fairyBoardLanguageTab='" + fairyBoardLanguageTab + '\'' +
                ", fairyBoardStyle='" + fairyBoardStyle + '\'' +
                ", fairyBoardItemAction='" + fairyBoardItemAction + '\'' +
                ", fairyBoardShopStyle='" + fairyBoardShopStyle + '\'' +
                ", fairyBoardCover='" + fairyBoardCover + '\'' +
                ", videoPlayRange='" + videoPlayRange + '\'' +
                ", heartPlayRange='" + heartPlayRange + '\'' +
                ", heartImitateCallChance='" + heartImitateCallChance + '\'' +
                ", liveAddFriendInsertIM='" + liveAddFriendInsertIM + '\'' +
                ", messageSendLimitCount='" + messageSendLimitCount + '\'' +
                ", messageSendLimitType='" + messageSendLimitType + '\'' +
                ", startAppToLoadGiftResource='" + startAppToLoadGiftResource + '\'' +
                ", randomMatchFreezeTime='" + randomMatchFreezeTime + '\'' +
                ", incentiveSwitchInMatch='" + incentiveSwitchInMatch + '\'' +
                ", incentiveCountdownDuringMatch='" + incentiveCountdownDuringMatch + '\'' +
                ", probabilityIncentiveAdvertisingMatching='" + probabilityIncentiveAdvertisingMatching + '\'' +
                ", numberConsecutiveMatches='" + numberConsecutiveMatches + '\'' +
                ", matchingAdvertisingRewardsCoins='" + matchingAdvertisingRewardsCoins + '\'' +
                ", matchNumberRewardedExposures='" + matchNumberRewardedExposures + '\'' +
                ", whetherMatchInventoryPreloaded='" + whetherMatchInventoryPreloaded + '\'' +
                ", fyberSwitchConfiguration='" + fyberSwitchConfiguration + '\'' +
                ", fyberTriggerScene='" + fyberTriggerScene + '\'' +
                ", whetherTheButtonDisplayed='" + whetherTheButtonDisplayed + '\'' +
                ", matchFriendTime='" + matchFriendTime + '\'' +
                ", matchNoFriendTime='" + matchNoFriendTime + '\'' +
                ", abTestYumyGenderSelectionPopup='" + abTestYumyGenderSelectionPopup + '\'' +
                ", abTestSpeedDating='" + abTestSpeedDating + '\'' +
                ", notificationPopupReminder='" + notificationPopupReminder + '\'' +
                ", autoCallToShowHungTime='" + autoCallToShowHungTime + '\'' +
                ", abTestDiscoverPage='" + abTestDiscoverPage1 + '\'' +
                ", useOrganicAvatar='" + useOrganicAvatar + '\'' +
                ", discoverVideoCover='" + discoverVideoCover1 + '\'' +
                ", backgroundCallSound='" + backgroundCallSound + '\'' +
                ", functionPriorityDisplaySwitch='" + functionPriorityDisplaySwitch + '\'' +
                ", functionPriorityDisplay='" + functionPriorityDisplay + '\'' +
                ", advertisingSwitch='" + advertisingSwitch + '\'' +
                ", countdownTime='" + countdownTime + '\'' +
                ", openScreenDisplayStyle='" + openScreenDisplayStyle + '\'' +
                ", openScreenType='" + openScreenType + '\'' +
                ", heartbeatButtonDisplay=" + heartbeatButtonDisplay +
                ", heartbeatMatchLimitSwitch=" + heartbeatMatchLimitSwitch +
                ", heartbeatMatchDailyViews=" + heartbeatMatchDailyViews +
                ", heartbeatMatchTimeConfiguration=" + heartbeatMatchTimeConfiguration +
                ", heartbeatMatchGuide=" + heartbeatMatchGuide +
                '}';
    }


    public int getImQuestionStyle() {
        // The question style falls back to 1.
        return parseInt(imQuestionStyle,1);
    }
    public String getVipBannerDisplay() {
        return vipBannerDisplay;
    }
    public void setVipBannerDisplay(String vipBannerDisplay) {
        this.vipBannerDisplay = vipBannerDisplay;
    }

    public int getSayHiCallDialogStyle(){
        return parseInt(sayHiCallDialogStyle, 0);
    }

    public int getMaximumTranslationLimit() {
        // The limit falls back to 100 when unset or unparseable.
        return parseInt(maximumTranslationLimit, 100);
    }

    public void setMaximumTranslationLimit(String maximumTranslationLimit) {
        this.maximumTranslationLimit = maximumTranslationLimit;
    }



    @Deprecated
    public int getProfileShowContact() {
        return 0;
    }

    public void setGiftGuideSwitch(String giftGuideSwitch) {
        this.giftGuideSwitch = giftGuideSwitch;
    }

    public void setGiftGuideTime(String giftGuideTime) {
        this.giftGuideTime = giftGuideTime;
    }

    public void setGiftGuidelanguage(String giftGuidelanguage) {
        this.giftGuidelanguage = giftGuidelanguage;
    }

    public void setGiftGuideTriggerScene(String giftGuideTriggerScene) {
        this.giftGuideTriggerScene = giftGuideTriggerScene;
    }

    public int getBingingEmailGoldAward() {
        // The award amount is parsed on read, 0 when unset.
        return parseInt(bingingEmailGoldAward, 0);
    }

    public String getDiscountDialogShowConfig() {
        return discountDialogShowConfig;
    }

    public int getDiscoveryDisplayData() {
        return parseInt(discoveryDisplayData, 0);
    }

    public int getExternalGiftsDisplayed() {
        return parseInt(externalGiftsDisplayed, 0);
    }

    public int getFeedAdStyle() {
        return parseInt(feedAdStyle, 1);
    }

    public int getHomeStoreStyle() {
        return parseInt(homeStoreStyleTest, 0);
    }

    public String getInvitationCodeEnable() {
        return invitationCodeEnable;
    }

    public int getMatchAnchorCount() {
        // Reads matchAnchorNumber with a default of 3.
        return parseInt(matchAnchorNumber, 3);
    }

    public int getMomentsDefaultOption() {
        // Both moments option getters default to -1, so unset can be told apart from option 0.
        return parseInt(momentsDefaultOption, -1);
    }

    public int getMomentsDisplayPosition() {
        return parseInt(momentsDisplayPosition, 0);
    }

    public int getMomentsMultiOption() {
        return parseInt(momentsMultiOption, -1);
    }

    public int getMomentsPostSwitch() {
        return parseInt(momentsPostSwitch, 0);
    }

    public String getMomentsShowOption() {
        return momentsShowOption;
    }

    public int getMomentsSwitch() {
        return parseInt(momentsSwitch, 0);
    }

    public int getNearbyActionStyle() {
        return parseInt(nearbyActionStyle, 0);
    }

    public String getOfferStyleUrl() {
        return offerStyleUrl;
    }

    public int getPcCallWaitingTimes() {
        return parseInt(pcCallWaitingTimes, 0);
    }

    public int getPcRecommendedQuantity() {
        return parseInt(pcRecommendedQuantity, 0);
    }

    public int getPcTransferCountdown() {
        return parseInt(pcTransferCountdown, 0);
    }

    // seconds from config, returned in milliseconds
    public int getPrivateCallHangCountdown() {
        // For example, "8" returns 8000, and unset returns 0.
        return parseInt(privateCallHangCountdown, 0) * 1000;
    }

    public int getPrivilegeChatSkin() {
        // The 9999 default is shared by all four privilege getters, whatever the key.
        return parseInt(closeFriendPrivilegeChatSkin, 9999);
    }

    public int getPrivilegeIdentification() {
        return parseInt(closeFriendPrivilegeIdentification, 9999);
    }

    public int getPrivilegeRearCamera() {
        return parseInt(closeFriendPrivilegeRearCamera, 9999);
    }

    public int getPrivilegeVehicle() {
        return parseInt(closeFriendPrivilegeVehicle, 9999);
    }

    public String getProfileContactOrder() {
        // Substitutes the text "0" for null or empty. Other values are returned unparsed, so
        // "2,1,0" comes back as is.
        return !TextUtils.isEmpty(profileContactOrder) ? profileContactOrder : "0";
    }

    public int getProfileShowDistance() {
        return parseInt(profileShowDistance, 0);
    }

    public String getRankListImg() {
        return rankListImg;
    }

    public int getRankStyle() {
        return parseInt(rankStyle, 1);
    }

    public int getRankSwitch() {
        return parseInt(rankSwitch, 0);
    }

    public String getShopItemPayChannel() {
        return shopItemPayChannel;
    }

    public int getTriggerLimitDiscountTime() {
        return parseInt(triggerLimitDiscountTime, 0);
    }

    public int getTypingStyle() {
        return parseInt(typingStyle, 0);
    }

    public String getVipDayPriceNotice() {
        return vipDayPriceNotice;
    }

    public String getVipKeepWindow() {
        return vipKeepWindow;
    }

    public String getVipSelectPosition() {
        return vipSelectPosition;
    }

    public String getVipStoreConfiguration() {
        return vipStoreConfiguration;
    }

    public String getVipStoreDisplayed() {
        return vipStoreDisplayed;
    }

    public boolean isAutoTranslate() {
        // True only for exactly 1. Unset means off.
        return parseInt(whetherAutomaticallyTranslate, 0) == 1;
    }

    public boolean isFilterSensitiveWord() {
        // Uses != 0, so any non-zero number counts as on, for example "2". Unset or unparseable
        // text defaults to 1 and is also on.
        return parseInt(filterSensitiveWord, 1) != 0;
    }

    public boolean isHeartbeatMatchShow() {
        // Reads heartbeatMatchHidden. It is true when unset, or when the value parses to 1.
        return parseInt(heartbeatMatchHidden, 1) == 1;
    }

    public boolean isHomeStoreDiamondAnimator() {
        // The animator is on by default and off only when the value parses to something other than
        // 1.
        return parseInt(homeStoreDiamondAnimator, 1) == 1;
    }

    public boolean isInterceptNativeAd() {
        // Inverted: interception is reported for "0" and for unset text. Only a parsed non-zero
        // value, such as "1", turns it off.
        return parseInt(nativeAdSwitch, 0) == 0;
    }

    public boolean isMomentsProfile() {
        return parseInt(momentsProfile, 0) == 1;
    }

    public boolean isPcCountdownOperation() {
        return parseInt(pcCountdownOperation, 0) == 1;
    }

    public boolean isPcTransferEnable() {
        return parseInt(pcTransferSwitch, 0) == 1;
    }

    public boolean isPrivatePartyEnable() {
        return parseInt(privatePartyEnable, 0) == 1;
    }

    public boolean isShowBindingEmail() {
        return parseInt(bingingEmailSwitch, 0) == 1;
    }

    public boolean isTranslation() {
        // Translation is on by default and off only when the value parses to something other than
        // 1.
        return parseInt(translationSwitch, 1) == 1;
    }

    public void setCardNOLikeAddFriends(String cardNOLikeAddFriends) {
        // The setters from here down store text as given. None of them parse or check it, so an
        // invalid value is only noticed when the matching getter falls back to its default.
        this.cardNOLikeAddFriends = cardNOLikeAddFriends;
    }

    public void setCardSwitch(String cardSwitch) {
        this.cardSwitch = cardSwitch;
    }

    public void setCountdownTime(String countdownTime) {
        this.countdownTime = countdownTime;
    }

    public void setDiscountDialogShowConfig(String discountDialogShowConfig) {
        this.discountDialogShowConfig = discountDialogShowConfig;
    }

    public void setDiscountStyleFrom(String discountStyleFrom) {
        this.discountStyleFrom = discountStyleFrom;
    }

    public void setDiscoverClickBehavior(String discoverClickBehavior) {
        this.discoverClickBehavior = discoverClickBehavior;
    }

    public void setDiscoverGamesOrder(String discoverGamesOrder) {
        this.discoverGamesOrder = discoverGamesOrder;
    }

    public void setDiscoverGreedyBabyUrl(String discoverGreedyBabyUrl) {
        this.discoverGreedyBabyUrl = discoverGreedyBabyUrl;
    }

    public void setDiscoverWhetherGames(String discoverWhetherGames) {
        this.discoverWhetherGames = discoverWhetherGames;
    }

    public void setExternalGiftsDisplayed(String externalGiftsDisplayed) {
        this.externalGiftsDisplayed = externalGiftsDisplayed;
    }

    public void setGiftBubbleLogo(String giftBubbleLogo) {
        this.giftBubbleLogo = giftBubbleLogo;
    }

    public void setGiftPanelInteraction(String giftPanelInteraction) {
        this.giftPanelInteraction = giftPanelInteraction;
    }

    public void setHeartbeatMatchDailyViews(String heartbeatMatchDailyViews) {
        this.heartbeatMatchDailyViews = heartbeatMatchDailyViews;
    }

    public void setHeartbeatMatchGuide(String heartbeatMatchGuide) {
        this.heartbeatMatchGuide = heartbeatMatchGuide;
    }

    public void setHeartbeatMatchLimitSwitch(String heartbeatMatchLimitSwitch) {
        this.heartbeatMatchLimitSwitch = heartbeatMatchLimitSwitch;
    }

    public void setHeartbeatMatchTimeConfiguration(String heartbeatMatchTimeConfiguration) {
        this.heartbeatMatchTimeConfiguration = heartbeatMatchTimeConfiguration;
    }

    public void setInvitationCodeEnable(String invitationCodeEnable) {
        this.invitationCodeEnable = invitationCodeEnable;
    }

    public void setMomentsDisplayPosition(String momentsDisplayPosition) {
        this.momentsDisplayPosition = momentsDisplayPosition;
    }

    public void setMomentsPostSwitch(String momentsPostSwitch) {
        this.momentsPostSwitch = momentsPostSwitch;
    }

    public void setMomentsProfile(String momentsProfile) {
        this.momentsProfile = momentsProfile;
    }

    public void setMomentsSwitch(String momentsSwitch) {
        this.momentsSwitch = momentsSwitch;
    }

    public void setOfferStyleUrl(String offerStyleUrl) {
        this.offerStyleUrl = offerStyleUrl;
    }

    public void setOpenScreenTimeSetting(String openScreenTimeSetting) {
        this.openScreenTimeSetting = openScreenTimeSetting;
    }

    public void setPhoneTypeDisplay(String phoneTypeDisplay) {
        this.phoneTypeDisplay = phoneTypeDisplay;
    }

    public void setRechargeDuringCall(String rechargeDuringCall) {
        this.rechargeDuringCall = rechargeDuringCall;
    }

    public void setRechargeSwitchDuringCall(String rechargeSwitchDuringCall) {
        this.rechargeSwitchDuringCall = rechargeSwitchDuringCall;
    }

    public void setTranslationSwitch(String translationSwitch) {
        this.translationSwitch = translationSwitch;
    }

    public void setVideoFileMaxSize(String videoFileMaxSize) {
        this.videoFileMaxSize = videoFileMaxSize;
    }

    public void setVideoFileMaxTime(String videoFileMaxTime) {
        this.videoFileMaxTime = videoFileMaxTime;
    }

    public void setVipConfiguration(String vipConfiguration) {
        this.vipConfiguration = vipConfiguration;
    }

    public void setVipDayPriceNotice(String vipDayPriceNotice) {
        this.vipDayPriceNotice = vipDayPriceNotice;
    }

    public void setVipKeepWindow(String vipKeepWindow) {
        this.vipKeepWindow = vipKeepWindow;
    }

    public void setVipSelectPosition(String vipSelectPosition) {
        this.vipSelectPosition = vipSelectPosition;
    }

    public void setVipStoreConfiguration(String vipStoreConfiguration) {
        this.vipStoreConfiguration = vipStoreConfiguration;
    }

    public void setVipStoreDisplayed(String vipStoreDisplayed) {
        this.vipStoreDisplayed = vipStoreDisplayed;
    }

    public void setVipSwitch(String vipSwitch) {
        this.vipSwitch = vipSwitch;
    }

    public void setWhetherAutomaticallyTranslate(String whetherAutomaticallyTranslate) {
        this.whetherAutomaticallyTranslate = whetherAutomaticallyTranslate;
    }

}
