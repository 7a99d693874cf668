/*
 * Keeps the app's local state in named key-value preference stores behind the LocalDataSource
 * interface, through one lazily built shared instance. The constructor opens five stores, a cache
 * manager and the Room database, then wipes the store that holds banner close flags, so those
 * flags last only until the next instance is built. Most members are getter/setter pairs over one
 * key. Values tied to the signed-in account go through getUserByIdPref, which picks a store named
 * after the stored user's uid. The derived rules (ad gating by scene, daily count and interval;
 * VIP discount pop counters per scene; gift guide language choice; match-to-PC throttling) combine
 * the stored user config, the stored VIP status and counters kept by AdLimitManager.
 */
package com.quarovex.live.data.source.local;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.common.architecture.base.BaseApplication;
import com.google.gson.Gson;
import com.quarovex.live.data.db.database.AppRoomDatabase;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.data.source.LocalDataSource;
import com.quarovex.live.data.source.http.response.AdConfigSceneResponse;
import com.quarovex.live.data.source.http.response.AppConfigResponse;
import com.quarovex.live.data.source.http.response.BannerResponse;
import com.quarovex.live.data.source.http.response.BaseUserInfoEntity;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import unnamed.AdLimitManager;
import unnamed.AnalyticsManager;
import unnamed.JsonUtil;
import unnamed.LogUtil;
import unnamed.PrefStoreFactory;
import unnamed.EventBus2;
import unnamed.CacheManagerFactory;
import unnamed.CacheManager;
import unnamed.PrefStore;
import unnamed.LocaleUtil;
import com.google.gson.reflect.TypeToken;
import unnamed.ServerClock;
import unnamed.CheckUtils;

public class LocalDataSourceImpl implements LocalDataSource {

    /**
     * Store names passed to PrefStoreFactory. Renaming one opens a different store, so values
     * saved under the old name would no longer be read by any getter here.
     */
    private static final String PREF_NAME_USER = "mmkv_name_user", PREF_NAME_CHAT = "mmkv_name_chat",
            PREF_NAME_APP = "mmkv_name_app", PREF_NAME_INIT = "mmkv_initializedpref_config",
            PREF_NAME_DEV = "mmkv_name_developer";

    /**
     * mUserPref is one store for the device and is not split by uid; mAppPref holds install-wide
     * values; mChatPref holds the chat attach flag; mDeveloperPref holds the developer IM config;
     * initializedPref is cleared each time an instance is constructed.
     */
    private PrefStore mUserPref, mChatPref, mAppPref, initializedPref, mDeveloperPref;
    /**
     * Per-uid stores already opened by getUserByIdPref, keyed by uid and including -1 for the
     * no-user case. Entries are added but never removed in this class.
     */
    private Map<Long, PrefStore> mUserByIdPrefMap;
    private CacheManager cacheManager;
    /**
     * In-memory user config. getUserConfig fills it from mUserPref on first use, and setUserConfig
     * replaces it together with the stored copy.
     */
    private UserConfigResponse userConfigResponse;
    /**
     * In-memory user info. Only saveUserInfo sets it and removeUserData clears it; while it is
     * null, getUserInfo reads the store again on every call.
     */
    private UserInfoEntity userInfoEntity;
    /**
     * Room database handle, fetched once when the instance is constructed.
     */
    private AppRoomDatabase appRoomDatabase;

    /**
     * Private so that instances come only from getInstance. The stores must be assigned before
     * cleanBannerCloseStatus runs, because that call clears initializedPref.
     */
    private LocalDataSourceImpl() {
        mUserPref = PrefStoreFactory.getInstance(PREF_NAME_USER);
        mChatPref = PrefStoreFactory.getInstance(PREF_NAME_CHAT);
        mAppPref = PrefStoreFactory.getInstance(PREF_NAME_APP);
        initializedPref = PrefStoreFactory.getInstance(PREF_NAME_INIT);
        mDeveloperPref = PrefStoreFactory.getInstance(PREF_NAME_DEV);

        mUserByIdPrefMap = new HashMap<>();

        cacheManager = CacheManagerFactory.with(BaseApplication.getInstance());
        appRoomDatabase = AppRoomDatabase.getDatabase();

        // Wipes initializedPref, so banner close flags merged by saveBannerCloseStatus survive
        // only until the next instance is constructed, for example after destroyInstance.
        cleanBannerCloseStatus();
    }

    /**
     * Drops the shared instance so that the next getInstance builds a new one, which reopens the
     * stores and clears the banner close flags again. References already held to the old instance
     * keep working against the same named stores.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * volatile so that a thread which sees a non-null value in the unlocked check also sees a
     * fully constructed object.
     */
    private static volatile LocalDataSourceImpl INSTANCE = null;

    /**
     * Double-checked locking: the unlocked check avoids taking the class lock once the instance
     * exists, and the second check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static LocalDataSourceImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (LocalDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocalDataSourceImpl();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Returns true when key equals one item of the comma-separated scenes string exactly. Items
     * are not trimmed, so with "message, profile" the key "message" matches but "profile" does
     * not, because the second item is " profile". Exact matching also means "video" does not match
     * "video_match". A null scenes or key gives false.
     */
    private boolean containAdScene(String scenes, String key) {
        if (scenes != null && key != null) {
            String[] split = scenes.split(",");
            if (split != null && split.length > 0) {
                for (String s : split) {
                    if (TextUtils.equals(s, key)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // Preference store scoped to the current user's uid (-1 when no user is stored)
    private PrefStore getUserByIdPref() {
        // The store name is the base user store name plus "_" plus the uid. For uid 1234 that is
        // mmkv_name_user_1234, and with no user it is mmkv_name_user_-1, so per-user values
        // written while signed out all land in that one store.
        long userId = getUserInfo() != null ? getUserInfo().getUid() : -1;
        // Reuses a store that is already open for this uid, so PrefStoreFactory is asked only once
        // per uid for each instance.
        PrefStore perf = mUserByIdPrefMap.get(userId);
        if (perf == null) {
            perf = PrefStoreFactory.getInstance(PREF_NAME_USER + "_" + userId);
            mUserByIdPrefMap.put(userId, perf);
        }
        return perf;
    }

    @Override
    public void addHeartMatchIndex() {
        // Does nothing while no user is stored, which matches getHeartMatchIndex returning -1 in
        // that state. The counter itself lives in mUserPref, not in the per-uid store.
        if (getUserInfo() == null) {
            return;
        }
        int heartIndex = mUserPref.getInt("pref_key_heart_match_index");
        // Pre-increment saves the new value: a stored 4 becomes 5.
        mUserPref.save("pref_key_heart_match_index", ++heartIndex);
    }

    @Override
    public void addHistoryGuide(int type) {
        // The history tip value is a bit set. OR adds the given bits without touching the others:
        // with 0b01 stored, adding 0b10 saves 0b11. Adding bits that are already set changes
        // nothing.
        type = getHistoryGuide() | type;
        mUserPref.save("pref_key_history_red_tip", type);
    }

    @Override
    public void addRandomMatchCount() {
        // Counts in mAppPref under the same key name that getHeartMatchCount reads from the
        // per-uid store. Because the stores differ, the two counters move independently.
        int count = getRandomMatchCount() + 1;
        mAppPref.save("pref_key_heart_match_count", count);
    }

    @Override
    public void addRandomMatchIndex() {
        if (getUserInfo() == null) {
            return;
        }
        int randomIndex = mUserPref.getInt("pref_key_random_match_index");
        mUserPref.save("pref_key_random_match_index", ++randomIndex);
    }

    @Override
    public void addRecentFriendCallUserId(long userId) {
        // Keeps the recently called ids in call order, with the newest last, in the per-uid store.
        // A missing list starts empty.
        List<Long> recentUserIds = getRecentFriendCallUserIds();
        if (recentUserIds == null) {
            recentUserIds = new ArrayList<>();
        }
        // With a long argument Java picks remove(Object) through boxing, not remove(int index), so
        // this drops an earlier entry equal to userId. Each id is therefore kept once, and a
        // repeat call moves that id to the end.
        recentUserIds.remove(userId);
        // The oldest entry is dropped only when more than 300 remain. The list can therefore reach
        // 301 entries: at 300 nothing is dropped before the add, and at 301 one is dropped and one
        // is added.
        if (recentUserIds.size() > 300) {
            recentUserIds.remove(0);
        }
        recentUserIds.add(userId);
        getUserByIdPref().save("pref_key_recent_friend_call_user_id", recentUserIds);
    }

    @Override
    public void addShowedGiftGuide(String guideId) {
        // A null or empty guide id is ignored, so an empty key is never written to the shown-guide
        // map.
        if (TextUtils.isEmpty(guideId))
            return;
        // Install-wide map from guide id to true. isGiftGuideShowed reads it, and
        // getGiftGuideLanguage checks it with the config's bubble logo as the id.
        Map<String, Boolean> map = mAppPref.getMap("pref_key_showed_gift_guide_id");
        if (map == null)
            map = new HashMap<>();
        map.put(guideId, true);
        mAppPref.save("pref_key_showed_gift_guide_id", map);
    }

    /**
     * Counts how many times the VIP discount popup appeared, per scene. BOOT_APP keeps one counter
     * for each param1 in a map of decimal strings. The other four scenes keep one int each and
     * ignore param1. Any other scene string changes nothing, and a null scene throws
     * NullPointerException from the string switch.
     */
    @Override
    public void addVipDiscountPopTimes(String scene, int param1) {
        String t;
        switch (scene) {
            case "BOOT_APP":
                Map<String, String> map = mAppPref.getMap("pref_key_times_of_boot_app");
                if (map == null) {
                    map = new HashMap<>();
                }
                t = map.get(String.valueOf(param1));
                // Stored counters are decimal strings. With map {"2":"3"} and param1 2 the saved
                // value becomes "4"; a param1 with no entry starts at "1".
                map.put(String.valueOf(param1), t != null ? String.valueOf(Integer.parseInt(t) + 1) : "1");
                mAppPref.save("pref_key_times_of_boot_app", map);
                break;
            case "AFTER_MATCH_EXIST":
                mAppPref.save("pref_key_times_of_after_match_exist",
                        mAppPref.getInt("pref_key_times_of_after_match_exist") + 1);
                break;
            case "AFTER_PC_PHONE_END":
                mAppPref.save("pref_key_times_of_after_pc_phone_end",
                        mAppPref.getInt("pref_key_times_of_after_pc_phone_end") + 1);
                break;
            case "AFTER_BIG_SHOP_CHARGE_FAILURE":
                mAppPref.save("pref_key_times_of_after_big_shop_charge_failure",
                        mAppPref.getInt("pref_key_times_of_after_big_shop_charge_failure") + 1);
                break;
            case "AFTER_BUY_VIP":
                mAppPref.save("pref_key_times_of_after_buy_vip",
                        mAppPref.getInt("pref_key_times_of_after_buy_vip") + 1);
                break;
        }
    }

    @Override
    public void addVipShowCount() {
        // Per-uid counter, so each account counts its own VIP displays.
        getUserByIdPref().save("pref_key_vip_show_count", getVipShowCount() + 1);
    }

    @Override
    public void cleanBannerCloseStatus() {
        // Clears the whole initializedPref store, not only the banner key, so anything else
        // written to that store is lost too.
        initializedPref.clear();
    }

    @Override
    public void clearVipDiscountRemovedConfigs(VipDiscountConfigResponse configs) {
        if (configs == null) {
            return;
        }
        Map<String, String> map;
        Map<String, String> map2;
        Iterator<Map.Entry<String, String>> iterator;
        Map.Entry<String, String> entry;
        map = mAppPref.getMap("pref_key_last_pop_by_boot_app");
        if (map != null) {
            iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                entry = iterator.next();
                // Map keys are the param1 values written by addVipDiscountPopTimes and
                // setVipDiscountLastPopTime. With keys "1" and "5" and a config that lists only
                // BOOT_APP id 1, the "5" entry is removed. A key that is not a number throws
                // NumberFormatException out of this method.
                if (!configs.hasSceneConfig("BOOT_APP",
                        Integer.parseInt(entry.getKey()))) {
                    // Removing through the iterator is what allows entries to be dropped during
                    // the walk; calling map.remove here would throw
                    // ConcurrentModificationException.
                    iterator.remove();
                }
            }
        }
        mAppPref.save("pref_key_last_pop_by_boot_app", map);

        // The per-id pop counters are pruned by the same rule as the last-pop times above, so both
        // maps keep the same set of ids.
        map2 = mAppPref.getMap("pref_key_times_of_boot_app");
        if (map2 != null) {
            iterator = map2.entrySet().iterator();
            while (iterator.hasNext()) {
                entry = iterator.next();
                if (!configs.hasSceneConfig("BOOT_APP",
                        Integer.parseInt(entry.getKey()))) {
                    iterator.remove();
                }
            }
        }
        mAppPref.save("pref_key_times_of_boot_app", map2);

        // Single-value scenes are checked with id 0, the same id getVipDiscountPopTotalTimes
        // passes when it reads them.
        if (!configs.hasSceneConfig("AFTER_MATCH_EXIST", 0)) {
            mAppPref.save("pref_key_last_pop_by_after_match_exist", 0);
            mAppPref.save("pref_key_times_of_after_match_exist", 0);
        }

        if (!configs.hasSceneConfig("AFTER_PC_PHONE_END", 0)) {
            mAppPref.save("pref_key_last_pop_by_after_pc_phone_end", 0);
            mAppPref.save("pref_key_times_of_after_pc_phone_end", 0);
        }

        if (!configs.hasSceneConfig("AFTER_BIG_SHOP_CHARGE_FAILURE", 0)) {
            mAppPref.save("pref_key_last_pop_by_after_big_shop_charge_failure", 0);
            mAppPref.save("pref_key_times_of_after_big_shop_charge_failure", 0);
        }

        if (!configs.hasSceneConfig("AFTER_BUY_VIP", 0)) {
            mAppPref.save("pref_key_last_pop_by_after_buy_vip", 0);
            mAppPref.save("pref_key_times_of_after_buy_vip", 0);
        }
    }

    @Deprecated
    @Override
    public void completeDreamLoverCallConfirmPrice() {
        // Writes false to a flag whose getter, isDreamLoverCallConfirmPrice, defaults to true, so
        // after one call the price confirmation no longer shows.
        mAppPref.save("pref_key_dream_lover_call_confirm_price", false);
    }

    @Override
    public void completeFirstGuide() {
        // Guide status runs 0 (unset), 1 (needed, set by setNeedFirstGuide) and 2 (done).
        // needFirstGuide is true only at 1, and setNeedFirstGuide moves only 0 to 1, so after this
        // call the guide does not come back.
        mAppPref.save("pref_key_user_guide_status", 2);
    }

    @Override
    public void completeGiftGuidePreview() {
        // Turns off the flag that showGiftGuidePreview reads with a default of true. mUserPref is
        // not split by uid, so the change applies to every account on the device.
        mUserPref.save("pref_key_gift_guide_preview", false);
    }

    @Override
    public void completeHeartLikeGuide() {
        // Pairs with isShowHeartLikeGuide, which defaults to true. The flag is install-wide.
        mAppPref.save("pref_key_heart_like_guide", false);
    }

    @Override
    public void completeHeartWarning() {
        // Pairs with isHeartWarning, which defaults to true. The flag sits in the device-wide user
        // store.
        mUserPref.save("pref_key_heart_warning", false);
    }

    @Override
    public void completeHistoryGuide() {
        // Clears the install-wide history guide flag read by showHistoryGuide. The separate
        // history tip bit set in mUserPref is not affected.
        mAppPref.save("pref_key_history_guide", false);
    }

    @Override
    public void completePushAddFriendConfirmPrice() {
        // Pairs with isPushAddFriendConfirmPrice, which defaults to true, so the confirmation
        // stops after this call.
        mUserPref.save("pref_key_push_add_friend_price_confirm", false);
    }

    @Override
    public void completeRate() {
        // Pairs with isShowRate, which defaults to true.
        mAppPref.save("pref_key_rate_status", false);
    }

    @Override
    public void completeShowDreamLoverGuide() {
        // Pairs with isShowDreamLoverGuide, which defaults to true.
        mAppPref.save("pref_key_show_dream_lover_preview_guide", false);
    }

    @Override
    public void completeWelcomeCheck() {
        // Pairs with isWelcomeCheck, which defaults to true.
        mUserPref.save("pref_key_welcome_check", false);
    }

    @Override
    public void disableLivePartyGuide() {
        // Per-uid, so turning the party guide off for one account leaves isLivePartyGuideEnable
        // true for another account.
        getUserByIdPref().save("pref_key_party_live_guide", false);
    }

    @Deprecated
    @Override
    public void finishMomentsCallConfirmPrice() {
        // Pairs with isMomentsCallConfirmPrice, which defaults to true.
        mUserPref.save("pref_key_moments_call_confirm_price", false);
    }

    @Override
    public AdConfigSceneResponse getAdConfigScene() {
        // Never returns null: with nothing stored a new default object is returned. Every ad gate
        // below relies on this to call getters on the result without a null check. The default
        // object is not saved.
        AdConfigSceneResponse response = mUserPref.getSerializable("pref_key_ad_config_scene",
                AdConfigSceneResponse.class);
        if (response == null)
            response = new AdConfigSceneResponse();
        return response;
    }

    @Override
    public String getAdvertisingId() {
        return mAppPref.getString("mmkv_key_google_ad_id");
    }

    @Override
    public String getAfAttribute() {
        return mAppPref.getString("pref_key_af_attribute");
    }

    @Override
    public Map<String, Object> getAfConversionData() {
        Map<String, Object> map = mUserPref.getMap("pref_key_af_conversion_data");
        return map;
    }

    @Override
    public long getAppBackTime() {
        // 0 when no background time has been recorded yet.
        return mUserPref.getLong("pref_key_app_back_time", 0);
    }

    @Override
    public AppConfigResponse getAppConfig() {
        // Never returns null; a new default AppConfigResponse stands in when nothing is stored,
        // and it is not saved.
        AppConfigResponse response = mAppPref.getSerializable("mmkv_key_app_config", AppConfigResponse.class);
        if (response == null)
            response = new AppConfigResponse();
        return response;
    }

    @Override
    public long getAppStartTime() {
        // With nothing stored the fallback is the current wall-clock time, so a caller measuring
        // time since start gets about 0 rather than a very large span.
        long appStartTime = mUserPref.getLong("pref_key_app_start_time", System.currentTimeMillis());
        return appStartTime;
    }

    @Override
    public Map<String, Boolean> getBannerCloseStatus() {
        // May return null, for example right after construction, because the constructor clears
        // this store.
        Map<String, Boolean> map = initializedPref.getMap("banner_close_status_from_imchat");
        return map;
    }

    @Override
    public BannerResponse getBannerData() {
        // Per-uid banner data saved by setBannerData; it may be null when that account has none.
        return getUserByIdPref().getSerializable("pref_key_banner_data", BannerResponse.class);
    }

    @Override
    public BigShopAdResponse getBigShopRVConfig() {
        return mUserPref.getSerializable("pref_key_big_rv_config", BigShopAdResponse.class);
    }

    @Override
    public <T> T getCache(String key, Class<T> cls) {
        // Passes straight through to the CacheManager built with the application context in the
        // constructor.
        return cacheManager.getCache(key, cls);
    }

    @Override
    public <T> List<T> getCacheList(String key, Class<T> cls) {
        return cacheManager.getCacheList(key, cls);
    }

    @Override
    public String getCampaign() {
        return mAppPref.getString("mmkv_key_af_campaign");
    }

    @Override
    public int getChargeActiveType() {
        // Falls back to type 3 when the config value is empty or does not parse. "2" gives 2,
        // while "abc" is logged and gives 3. The user config is never null here.
        UserConfigResponse configResponse = getUserConfig();
        if (TextUtils.isEmpty(configResponse.getChargeActiveType())) {
            return 3;
        }
        int type = 3;
        try {
            type = Integer.parseInt(configResponse.getChargeActiveType());
        } catch (Exception e) {
            LogUtil.i(e);
        }
        return type;
    }

    @Override
    public int getChargeChatPrice() {
        // 19 when no price has been saved by setChargeChatPrice.
        return mUserPref.getInt("pref_key_charge_chat_price", 19);
    }

    @Override
    public int getCurrentGuideAvatarCount() {
        int count = mAppPref.getInt("pref_key_guide_avatar_count", 0);
        return count;
    }

    @Override
    public long getDiamondExpireTime() {
        // Per-uid expiry time; 0 when unset.
        return getUserByIdPref().getLong("pref_key_diamond_expire_time", 0L);
    }

    @Override
    public long getDiamondShowTime() {
        return getUserByIdPref().getLong("pref_key_diamond_show_time", 0L);
    }

    @Override
    public int getDisPageIndex() {
        return mAppPref.getInt("pref_key_dis_page_index", -1);
    }

    @Override
    public List<ShopProductInfo> getDiscountHttpResponse() {
        // List written asynchronously by saveDiscountHttpResponse; a read straight after that save
        // may run before the write completes.
        return mAppPref.getList("pref_key_app_dis_http_response", ShopProductInfo.class);
    }

    @Override
    public long getDiscountLeftTime() {
        return getUserByIdPref().getLong("pref_key_discount_total_time", 0L);
    }

    @Override
    public String getDownloadUrl() {
        String path = mAppPref.getString("pref_key_download_url");
        return path;
    }

    @Override
    public int getDreamLoverPrice() {
        // 60 when no price has been saved by setDreamLoverPrice.
        return mUserPref.getInt("pref_key_commodity_dream_lover_price", 60);
    }

    @Override
    public long getEnterAppTime() {
        // Per-uid time of the first app entry; 0 when unset.
        return getUserByIdPref().getLong("pref_key_first_enter_app_time", 0L);
    }

    @Override
    public long getExitAppTime() {
        return getUserByIdPref().getLong("pref_key_start_discount_time", 0L);
    }

    @Override
    public List<NewFeedUserResponse.Records> getFeedUserResponseData() {
        return mUserPref.getList("pref_key_show_card_cache", NewFeedUserResponse.Records.class);
    }

    @Override
    public long getFirebaseUpdateTime() {
        long time = mAppPref.getLong("pref_key_firebase_update_time", 0L);
        return time;
    }

    @Override
    public int getFyberAdConfigMaxRVCount() {
        // Maximum rewarded-video count; setFyberAdConfigRVCount compares against it, and an unset
        // value of 0 counts as already reached.
        return mUserPref.getInt("pref_key_fyber_rv_max_count", 0);
    }

    @Override
    public int getFyberAdConfigRVCount() {
        return mUserPref.getInt("pref_key_fyber_rv_count", 0);
    }

    @Override
    public FyberAdConfigResponse getFyberAdConfigScene() {
        // May return null; unlike getAdConfigScene no default object is substituted.
        FyberAdConfigResponse response = mUserPref.getSerializable("pref_key_fyber_ad_config",
                FyberAdConfigResponse.class);
        return response;
    }

    @Override
    public long getFyberAdConfigUpdateTime() {
        // The key's capital letters must match setFyberAdConfigUpdateTime exactly, because the two
        // methods share this key string.
        long time = mUserPref.getLong("PREF_KEY_fyber_config_update_time", 0);
        return time;
    }

    @Override
    public int getGenderPrice() {
        return mUserPref.getInt("pref_key_commodity_gender_price", 10);
    }

    /**
     * Picks the localized gift guide text for a scene, or returns null when the guide must not
     * show.
     */
    @Override
    public LanguageResponse getGiftGuideLanguage(String guideScene) {
        UserConfigResponse configResponse = getUserConfig();
        // Returns null when external gift display is 0, when the guide switch is off, or when this
        // guide's bubble logo has already been marked as shown through addShowedGiftGuide.
        if (configResponse.getExternalGiftsDisplayed() == 0) {
            return null;
        }
        if (!configResponse.isGiftGuideSwitchOn()) {
            return null;
        }
        if (isGiftGuideShowed(configResponse.getGiftBubbleLogo())) {
            return null;
        }

        // The trigger scene list is a JSON array of strings. A list that is not empty, as
        // CheckUtils judges it, restricts the guide to those scenes: with ["chat","live"] a
        // request for "profile" returns null.
        List<String> triggerScenes = JsonUtil.jsonToList(configResponse.getGiftGuideTriggerScene(),
                new TypeToken<List<String>>() {
                }.getType());
        if (CheckUtils.notEmptyCollection(triggerScenes) && !triggerScenes.contains(guideScene)) {
            return null;
        }

        List<LanguageResponse> languageArray = JsonUtil.jsonToList(configResponse.getGiftGuidelanguage(),
                new TypeToken<List<LanguageResponse>>() {
                }.getType());
        if (CheckUtils.notEmptyCollection(languageArray)) {
            // The app locale's country code is compared, ignoring case, with each entry's language
            // field. The first match wins; otherwise the first "en" entry found is used. With
            // country "IN" and entries en then in, the in entry is returned. With country "BR" and
            // entries en and es, en is used. With no match and no en entry the result is null.
            String country = LocaleUtil.getAppLocale().getCountry();
            LanguageResponse defaultLanguage = null;
            LanguageResponse enDefaultLanguage = null;
            for (LanguageResponse languageResponse : languageArray) {
                if (country.equalsIgnoreCase(languageResponse.getLanguage())) {
                    defaultLanguage = languageResponse;
                    break;
                }
                if (enDefaultLanguage == null) {
                    if ("en".equalsIgnoreCase(languageResponse.getLanguage())) {
                        enDefaultLanguage = languageResponse;
                    }
                }
            }
            if (defaultLanguage == null) {
                defaultLanguage = enDefaultLanguage;
            }
            return defaultLanguage;
        }
        return null;
    }

    @Override
    public int getGiftPreloadDiamond() {
        // 10 when setGiftPreloadDiamond has not saved a value.
        return mAppPref.getInt("pref_key_gift_preload_diamond", 10);
    }

    @Override
    public List<ShopProductInfo> getGoldHttpResponse() {
        return mAppPref.getList("pref_key_app_gold_http_response", ShopProductInfo.class);
    }

    @Override
    public List<ProductChannels> getGoldHttpResponse2() {
        return mAppPref.getList("pref_key_app_gold_http_response", ProductChannels.class);
    }

    @Override
    public int getGroupMatchFreeMultipleCount() {
        // Per-uid free multiple-match count; 0 when unset.
        return getUserByIdPref().getInt("perf_key_group_match_free_multiple_count", 0);
    }

    @Override
    public long getGroupMatchLastUseTime() {
        return getUserByIdPref().getLong("perf_key_group_match_last_use_time", 0L);
    }

    @Override
    public int getGroupMatchPrice() {
        // Per-uid group match price; 10 when unset.
        return getUserByIdPref().getInt("pref_key_group_match_price", 10);
    }

    @Override
    public long getHeartDailyOpenTime() {
        return mUserPref.getLong("mmkv_key_heart_match_open_time");
    }

    @Override
    public int getHeartLikeGuideDuration() {
        // Multiplies the configured value by 1000, so a config value of 5 gives 5000.
        return getUserConfig().getHeartLikeGuideDuration() * 1000;
    }

    @Override
    public int getHeartMatchCount() {
        // Read from the per-uid store, not from the install-wide counter that addRandomMatchCount
        // uses under the same key name.
        return getUserByIdPref().getInt("pref_key_heart_match_count");
    }

    @Override
    public long getHeartMatchFirstTime() {
        return getUserByIdPref().getLong("pref_key_heart_match_first_time");
    }

    @Override
    public int getHeartMatchIndex() {
        // -1 means no user is stored. Callers can tell that apart from a real index of 0 or more.
        if (getUserInfo() == null) {
            return -1;
        }
        return mUserPref.getInt("pref_key_heart_match_index");
    }

    @Override
    public long getHeartMatchLimitTime() {
        return getUserByIdPref().getLong("pref_key_heart_match_limit_time");
    }

    @Override
    public int getHeartUserUnlockPrice() {
        return mUserPref.getInt("pref_key_commodity_heart_unlock_price", 60);
    }

    @Override
    public int getHistoryGuide() {
        // Bit set of pending history tips, changed by addHistoryGuide and removeHistoryGuide; 0
        // when none are set.
        return mUserPref.getInt("pref_key_history_red_tip", 0);
    }

    @Override
    public String getHuaWeiPushToken() {
        // Empty string, not null, when no token has been saved.
        return mUserPref.getString("mmkv_key_huawei_push_token", "");
    }

    @Override
    public IMDevConfig getIMDevConfig() {
        // Never returns null; a default IMDevConfig is returned when nothing is stored in the
        // developer store, and it is not saved.
        IMDevConfig response = mDeveloperPref.getSerializable("pref_key_im_dev_config", IMDevConfig.class);
        if (response == null)
            response = new IMDevConfig();
        return response;
    }

    @Override
    public int getImAdBannerClickLimit() {
        // 1 when setImAdBannerClickLimit has not saved a value.
        int time = mAppPref.getInt("pref_key_im_ad_banner_click_limit", 1);
        return time;
    }

    @Override
    public int getImAdBannerClickShowRate() {
        // 80 when setImAdBannerClickShowRate has not saved a value.
        int time = mAppPref.getInt("pref_key_im_ad_banner_click_show_rate", 80);
        return time;
    }

    @Override
    public int getImAdRewardedClickLimit() {
        int time = mAppPref.getInt("pref_key_im_ad_rewarded_click_limit", 1);
        return time;
    }

    @Override
    public Map<String, Long> getIntimacyNum() {
        // May be null. setIntimacyNum merges into this map rather than replacing it.
        Map<String, Long> map = mAppPref.getMap("INTIMACY_TIPS_NUMBERS");
        return map;
    }

    @Override
    public String getInvitationCode() {
        return mAppPref.getString("pref_key_anchor_invitation_code");
    }

    @Override
    public String getLanguageCode() {
        // null rather than empty when no language code has been saved.
        return mAppPref.getString("mmkv_key_set_language_code", null);
    }

    @Override
    public long getLastGuideNotifyTime() {
        return mUserPref.getLong("pref_key_last_guide_notify_time", 0L);
    }

    @Override
    public long getLastGuideWeekReceiveTime() {
        // Per-uid time of the last weekly guide reward; 0 when unset.
        return getUserByIdPref().getLong("pref_key_last_guide_week_receive", 0L);
    }

    @Override
    public long getLastLoginTime() {
        return getUserByIdPref().getLong("pref_key_last_login_time", 0);
    }

    @Override
    public long getLastRandomMatchTime() {
        return mUserPref.getLong("pref_key_random_match_time");
    }

    @Override
    public long getLastShowDotTime() {
        return mUserPref.getLong("pref_key_random_match_time");
    }

    @Override
    public long getLatestMomentsTime() {
        return mUserPref.getLong("pref_key_latest_moment_time");
    }

    @Override
    public List<String> getList(String key) {
        return mAppPref.getList(key, String.class);
    }

    @Override
    public LiveData<AppConfigResponse> getLiveAppConfig() {
        // Observes the same key that getAppConfig reads and setAppConfig writes.
        return mAppPref.getSerializableLiveData("mmkv_key_app_config", AppConfigResponse.class, false);
    }

    @NonNull
    @Override
    public UserConfigResponse.FriendGuide getLiveFriendGuide() {
        // Parses the friend guide JSON string from the user config. An empty string, a parse
        // failure or a null result all give FriendGuide(0), which keeps the @NonNull promise.
        UserConfigResponse.FriendGuide friendGuide = null;
        try {
            UserConfigResponse userConfigResponse = getUserConfig();
            if (!TextUtils.isEmpty(userConfigResponse.getLiveFriendGuide())) {
                friendGuide = new Gson().fromJson(userConfigResponse.getLiveFriendGuide(),
                        UserConfigResponse.FriendGuide.class);
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return friendGuide == null ? new UserConfigResponse.FriendGuide(0) : friendGuide;
    }

    @Override
    public LiveData<Integer> getLiveUserAsset() {
        // Observes the gold balance key that saveUserAsset writes and getUserAsset reads.
        return mUserPref.getIntLiveData("mmkv_key_user_gold");
    }

    @Override
    public LiveData<UserInfoEntity> getLiveUserInfo() {
        // Observes the user info key written by saveUserInfo; the in-memory copy in userInfoEntity
        // plays no part here.
        return mUserPref.getSerializableLiveData("mmkv_key_user_info", UserInfoEntity.class, true);
    }

    @Override
    public int getMatchAnchorCount() {
        int count = mAppPref.getInt("pref_key_match_pc_anchor_count", 0);
        return count;
    }

    @Override
    public int getMatchPCFreezeCount() {
        int count = mAppPref.getInt("pref_key_match_pc_freeze_count", 0);
        return count;
    }

    @Override
    public int getMatchRewardExposures() {
        int count = mAppPref.getInt("pref_key_match_reward_exposures", 0);
        return count;
    }

    @Override
    public int getMatchTimesRefreshAds() {
        try {
            // Falls back to 3 only when an exception is thrown. A stored config is returned as it
            // is, even with a value of 0.
            AdConfigSceneResponse response = getAdConfigScene();
            return response.getVideoMatchedConsecutiveMatchTimes();
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return 3;
    }

    @Override
    public String getMediaSource() {
        return mAppPref.getString("mmkv_key_af_source");
    }

    @Override
    public List<String> getMessageTemplate() {
        return mAppPref.getList("pref_key_message_template", String.class);
    }

    @Override
    public MomentsDraft getMomentsDraft() {
        // Per-uid draft, so a draft saved by one account is not offered to another.
        MomentsDraft draft = getUserByIdPref().getSerializable("pref_key_moments_draft", MomentsDraft.class);
        return draft;
    }

    @Override
    public List<MomentsListResponse.Moment> getMomentsList() {
        return mUserPref.getList("pref_key_moments_list", MomentsListResponse.Moment.class);
    }

    @Override
    public MomentsListResponse.Moment getNewMoment() {
        // Per-uid moment saved by setNewMoment; may be null.
        MomentsListResponse.Moment draft = getUserByIdPref().getSerializable("pref_key_moments_new",
                MomentsListResponse.Moment.class);
        return draft;
    }

    @Override
    public int getNotificationGuideShowCount() {
        return mUserPref.getInt("pref_key_notification_guide_show_count");
    }

    @Override
    public long getNotificationGuideShowTime() {
        return mUserPref.getLong("pref_key_notification_guide_show_time");
    }

    @Override
    public int getNotificationOpenGuideDays() {
        // 3 when setNotificationOpenGuideDays has not saved a value.
        return mAppPref.getInt("pref_key_notification_open_guide_days", 3);
    }

    @Override
    public int getNotificationOpenGuideMaxCount() {
        // 10 when setNotificationOpenGuideMaxCount has not saved a value.
        return mAppPref.getInt("pref_key_notification_open_guide_max_count", 10);
    }

    @Override
    public Pair<Integer, Integer> getNotifyDialogGuide() {
        // Reads the "interval:max" text written by saveNotifyDialogGuide. "3:5" gives (3, 5).
        // Missing or empty text, a value with no colon such as "3" (index out of bounds), or
        // non-numbers such as "a:b" are caught and give (0, 0).
        String guide = mAppPref.getString("pref_key_notify_dialog_guide");
        try {
            if (!TextUtils.isEmpty(guide)) {
                String data[] = guide.split(":");
                Pair<Integer, Integer> result = new Pair<>(Integer.parseInt(data[0]), Integer.parseInt(data[1]));
                return result;
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return new Pair<>(0, 0);
    }

    @Override
    public int getOnlineReminderGuideCount() {
        return mUserPref.getInt("pref_key_online_reminder_count");
    }

    @Override
    public int getOnlineReminderGuideMaxCount() {
        // 3 when setOnlineReminderGuideMaxCount has not saved a value.
        return mAppPref.getInt("pref_key_online_reminder_max_count", 3);
    }

    @Override
    public int getPartyLayoutType() {
        return mAppPref.getInt("pref_key_party_layout_type");
    }

    @Override
    public int getPayChannelType() {
        // -1 when no payment channel type has been saved.
        return mUserPref.getInt("pref_key_pay_channel_type", -1);
    }

    @Override
    public List<Integer> getPrivilege() {
        // Builds a new list each call in a fixed order: identification, chat skin, rear camera,
        // vehicle. Callers that read by index depend on that order.
        List<Integer> privilegeList = new ArrayList<>();
        UserConfigResponse userConfigResponse = getUserConfig();
        privilegeList.add(userConfigResponse.getPrivilegeIdentification());
        privilegeList.add(userConfigResponse.getPrivilegeChatSkin());
        privilegeList.add(userConfigResponse.getPrivilegeRearCamera());
        privilegeList.add(userConfigResponse.getPrivilegeVehicle());
        return privilegeList;
    }

    @Override
    public PushConfigListResponse getPushConfigData() {
        return mUserPref.getSerializable("pref_key_push_rule_config_data", PushConfigListResponse.class);
    }

    @Override
    public PushSettingResponse getPushSetting() {
        // With nothing saved, returns a new setting with all four flags at 1 and the current uid,
        // or 0 when no user is stored; that default is not saved. Otherwise parses the JSON saved
        // by savePushSetting. A saved null setting was written as the text "null", which Gson
        // parses back to null.
        PushSettingResponse response = null;
        String settingJson = mAppPref.getString("mmkv_key_push_setting", null);
        if (settingJson == null) {
            BaseUserInfoEntity userInfo = getUserInfo();
            response = new PushSettingResponse(1, 1, 1, 1, userInfo == null ? 0 : userInfo.getUid());
        } else {
            Gson gson = new Gson();
            response = gson.fromJson(settingJson, PushSettingResponse.class);
        }
        return response;
    }

    @Override
    public int getRandomMatchCount() {
        // Install-wide count; 0 when unset.
        int count = mAppPref.getInt("pref_key_heart_match_count", 0);
        return count;
    }

    @Override
    public int getRandomMatchIndex() {
        if (getUserInfo() == null) {
            return -1;
        }
        return mUserPref.getInt("pref_key_random_match_index");
    }

    @Override
    public List<Long> getRecentFriendCallUserIds() {
        // Per-uid list kept in call order by addRecentFriendCallUserId; may be null when nothing
        // has been saved.
        return getUserByIdPref().getList("pref_key_recent_friend_call_user_id", Long.class);
    }

    @Override
    public int getSelectPosition() {
        // 2 when setSelectPosition has not saved a value.
        return mAppPref.getInt("mmkv_key_select_position", 2);
    }

    @Override
    public int getShowBindEmailCount() {
        return getUserByIdPref().getInt("pref_key_show_bind_dialog_count");
    }

    @Override
    public long getShowBindEmailTime() {
        return getUserByIdPref().getLong("pref_key_show_bind_dialog_time");
    }

    @Override
    public int getShowCardCount() {
        return getUserByIdPref().getInt("pref_key_show_card_count", 0);
    }

    @Override
    public long getShowCardTime() {
        // With nothing stored the fallback is the current server time, so the time since the last
        // card display reads as about 0.
        return getUserByIdPref().getLong("pref_key_show_card_time", ServerClock.get().getRealTime());
    }

    @Override
    public long getShowMatchRewardTime() {
        return mAppPref.getLong("pref_key_match_reward_time", 0);
    }

    @Override
    public int getShowOptimizeCount() {
        return mAppPref.getInt("pref_key_show_optimize_count", 0);
    }

    @Override
    public long getShowOptimizeTime() {
        return mAppPref.getLong("pref_key_show_optimize_time", 0);
    }

    @Override
    public int getShownDiscountNum() {
        return mUserPref.getInt("pref_key_shown_discount_num", 0);
    }

    @Override
    public long getShownDiscountTime() {
        return mUserPref.getLong("pref_key_shown_discount_time", 0L);
    }

    @Override
    public String getStatusValue() {
        return mAppPref.getString("mmkv_key_af_status");
    }

    @Override
    public int getTaskLastUnreadCount() {
        // Returns 0 without reading any store.
        return 0;
    }

    @Override
    public boolean getTaskNotificationSwitch() {
        // Per-uid switch; true when unset.
        return getUserByIdPref().getBoolean("pref_key_task_notification_switch", true);
    }

    @Override
    public int getTotalBindEmailCount() {
        return getUserByIdPref().getInt("pref_key_total_bind_dialog_count");
    }

    @Override
    public int getTranslateMaxCount() {
        // Returns the configured limit; 50 is used only if reading the config throws.
        try {
            UserConfigResponse userConfigResponse = getUserConfig();
            return userConfigResponse.getMaximumTranslationLimit();
        } catch (Exception e) {
        }
        return 50;
    }

    @Override
    public List<String> getUpiPkgList() {
        return mAppPref.getList("pref_key_upi_pkg_list", String.class);
    }

    @Override
    public int getUploadAvatarCount() {
        // 3 when setUploadAvatarCount has not saved a value.
        int count = mAppPref.getInt("pref_key_upload_avatar_count", 3);
        return count;
    }

    @Override
    public int getUserAsset() {
        return mUserPref.getInt("mmkv_key_user_gold");
    }

    @NonNull
    @Override
    public UserConfigResponse getUserConfig() {
        // The stored config is read once; after that the in-memory copy wins. When nothing is
        // stored, a new default object is kept in the field but not saved, so later calls return
        // that same object until setUserConfig runs.
        if (userConfigResponse == null) {
            userConfigResponse = mUserPref.getSerializable("mmkv_key_user_config_v2", UserConfigResponse.class);
        }
        if (userConfigResponse == null)
            userConfigResponse = new UserConfigResponse();
        return userConfigResponse;
    }

    @Override
    public UserInfoEntity getUserInfo() {
        // While no in-memory copy exists, each call deserializes the stored user again and does
        // not keep the result. May return null when no user is stored.
        if (userInfoEntity == null) {
            return mUserPref.getSerializable("mmkv_key_user_info", UserInfoEntity.class);
        }
        return userInfoEntity;
    }

    @Override
    public int getVersionCode() {
        // -1 when no version code has been saved.
        return mAppPref.getInt("pref_key_app_version_code", -1);
    }

    @Override
    public int getVideoCallPrice() {
        // 60 when setVideoCallPrice has not saved a value.
        return mUserPref.getInt("pref_key_commodity_video_call_price", 60);
    }

    @Override
    public int getVideoCallPurchaseGuideTime() {
        // 90 when setVideoCallPurchaseGuideTime has not saved a value.
        return mAppPref.getInt("pref_key_video_calling_purchase_guide_time", 90);
    }

    @Override
    public boolean getVideosPreviewAddFriend() {
        return getUserByIdPref().getBoolean("pref_key_videos_preview_add_friend", true);
    }

    @Override
    public long getVipDiscountConfigUpdateTime() {
        return mAppPref.getLong("pref_key_vip_discount_config_update_time");
    }

    @Override
    public long getVipDiscountLastPopTime(String scene, int param1) {
        String value;
        switch (scene) {
            case "BOOT_APP":
                Map<String, String> bootMap = mAppPref.getMap("pref_key_last_pop_by_boot_app");
                if (bootMap == null) {
                    bootMap = new HashMap<>();
                }
                value = bootMap.get(String.valueOf(param1));
                return value != null ? Long.parseLong(value) : 0L;
            case "AFTER_MATCH_EXIST":
                return mAppPref.getLong("pref_key_last_pop_by_after_match_exist");
            case "AFTER_PC_PHONE_END":
                return mAppPref.getLong("pref_key_last_pop_by_after_pc_phone_end");
            case "AFTER_BIG_SHOP_CHARGE_FAILURE":
                return mAppPref.getLong("pref_key_last_pop_by_after_big_shop_charge_failure");
            case "AFTER_BUY_VIP":
                return mAppPref.getLong("pref_key_last_pop_by_after_buy_vip");
        }
        return 0;
    }

    @Override
    public int getVipDiscountPopTimes(String scene, int param1) {
        String value;
        switch (scene) {
            case "BOOT_APP":
                Map<String, String> bootMap = mAppPref.getMap("pref_key_times_of_boot_app");
                if (bootMap == null) {
                    bootMap = new HashMap<>();
                }
                value = bootMap.get(String.valueOf(param1));
                return value != null ? Integer.parseInt(value) : 0;
            case "AFTER_MATCH_EXIST":
                return mAppPref.getInt("pref_key_times_of_after_match_exist");
            case "AFTER_PC_PHONE_END":
                return mAppPref.getInt("pref_key_times_of_after_pc_phone_end");
            case "AFTER_BIG_SHOP_CHARGE_FAILURE":
                return mAppPref.getInt("pref_key_times_of_after_big_shop_charge_failure");
            case "AFTER_BUY_VIP":
                return mAppPref.getInt("pref_key_times_of_after_buy_vip");
        }
        return 0;
    }

    @Override
    public int getVipDiscountPopTotalTimes() {
        int total = 0;
        Map<String, String> bootMap = mAppPref.getMap("pref_key_times_of_boot_app");
        if (bootMap != null && bootMap.size() > 0) {
            Set<String> keys = bootMap.keySet();
            String value;
            for (String key : keys) {
                value = bootMap.get(key);
                total += value != null ? Integer.parseInt(value) : 0;
            }
        }
        total += getVipDiscountPopTimes("AFTER_MATCH_EXIST", 0);
        total += getVipDiscountPopTimes("AFTER_PC_PHONE_END", 0);
        total += getVipDiscountPopTimes("AFTER_BIG_SHOP_CHARGE_FAILURE", 0);
        total += getVipDiscountPopTimes("AFTER_BUY_VIP", 0);
        return total;
    }

    @Override
    public List<ShopProductInfo> getVipHttpResponse() {
        // The VIP list and the second VIP list use separate keys, so saving one does not replace
        // the other.
        return mAppPref.getList("pref_key_app_vip_http_response", ShopProductInfo.class);
    }

    @Override
    public List<ProductChannels> getVipHttpResponse2() {
        return mAppPref.getList("pref_key_app_vip_http_response_2", ProductChannels.class);
    }

    @Override
    public LiveData<VipStatusResponse> getVipLiveResult() {
        // Observes the key that setVipResult writes and isVipUser checks.
        return mUserPref.getSerializableLiveData("mmkv_key_is_vip", VipStatusResponse.class, false);
    }

    @Override
    public VipStatusResponse getVipResult() {
        return mUserPref.getSerializable("mmkv_key_is_vip", VipStatusResponse.class);
    }

    @Override
    public int getVipShowCount() {
        return getUserByIdPref().getInt("pref_key_vip_show_count");
    }

    @Override
    public String getXiaoMiPushToken() {
        return mUserPref.getString("mmkv_key_xiaomi_push_token", "");
    }

    @Override
    public boolean hasBuyDiscountProduct() {
        return mUserPref.getBoolean("pref_key_has_buy_discount_product", false);
    }

    @Override
    public boolean hasClickFyberIcon() {
        boolean b = mAppPref.getBoolean("pref_key_has_click_fyber_icon", false);
        return b;
    }

    @Override
    public boolean hasFirstClickFieryVideo() {
        // true when setFirstClickFieryVideo has not saved a value.
        return mAppPref.getBoolean("pref_key_first_click_video", true);
    }

    @Override
    public boolean hasGuideSimulationCall() {
        boolean b = mAppPref.getBoolean("pref_key_simulation_call_guide", false);
        return b;
    }

    @Override
    public boolean hasRandomMatch() {
        return mAppPref.getBoolean("pref_key_discount_random_match");
    }

    @Override
    public void hasReferrerPlay(boolean referrer) {
        // Writes the referrer flag that isReferrerPlay reads.
        mAppPref.save("pref_key_google_play_referrer", referrer);
    }

    /**
     * Final gate for the ad after the VIP popup closes: not VIP, the cache gate passes, and at
     * least the configured interval has passed since that ad was last shown. The interval is
     * multiplied by 1000 before it is compared with the server-time difference, so 30 needs 30000:
     * shown at 100000 and checked at 125000 gives false.
     */
    @Override
    public boolean isAdVipPopupCloseInterstitialAdEnable() {
        if (isVipUser()) {
            return false;
        }
        if (!isAdVipPopupCloseInterstitialCacheAdEnable()) {
            return false;
        }
        AdConfigSceneResponse adConfigSceneResponse = getAdConfigScene();
        long currentTime = ServerClock.get().getRealTime();
        return currentTime - AdLimitManager.get()
                .getAdVipPopupCloseTime() >= adConfigSceneResponse.getAdVipPopupCloseTimeInterval() * 1000;
    }

    /**
     * Cache gate: not VIP, "ad_vip_popup_close" is listed in the configured scenes, and
     * AdLimitManager's count is below the per-day limit. With a limit of 5 a count of 5 fails, and
     * a limit of 0 fails for any count of 0 or more.
     */
    @Override
    public boolean isAdVipPopupCloseInterstitialCacheAdEnable() {
        if (isVipUser()) {
            return false;
        }
        AdConfigSceneResponse adConfigSceneResponse = getAdConfigScene();
        if (!containAdScene(adConfigSceneResponse.getScene(), "ad_vip_popup_close")) {
            return false;
        }
        if (AdLimitManager.get().getAdVipPopupCloseLimitCount() >= adConfigSceneResponse
                .getAdVipPopupCloseLimitPerDay()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isAutoTranslate() {
        // Until setAutoTranslate saves a choice, the user config's auto-translate value decides.
        // After setAutoTranslate(false) the saved false wins whatever the config says.
        return mAppPref.getBoolean("mmkv_key_auto_translate", getUserConfig().isAutoTranslate());
    }

    @Override
    public boolean isAutoUnlockHeartbeatUser() {
        return mAppPref.getBoolean("mmkv_key_heart_match_auto_unlock", true);
    }

    @Override
    public boolean isBlurEffect() {
        return mAppPref.getBoolean("mmkv_key_blur_effect", true);
    }

    @Override
    public boolean isChatAttached() {
        // Chat attach flag, kept in the separate chat store.
        return mChatPref.getBoolean("mmkv_name_chat_mmkv_key_chat_status");
    }

    /**
     * Same three-step gate as the VIP popup close ad, using the close-fake-video time from
     * AdLimitManager and its configured interval.
     */
    @Override
    public boolean isCloseFakeVideoInterstitialAdEnable() {
        if (isVipUser()) {
            return false;
        }
        if (!isCloseFakeVideoInterstitialCacheAdEnable()) {
            return false;
        }
        AdConfigSceneResponse adConfigSceneResponse = getAdConfigScene();
        long currentTime = ServerClock.get().getRealTime();
        return currentTime - AdLimitManager.get()
                .getCloseFakeVideoTime() >= adConfigSceneResponse.getCloseFakeVideoTimeInterval() * 1000;
    }

    /**
     * Needs "close_fake_video" in the scenes and the close-fake-video count below its per-day
     * limit.
     */
    @Override
    public boolean isCloseFakeVideoInterstitialCacheAdEnable() {
        if (isVipUser()) {
            return false;
        }
        AdConfigSceneResponse adConfigSceneResponse = getAdConfigScene();
        if (!containAdScene(adConfigSceneResponse.getScene(), "close_fake_video")) {
            return false;
        }
        if (AdLimitManager.get()
                .getCloseFakeVideoLimitCount() >= adConfigSceneResponse.getCloseFakeVideoLimitPerDay()) {
            return false;
        }
        return true;
    }

    @Deprecated
    @Override
    public boolean isDreamLoverCallConfirmPrice() {
        return mAppPref.getBoolean("pref_key_dream_lover_call_confirm_price", true);
    }

    /**
     * Same gate shape, using the enter-chat-page time and interval.
     */
    @Override
    public boolean isEnterChatPageInterstitialAdEnable() {
        if (isVipUser()) {
            return false;
        }
        if (!isEnterChatPageInterstitialCacheAdEnable()) {
            return false;
        }
        AdConfigSceneResponse adConfigSceneResponse = getAdConfigScene();
        long currentTime = ServerClock.get().getRealTime();
        return currentTime - AdLimitManager.get()
                .getEnterChatPageTime() >= adConfigSceneResponse.getEnterChatPageTimeInterval() * 1000;
    }

    /**
     * Needs "enter_chat_page" listed and the enter-chat-page count below its per-day limit.
     */
    @Override
    public boolean isEnterChatPageInterstitialCacheAdEnable() {
        if (isVipUser()) {
            return false;
        }
        AdConfigSceneResponse adConfigSceneResponse = getAdConfigScene();
        if (!containAdScene(adConfigSceneResponse.getScene(), "enter_chat_page")) {
            return false;
        }
        if (AdLimitManager.get()
                .getEnterChatPageLimitCount() >= adConfigSceneResponse.getEnterChatPageLimitPerDay()) {
            return false;
        }
        return true;
    }

    /**
     * Same gate shape, using the enter-profile time and interval.
     */
    @Override
    public boolean isEnterProfileInterstitialAdEnable() {
        if (isVipUser()) {
            return false;
        }
        if (!isEnterProfileInterstitialCacheAdEnable()) {
            return false;
        }
        AdConfigSceneResponse adConfigSceneResponse = getAdConfigScene();
        long currentTime = ServerClock.get().getRealTime();
        return currentTime - AdLimitManager.get()
                .getEnterProfileTime() >= adConfigSceneResponse.getEnterProfileTimeInterval() * 1000;
    }

    /**
     * Needs "enter_profile" listed and the enter-profile count below its per-day limit.
     */
    @Override
    public boolean isEnterProfileInterstitialCacheAdEnable() {
        if (isVipUser()) {
            return false;
        }
        AdConfigSceneResponse adConfigSceneResponse = getAdConfigScene();
        if (!containAdScene(adConfigSceneResponse.getScene(), "enter_profile")) {
            return false;
        }
        if (AdLimitManager.get().getEnterProfileLimitCount() >= adConfigSceneResponse
                .getEnterProfileLimitPerDay()) {
            return false;
        }
        return true;
    }

    /**
     * Same gate shape, using the free-gems-close time and interval.
     */
    @Override
    public boolean isFreeGemsCloseInterstitialAdEnable() {
        if (isVipUser()) {
            return false;
        }
        if (!isFreeGemsCloseInterstitialCacheAdEnable()) {
            return false;
        }
        AdConfigSceneResponse adConfigSceneResponse = getAdConfigScene();
        long currentTime = ServerClock.get().getRealTime();
        return currentTime - AdLimitManager.get()
                .getFreeGemsCloseTime() >= adConfigSceneResponse.getFreeGemsCloseTimeInterval() * 1000;
    }

    /**
     * Needs "free_gems_close" listed and the free-gems-close count below its per-day limit.
     */
    @Override
    public boolean isFreeGemsCloseInterstitialCacheAdEnable() {
        if (isVipUser()) {
            return false;
        }
        AdConfigSceneResponse adConfigSceneResponse = getAdConfigScene();
        if (!containAdScene(adConfigSceneResponse.getScene(), "free_gems_close")) {
            return false;
        }
        if (AdLimitManager.get()
                .getFreeGemsCloseLimitCount() >= adConfigSceneResponse.getFreeGemsCloseLimitPerDay()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isFriendOnlineNotifyEnable() {
        PushSettingResponse settingResponse = getPushSetting();
        // true when no setting could be parsed or the friend-online flag is 1. With nothing saved,
        // getPushSetting supplies flags of 1, so the result is true.
        return settingResponse == null || settingResponse.getFriendOnlineNotice() == 1;
    }

    @Override
    public boolean isGiftGuideShowed(String feature) {
        // A null or empty feature counts as not shown, so getGiftGuideLanguage goes on when the
        // config has no bubble logo.
        if (TextUtils.isEmpty(feature)) {
            return false;
        }
        Map<String, Boolean> showedMap = mAppPref.getMap("pref_key_showed_gift_guide_id");
        if (showedMap == null)
            showedMap = new HashMap<>();
        Boolean isShowed = showedMap.get(feature);
        return isShowed != null && isShowed;
    }

    @Override
    public boolean isHeartAddFriendLimit() {
        // Per-uid flag; false when unset.
        return getUserByIdPref().getBoolean("pref_key_heart_add_friend_limit", false);
    }

    @Override
    public boolean isHeartDailyLimit() {
        return mUserPref.getBoolean("mmkv_key_heart_match_limit");
    }

    @Override
    public boolean isHeartUnlockConfirmDialogShowed() {
        return mAppPref.getBoolean("pref_key_heart_confirm_dialog_showed", false);
    }

    @Override
    public boolean isHeartWarning() {
        return mUserPref.getBoolean("pref_key_heart_warning", true);
    }

    @Override
    public boolean isLivePartyGuideEnable() {
        // Per-uid flag; true until disableLivePartyGuide runs for that account.
        return getUserByIdPref().getBoolean("pref_key_party_live_guide", true);
    }

    @Override
    public boolean isLoggedIn() {
        return mUserPref.getBoolean("mmkv_key_loggedIn", false);
    }

    @Override
    public boolean isManualVipBadgeSwitchOn() {
        boolean b = mUserPref.getBoolean("pref_key_manual_vip_switch_badge");
        return b;
    }

    @Override
    public boolean isManualVipCameraSwitchOn() {
        boolean b = mUserPref.getBoolean("pref_key_manual_vip_switch_camera");
        return b;
    }

    @Override
    public boolean isManualVipTranslationSwitchOn() {
        boolean b = mUserPref.getBoolean("pref_key_manual_vip_switch_translation");
        return b;
    }

    @Override
    public boolean isMatchToPCAvailable(IMLiveUserWrapper userWrapper, boolean noLimit) {
        if (userWrapper == null)
            return false;
        try {
            String protoVersion = userWrapper.getProtoVersion();
            // Strips every V or v before parsing: "V3" gives 3. A null version is treated as "0"
            // and fails the check below; a value such as "3.1" throws NumberFormatException, which
            // is caught and gives false.
            String version = protoVersion != null ? protoVersion.replace("V", "").replace("v", "") : "0";
            int aVersion = Integer.parseInt(version);
            if (aVersion < 3) {
                return false;
            }
            // Only user type 2 with a non-zero gender goes on, and the config's match-PC switch
            // must also be on.
            if (userWrapper.getImUser().getUserType() != 2) {
                return false;
            }
            if (userWrapper.getImUser().getGender() == 0) {
                return false;
            }
            UserConfigResponse configResponse = getUserConfig();
            if (!configResponse.isMatchPCEnable()) {
                return false;
            }
            // Once the matched-anchor count reaches the configured threshold, checks fail until
            // the freeze count reaches its limit. With a freeze limit of 2 and noLimit true: a
            // freeze count of 0 fails and saves 1, the next check fails and saves 2, and the third
            // resets both counters and passes. With noLimit false nothing is saved, so the result
            // keeps failing.
            if (LocalDataSourceImpl.getInstance().getMatchAnchorCount() >= configResponse
                    .getMatchAnchorCount()) {
                int freeMatchCount = LocalDataSourceImpl.getInstance().getMatchPCFreezeCount();
                if (freeMatchCount < configResponse.getMatchPCFreezeCount()) {
                    if (noLimit) {
                        LocalDataSourceImpl.getInstance().setMatchPCFreezeCount(freeMatchCount + 1);
                    }
                    return false;
                }
                if (noLimit) {
                    LocalDataSourceImpl.getInstance().setMatchAnchorCount(0);
                    LocalDataSourceImpl.getInstance().setMatchPCFreezeCount(0);
                }
            }
        } catch (Exception e) {
            LogUtil.e(e);
            return false;
        }
        return true;
    }

    /**
     * Needs "message" listed and AdLimitManager's message ad count below the configured per-day
     * frequency limit.
     */
    @Override
    public boolean isMessageAdCacheEnable() {
        if (isVipUser()) {
            return false;
        }
        AdConfigSceneResponse adConfigSceneResponse = getAdConfigScene();
        if (!containAdScene(adConfigSceneResponse.getScene(), "message")) {
            return false;
        }
        if (AdLimitManager.get().getMessageAdShowCount() >= adConfigSceneResponse
                .getMessageFrequencyLimitPerDay()) {
            return false;
        }
        return true;
    }

    /**
     * Adds the message interval check on top of the cache gate: the configured interval times 1000
     * must have passed since the last message ad.
     */
    @Override
    public boolean isMessageAdEnable() {
        if (isVipUser()) {
            return false;
        }
        if (!isMessageAdCacheEnable()) {
            return false;
        }
        AdConfigSceneResponse adConfigSceneResponse = getAdConfigScene();
        long currentTime = ServerClock.get().getRealTime();
        return currentTime - AdLimitManager.get()
                .getMessageAdShowTime() >= adConfigSceneResponse.getMessageTimeInterval() * 1000;
    }

    @Deprecated
    @Override
    public boolean isMomentsCallConfirmPrice() {
        return mUserPref.getBoolean("pref_key_moments_call_confirm_price", true);
    }

    @Override
    public boolean isMomentsPostGuideShowed() {
        return mAppPref.getBoolean("pref_key_moments_post_guide", false);
    }

    @Override
    public boolean isMomentsTipsShowed() {
        return mAppPref.getBoolean("pref_key_moments_time_showed", false);
    }

    @Override
    public boolean isNeedGroupMatchGuide() {
        // Per-uid flag; false until setGroupMatchGuide(true).
        return getUserByIdPref().getBoolean("pref_key_group_match_guide", false);
    }

    @Override
    public boolean isNeedShowCardGuide() {
        // Per-uid flag; true until setNeedShowCardGuide(false).
        return getUserByIdPref().getBoolean("pref_key_home_card_guide", true);
    }

    @Override
    public boolean isPermissionGuide() {
        return mUserPref.getBoolean("mmkv_key_permission_guide", false);
    }

    /**
     * Same gate shape, using the profile ad show time and the configured profile interval.
     */
    @Override
    public boolean isProfileInterstitialAdEnable() {
        if (isVipUser()) {
            return false;
        }
        if (!isProfileInterstitialCacheAdEnable()) {
            return false;
        }
        AdConfigSceneResponse adConfigSceneResponse = getAdConfigScene();
        long currentTime = ServerClock.get().getRealTime();
        return currentTime - AdLimitManager.get()
                .getProfileAdShowTime() >= adConfigSceneResponse.getProfileTimeInterval() * 1000;
    }

    /**
     * Passes if either "profile" or "video" is listed; both scenes share the profile show count
     * and its per-day limit.
     */
    @Override
    public boolean isProfileInterstitialCacheAdEnable() {
        if (isVipUser()) {
            return false;
        }
        AdConfigSceneResponse adConfigSceneResponse = getAdConfigScene();
        if (!containAdScene(adConfigSceneResponse.getScene(), "profile")
                && !containAdScene(adConfigSceneResponse.getScene(), "video")) {
            return false;
        }
        if (AdLimitManager.get()
                .getProfileAdShowCount() >= adConfigSceneResponse.getProfileFrequencyLimitPerDay()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isPushAddFriendConfirmPrice() {
        return mUserPref.getBoolean("pref_key_push_add_friend_price_confirm", true);
    }

    /**
     * Same gate shape, using the quit-chat-page time and interval.
     */
    @Override
    public boolean isQuitChatPageInterstitialAdEnable() {
        if (isVipUser()) {
            return false;
        }
        if (!isQuitChatPageInterstitialCacheAdEnable()) {
            return false;
        }
        AdConfigSceneResponse adConfigSceneResponse = getAdConfigScene();
        long currentTime = ServerClock.get().getRealTime();
        return currentTime - AdLimitManager.get()
                .getQuitChatPageTime() >= adConfigSceneResponse.getQuitChatPageTimeInterval() * 1000;
    }

    /**
     * Needs "quit_chat_page" listed and the quit-chat-page count below its per-day limit.
     */
    @Override
    public boolean isQuitChatPageInterstitialCacheAdEnable() {
        if (isVipUser()) {
            return false;
        }
        AdConfigSceneResponse adConfigSceneResponse = getAdConfigScene();
        if (!containAdScene(adConfigSceneResponse.getScene(), "quit_chat_page")) {
            return false;
        }
        if (AdLimitManager.get()
                .getQuitChatPageLimitCount() >= adConfigSceneResponse.getQuitChatPageLimitPerDay()) {
            return false;
        }
        return true;
    }

    /**
     * Same gate shape, using the quit-profile time and interval.
     */
    @Override
    public boolean isQuitProfileInterstitialAdEnable() {
        if (isVipUser()) {
            return false;
        }
        if (!isQuitProfileInterstitialCacheAdEnable()) {
            return false;
        }
        AdConfigSceneResponse adConfigSceneResponse = getAdConfigScene();
        long currentTime = ServerClock.get().getRealTime();
        return currentTime - AdLimitManager.get()
                .getQuitProfileTime() >= adConfigSceneResponse.getQuitProfileTimeInterval() * 1000;
    }

    /**
     * Needs "quit_profile" listed and the quit-profile count below its per-day limit.
     */
    @Override
    public boolean isQuitProfileInterstitialCacheAdEnable() {
        if (isVipUser()) {
            return false;
        }
        AdConfigSceneResponse adConfigSceneResponse = getAdConfigScene();
        if (!containAdScene(adConfigSceneResponse.getScene(), "quit_profile")) {
            return false;
        }
        if (AdLimitManager.get().getQuitProfileLimitCount() >= adConfigSceneResponse
                .getQuitProfileLimitPerDay()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isRandomKeepGuideShow() {
        return mAppPref.getBoolean("pref_key_random_keep_guide_show", true);
    }

    /**
     * Needs the exact item "video_match"; a bare "video" item does not count here, because
     * matching is exact.
     */
    @Override
    public boolean isRandomMatchAdCacheEnable() {
        if (isVipUser()) {
            return false;
        }
        AdConfigSceneResponse adConfigSceneResponse = getAdConfigScene();
        if (!containAdScene(adConfigSceneResponse.getScene(), "video_match")) {
            return false;
        }
        if (AdLimitManager.get().getRandomMatchAdShowCount() >= adConfigSceneResponse
                .getVideoMatchedFrequencyLimitPerDay()) {
            return false;
        }
        return true;
    }

    /**
     * Uses the random match show time and the configured video-match interval, multiplied by 1000.
     */
    @Override
    public boolean isRandomMatchAdEnable() {
        if (isVipUser()) {
            return false;
        }
        if (!isRandomMatchAdCacheEnable()) {
            return false;
        }
        AdConfigSceneResponse adConfigSceneResponse = getAdConfigScene();
        long currentTime = ServerClock.get().getRealTime();
        return currentTime - AdLimitManager.get()
                .getRandomMatchAdShowTime() >= adConfigSceneResponse.getVideoMathedTimeInterval() * 1000;
    }

    @Override
    public boolean isReferrerPlay() {
        boolean referrer = mAppPref.getBoolean("pref_key_google_play_referrer", false);
        return referrer;
    }

    @Override
    public boolean isSendGiftAllowed() {
        // 充值过的用户支持赠送礼物
        if (getUserInfo().getRecharge() == 1) {
            return true;
        }
        // Users who are not covered by the recharge check fall back to the config's
        // allow-send-gifts flag.
        return getUserConfig().isUsersAllowedSendGifts();
    }

    @Override
    public boolean isSendTGAReg() {
        return mAppPref.getBoolean("pref_key_send_tga_reg", false);
    }

    @Override
    public boolean isShowDreamLoverGuide() {
        return mAppPref.getBoolean("pref_key_show_dream_lover_preview_guide", true);
    }

    @Override
    public boolean isShowHeartLikeGuide() {
        return mAppPref.getBoolean("pref_key_heart_like_guide", true);
    }

    @Override
    public boolean isShowIntimacy() {
        return mAppPref.getBoolean("INTIMACY_FIRST");
    }

    @Override
    public boolean isShowRate() {
        return mAppPref.getBoolean("pref_key_rate_status", true);
    }

    @Override
    public boolean isShowSlotTips() {
        boolean b = mUserPref.getBoolean("pref_key_push_slot_tips", false);
        return b;
    }

    @Override
    public boolean isSnackBarEnable() {
        return mAppPref.getBoolean("pref_key_snackbar_enable", true);
    }

    /**
     * Applies the same user type 2 and non-zero gender checks as isMatchToPCAvailable, without the
     * version or throttle steps. A null wrapper or any exception gives false.
     */
    @Override
    public boolean isSuperToFriendEnable(IMLiveUserWrapper userWrapper) {
        if (userWrapper == null)
            return false;
        try {
            if (userWrapper.getImUser().getUserType() != 2) {
                return false;
            }
            if (userWrapper.getImUser().getGender() == 0) {
                return false;
            }
            UserConfigResponse configResponse = getUserConfig();
            return configResponse.isSuperToFriendEnable();
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return false;
    }

    @Override
    public boolean isTestUser() {
        try {
            UserConfigResponse userConfig = getUserConfig();
            UserInfoEntity myUser = getUserInfo();
            if (userConfig == null || myUser == null) {
                return false;
            }
            if (TextUtils.isEmpty(userConfig.getTestUsers())) {
                return false;
            }
            // Test users are a JSON array of uids in the user config: with "[1001,1002]" and a
            // stored uid of 1002 the result is true. Malformed JSON throws inside the try and
            // gives false.
            ArrayList<Long> list = new Gson()
                    .fromJson(userConfig.getTestUsers(), new TypeToken<ArrayList<Long>>() {
                    }.getType());
            if (list == null) {
                return false;
            }
            if (!list.contains(myUser.getUid())) {
                return false;
            }
            return true;
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return false;
    }

    @Override
    public boolean isVideoCallConfirmPrice() {
        return mAppPref.getBoolean("pref_key_video_call_confirm_price", false);
    }

    @Override
    public boolean isVideoCallConfirmPriceSelected() {
        // Per-uid flag; true when unset.
        return getUserByIdPref().getBoolean("pref_key_video_call_confirm_price_selected", true);
    }

    @Override
    public boolean isVipBadgeSwitchOn() {
        return mUserPref.getBoolean("pref_key_vip_switch_badge", true);
    }

    @Override
    public boolean isVipCameraSwitchOn() {
        return mUserPref.getBoolean("pref_key_vip_switch_camera", true);
    }

    /**
     * Needs "vip" listed and the VIP ad count below the configured exit limit.
     */
    @Override
    public boolean isVipInterstitialAdCacheEnable() {
        if (isVipUser()) {
            return false;
        }
        AdConfigSceneResponse adConfigSceneResponse = getAdConfigScene();
        if (!containAdScene(adConfigSceneResponse.getScene(), "vip")) {
            return false;
        }
        if (AdLimitManager.get().getVipAdShowCount() >= adConfigSceneResponse.getVipExitLimitTimes()) {
            return false;
        }
        return true;
    }

    /**
     * Uses the VIP ad show time and the configured VIP exit interval, multiplied by 1000.
     */
    @Override
    public boolean isVipInterstitialAdEnable() {
        if (isVipUser()) {
            return false;
        }
        if (!isVipInterstitialAdCacheEnable()) {
            return false;
        }
        AdConfigSceneResponse adConfigSceneResponse = getAdConfigScene();
        long currentTime = ServerClock.get().getRealTime();
        return currentTime - AdLimitManager.get()
                .getVipAdShowTime() >= adConfigSceneResponse.getVipExitTimeInterval() * 1000;
    }

    @Override
    public boolean isVipNoAdsSwitchOn() {
        return mUserPref.getBoolean("pref_key_vip_switch_noads", true);
    }

    /**
     * Same gate shape, using the VIP popup close time and interval.
     */
    @Override
    public boolean isVipPopCloseInterstitialAdEnable() {
        if (isVipUser()) {
            return false;
        }
        if (!isVipPopCloseInterstitialCacheAdEnable()) {
            return false;
        }
        AdConfigSceneResponse adConfigSceneResponse = getAdConfigScene();
        long currentTime = ServerClock.get().getRealTime();
        return currentTime - AdLimitManager.get()
                .getVipPopCloseTime() >= adConfigSceneResponse.getVipPopCloseTimeInterval() * 1000;
    }

    /**
     * Needs "vip_pop_close" listed and its count below the per-day limit.
     */
    @Override
    public boolean isVipPopCloseInterstitialCacheAdEnable() {
        if (isVipUser()) {
            return false;
        }
        AdConfigSceneResponse adConfigSceneResponse = getAdConfigScene();
        if (!containAdScene(adConfigSceneResponse.getScene(), "vip_pop_close")) {
            return false;
        }
        if (AdLimitManager.get()
                .getVipPopCloseLimitCount() >= adConfigSceneResponse.getVipPopCloseLimitPerDay()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isVipTranslationSwitchOn() {
        return mUserPref.getBoolean("pref_key_vip_switch_translation", true);
    }

    /**
     * VIP only when a status is stored and its flag equals 1. setVipResult therefore switches
     * every ad gate above at once.
     */
    @Override
    public boolean isVipUser() {
        return getVipResult() != null && getVipResult().getIsVip() == 1;
    }

    @Override
    public boolean isWelcomeCheck() {
        return mUserPref.getBoolean("pref_key_welcome_check", true);
    }

    /**
     * true only at status 1. Status 0 (never requested) and status 2 (completed) both give false.
     */
    @Override
    public boolean needFirstGuide() {
        int status = mAppPref.getInt("pref_key_user_guide_status");
        return status == 1;
    }

    @Override
    public void removeAppData(String key) {
        mAppPref.remove(key);
    }

    @Override
    public void removeChatData(String key) {
        mChatPref.remove(key);
    }

    @Override
    public void removeHistoryGuide(int type) {
        // Clears the given bits and keeps the rest: with 0b11 stored, removing 0b10 saves 0b01.
        type = ~type & getHistoryGuide();
        mUserPref.save("pref_key_history_red_tip", type);
    }

    /**
     * Removes every occurrence of the given ids from the per-uid list. A null argument, or no
     * stored list, leaves the store as it is.
     */
    @Override
    public void removeRecentFriendCallUserIds(List<Long> userIds) {
        if (userIds == null)
            return;
        List<Long> recentIds = getRecentFriendCallUserIds();
        if (recentIds == null)
            return;
        recentIds.removeAll(userIds);
        getUserByIdPref().save("pref_key_recent_friend_call_user_id", recentIds);
    }

    @Override
    public void removeUserData(String key) {
        // Drops the in-memory user whatever key is removed, so the next getUserInfo reads the
        // store again.
        userInfoEntity = null;
        mUserPref.remove(key);
    }

    /**
     * Zeroes every popup counter and replaces the BOOT_APP counter map with an empty map. The
     * last-pop times are left as they are.
     */
    @Override
    public void resetVipDiscountPopTimes() {
        Map<String, String> map = new HashMap<>();
        mAppPref.save("pref_key_times_of_boot_app", map);
        mAppPref.save("pref_key_times_of_after_match_exist", 0);
        mAppPref.save("pref_key_times_of_after_pc_phone_end", 0);
        mAppPref.save("pref_key_times_of_after_big_shop_charge_failure", 0);
        mAppPref.save("pref_key_times_of_after_buy_vip", 0);
    }

    @Override
    public void saveBannerCloseStatus(Map<String, Boolean> map) {

        // Merges into any stored map, with incoming keys overwriting stored ones. A null argument
        // throws NullPointerException from putAll when a stored map exists.
        Map<String, Boolean> rtData = getBannerCloseStatus();

        if (rtData != null) {
            rtData.putAll(map);
            initializedPref.save("banner_close_status_from_imchat", rtData);
        } else {
            initializedPref.save("banner_close_status_from_imchat", map);
        }
    }

    @Override
    public void saveBigShopRVConfig(BigShopAdResponse bigShopAdResponse) {
        mUserPref.save("pref_key_big_rv_config", bigShopAdResponse);
    }

    @Override
    public void saveCache(String key, Object obj) {
        cacheManager.saveCache(key, obj);
    }

    @Override
    public void saveDiscountHttpResponse(List<ShopProductInfo> data) {
        // Written with saveAsync, unlike most values here, which use save.
        mAppPref.saveAsync("pref_key_app_dis_http_response", data);
    }

    @Override
    public void saveGoldHttpResponse(List<ShopProductInfo> data) {
        mAppPref.saveAsync("pref_key_app_gold_http_response", data);
    }

    @Override
    public void saveGoldHttpResponse2(List<ProductChannels> data) {
        mAppPref.saveAsync("pref_key_app_gold_http_response", data);
    }

    @Override
    public void saveIMDevConfig(IMDevConfig devConfig) {
        mDeveloperPref.save("pref_key_im_dev_config", devConfig);
    }

    @Override
    public void saveList(String key, List<String> list) {
        mAppPref.save(key, list);
    }

    @Override
    public void saveNotifyDialogGuide(int dayInterval, int maxShowNum) {
        StringBuilder builder = new StringBuilder();
        // Writes "interval:max", for example "3:5", the text that getNotifyDialogGuide splits on
        // the colon.
        builder.append(dayInterval).append(':').append(maxShowNum);
        mAppPref.save("pref_key_notify_dialog_guide", builder.toString());
    }

    @Override
    public void savePushSetting(PushSettingResponse response) {
        Gson gson = new Gson();
        // Stored as Gson JSON text; a null response is written as "null", and getPushSetting
        // parses that back to null.
        mAppPref.save("mmkv_key_push_setting", gson.toJson(response));
    }

    @Override
    public void saveUserAsset(int count) {
        mUserPref.save("mmkv_key_user_gold", count);
    }

    @Override
    public void saveUserInfo(UserInfoEntity userInfo) {
        // A null user is ignored. The in-memory copy is set before the asynchronous store write,
        // so getUserInfo returns the new user at once.
        if (userInfo != null) {
            userInfoEntity = userInfo;
            mUserPref.saveAsync("mmkv_key_user_info", userInfoEntity);
        }
    }

    @Override
    public void saveVipHttpResponse(List<ShopProductInfo> data) {
        mAppPref.saveAsync("pref_key_app_vip_http_response", data);
    }

    @Override
    public void saveVipHttpResponse2(List<ProductChannels> data) {
        mAppPref.saveAsync("pref_key_app_vip_http_response_2", data);
    }

    @Override
    public void setAdConfigScene(AdConfigSceneResponse response) {
        mUserPref.save("pref_key_ad_config_scene", response);
    }

    @Override
    public void setAdvertisingId(String id) {
        mAppPref.save("mmkv_key_google_ad_id", id);
    }

    @Override
    public void setAfAttribute(Map<String, Object> attribute) {
        // Stored as a JSON string that getAfAttribute returns as it is; a null map leaves the
        // previous value.
        if (attribute != null) {
            mAppPref.save("pref_key_af_attribute", new Gson().toJson(attribute));
        }
    }

    @Override
    public void setAfConversionData(Map<String, Object> map) {
        // Stored as a map in the device-wide user store, unlike the attribute JSON, which sits in
        // the install-wide store.
        mUserPref.save("pref_key_af_conversion_data", map);
    }

    @Override
    public void setAppBackTime(long backgroundTime) {
        mUserPref.save("pref_key_app_back_time", backgroundTime);
    }

    @Override
    public void setAppConfig(AppConfigResponse response) {
        mAppPref.save("mmkv_key_app_config", response);
    }

    @Override
    public void setAppStartTime(long backgroundTime) {
        mUserPref.save("pref_key_app_start_time", backgroundTime);
    }

    @Override
    public void setAutoTranslate(boolean isAutoTranslate) {
        mAppPref.save("mmkv_key_auto_translate", isAutoTranslate);
    }

    @Override
    public void setAutoUnlockHeartbeatUser(boolean need) {
        mAppPref.save("mmkv_key_heart_match_auto_unlock", need);
    }

    @Override
    public void setBannerData(BannerResponse data) {
        // Per-uid, paired with getBannerData.
        getUserByIdPref().save("pref_key_banner_data", data);
    }

    @Override
    public void setBlurEffect(boolean enable) {
        mAppPref.save("mmkv_key_blur_effect", enable);
    }

    @Override
    public void setBuyDiscountProduct(boolean discountProduct) {
        mUserPref.save("pref_key_has_buy_discount_product", discountProduct);
    }

    @Override
    public void setCampaign(String campaign) {
        mAppPref.save("mmkv_key_af_campaign", campaign);
    }

    @Override
    public void setChargeChatPrice(int price) {
        mUserPref.save("pref_key_charge_chat_price", price);
    }

    @Override
    public void setChatAttach(boolean status) {
        // Writes the chat attach flag into the separate chat store.
        mChatPref.save("mmkv_name_chat_mmkv_key_chat_status", status);
    }

    @Override
    public void setClickFyberIcon(boolean click) {
        mAppPref.save("pref_key_has_click_fyber_icon", click);
    }

    @Override
    public void setCurrentGuideAvatarCount(int currentcount) {
        mAppPref.save("pref_key_guide_avatar_count", currentcount);
    }

    @Override
    public void setDiamondExpireTime(long time) {
        getUserByIdPref().save("pref_key_diamond_expire_time", time);
    }

    @Override
    public void setDiamondShowTime(long time) {
        getUserByIdPref().save("pref_key_diamond_show_time", time);
    }

    @Override
    public void setDisPageIndex(int disPageIndex) {
        mAppPref.save("pref_key_dis_page_index", disPageIndex);
    }

    @Override
    public void setDiscountLeftTime(long time) {
        getUserByIdPref().save("pref_key_discount_total_time", time);
    }

    @Override
    public void setDownloadUrl(String url) {
        mAppPref.save("pref_key_download_url", url);
    }

    @Override
    public void setDreamLoverPrice(int price) {
        mUserPref.save("pref_key_commodity_dream_lover_price", price);
    }

    @Override
    public void setEnterAppTime(long time) {
        getUserByIdPref().save("pref_key_first_enter_app_time", time);
    }

    @Override
    public void setExitAppTime(long time) {
        getUserByIdPref().save("pref_key_start_discount_time", time);
    }

    @Override
    public void setFeedUserResponseData(List<NewFeedUserResponse.Records> data) {
        mUserPref.save("pref_key_show_card_cache", data);
    }

    @Override
    public void setFirebaseUpdateTime(long time) {
        mAppPref.save("pref_key_firebase_update_time", time);
    }

    @Override
    public void setFirstClickFieryVideo(boolean isFirst) {
        mAppPref.save("pref_key_first_click_video", isFirst);
    }

    @Override
    public void setFyberAdConfigMaxRVCount(int maxCount) {
        mUserPref.save("pref_key_fyber_rv_max_count", maxCount);
    }

    @Override
    public void setFyberAdConfigRVCount(int rvCount) {
        mUserPref.save("pref_key_fyber_rv_count", rvCount);
        // The count is saved before the check. When it reaches the saved maximum, for example 5 of
        // 5, an event with no payload is posted. With no maximum saved, the maximum reads as 0, so
        // every call with a count of 0 or more posts the event.
        if (rvCount >= getFyberAdConfigMaxRVCount()) {
            EventBus2.getDefault().sendNoMsg("token_get_fyber_config_end");
        }
    }

    @Override
    public void setFyberAdConfigScene(FyberAdConfigResponse adConfig) {
        mUserPref.save("pref_key_fyber_ad_config", adConfig);
    }

    @Override
    public void setFyberAdConfigUpdateTime(long time) {
        // Key string shared with getFyberAdConfigUpdateTime, capital letters included.
        mUserPref.save("PREF_KEY_fyber_config_update_time", time);
    }

    @Override
    public void setGenderPrice(int price) {
        mUserPref.save("pref_key_commodity_gender_price", price);
    }

    @Override
    public void setGiftPreloadDiamond(int price) {
        mAppPref.save("pref_key_gift_preload_diamond", price);
    }

    @Override
    public void setGroupMatchFreeMultipleCount(int count) {
        getUserByIdPref().save("perf_key_group_match_free_multiple_count", count);
    }

    @Override
    public void setGroupMatchGuide(boolean need) {
        getUserByIdPref().save("pref_key_group_match_guide", need);
    }

    @Override
    public void setGroupMatchLastUseTime(long time) {
        getUserByIdPref().save("perf_key_group_match_last_use_time", time);
    }

    @Override
    public void setGroupMatchPrice(int price) {
        getUserByIdPref().save("pref_key_group_match_price", price);
    }

    @Override
    public void setGuideSimulationCall(boolean isShow) {
        mAppPref.save("pref_key_simulation_call_guide", isShow);
    }

    @Override
    public void setHasRandomMatch(boolean show) {
        mAppPref.save("pref_key_discount_random_match", show);
    }

    @Override
    public void setHeartAddFriendLimit(boolean set) {
        getUserByIdPref().save("pref_key_heart_add_friend_limit", set);
    }

    @Override
    public void setHeartDailyLimit(boolean isLimit) {
        mUserPref.save("mmkv_key_heart_match_limit", isLimit);
    }

    @Override
    public void setHeartDailyOpenTime(long time) {
        mUserPref.save("mmkv_key_heart_match_open_time", time);
    }

    @Override
    public void setHeartMatchCount(int count) {
        // Per-uid, separate from the install-wide counter kept by addRandomMatchCount.
        getUserByIdPref().save("pref_key_heart_match_count", count);
    }

    @Override
    public void setHeartMatchFirstTime(long time) {
        getUserByIdPref().save("pref_key_heart_match_first_time", time);
    }

    @Override
    public void setHeartMatchLimitTime(long time) {
        getUserByIdPref().save("pref_key_heart_match_limit_time", time);
    }

    @Override
    public void setHeartUnlockConfirmDialogShowed() {
        mAppPref.save("pref_key_heart_confirm_dialog_showed", true);
    }

    @Override
    public void setHeartUserUnlockPrice(int price) {
        mUserPref.save("pref_key_commodity_heart_unlock_price", price);
    }

    @Override
    public void setHuaWeiPushToken(String token) {
        mUserPref.save("mmkv_key_huawei_push_token", token);
    }

    @Override
    public void setImAdBannerClickLimit(int count) {
        mAppPref.save("pref_key_im_ad_banner_click_limit", count);
    }

    @Override
    public void setImAdBannerClickShowRate(int count) {
        mAppPref.save("pref_key_im_ad_banner_click_show_rate", count);
    }

    @Override
    public void setImAdRewardedClickLimit(int count) {
        mAppPref.save("pref_key_im_ad_rewarded_click_limit", count);
    }

    @Override
    public void setIntimacyNum(Map<String, Long> map) {

        // Merges into the stored map with the same rules as saveBannerCloseStatus: incoming keys
        // overwrite stored ones, and a null argument throws from putAll when a stored map exists.
        Map<String, Long> rtData = getIntimacyNum();

        if (rtData != null) {
            rtData.putAll(map);
            mAppPref.save("INTIMACY_TIPS_NUMBERS", rtData);
        } else {
            mAppPref.save("INTIMACY_TIPS_NUMBERS", map);
        }

    }

    @Override
    public void setInvitationCode(String invitationCode) {
        mAppPref.save("pref_key_anchor_invitation_code", invitationCode);
    }

    @Override
    public void setLanguageCode(String languageCode) {
        mAppPref.save("mmkv_key_set_language_code", languageCode);
    }

    @Override
    public void setLastGuideNotifyTime(long time) {
        mUserPref.save("pref_key_last_guide_notify_time", time);
    }

    @Override
    public void setLastGuideWeekReceiveTime(long time) {
        getUserByIdPref().save("pref_key_last_guide_week_receive", time);
    }

    @Override
    public void setLastLoginTime(long time) {
        getUserByIdPref().save("pref_key_last_login_time", time);
    }

    @Override
    public void setLastRandomMatchTime(long time) {
        // Shares its key with setLastShowDotTime.
        mUserPref.save("pref_key_random_match_time", time);
    }

    @Override
    public void setLastShowDotTime(long time) {
        // Writes the same key as setLastRandomMatchTime, and getLastShowDotTime reads it back.
        mUserPref.save("pref_key_random_match_time", time);
    }

    @Override
    public void setLatestMomentsTime(long time) {
        mUserPref.save("pref_key_latest_moment_time", time);
    }

    @Override
    public void setLoggedIn(boolean status) {
        // Read back by isLoggedIn, which defaults to false.
        mUserPref.save("mmkv_key_loggedIn", status);
    }

    @Override
    public void setManualVipBadgeSwitch(boolean on) {
        mUserPref.save("pref_key_manual_vip_switch_badge", on);
    }

    @Override
    public void setManualVipCameraSwitch(boolean on) {
        mUserPref.save("pref_key_manual_vip_switch_camera", on);
    }

    @Override
    public void setManualVipTranslationSwitch(boolean on) {
        mUserPref.save("pref_key_manual_vip_switch_translation", on);
    }

    @Override
    public void setMatchAnchorCount(int one) {
        // Read by isMatchToPCAvailable against the configured anchor threshold, and reset to 0
        // there.
        mAppPref.save("pref_key_match_pc_anchor_count", one);
    }

    @Override
    public void setMatchPCFreezeCount(int one) {
        // Read by isMatchToPCAvailable against the configured freeze limit; it moves up or back to
        // 0 there when noLimit is true.
        mAppPref.save("pref_key_match_pc_freeze_count", one);
    }

    @Override
    public void setMatchRewardExposures(int count) {
        mAppPref.save("pref_key_match_reward_exposures", count);
    }

    @Override
    public void setMediaSource(String source) {
        mAppPref.save("mmkv_key_af_source", source);
    }

    @Override
    public void setMessageTemplate(List<String> data) {
        mAppPref.saveAsync("pref_key_message_template", data);
    }

    @Override
    public void setMomentsDraft(MomentsDraft draft) {
        getUserByIdPref().save("pref_key_moments_draft", draft);
    }

    @Override
    public void setMomentsList(List<MomentsListResponse.Moment> list) {
        mUserPref.save("pref_key_moments_list", list);
    }

    @Override
    public void setMomentsPostGuideShowed() {
        mAppPref.save("pref_key_moments_post_guide", true);
    }

    @Override
    public void setMomentsTipsShowed() {
        mAppPref.save("pref_key_moments_time_showed", true);
    }

    @Override
    public void setNeedFirstGuide() {
        // Moves the guide status from 0 to 1 only, so a completed guide (status 2) is never
        // requested again.
        int status = mAppPref.getInt("pref_key_user_guide_status");
        if (status == 0) {
            mAppPref.save("pref_key_user_guide_status", 1);
        }
    }

    @Override
    public void setNeedShowCardGuide(boolean need) {
        getUserByIdPref().save("pref_key_home_card_guide", need);
    }

    @Override
    public void setNewMoment(MomentsListResponse.Moment draft) {
        // Per-uid, paired with getNewMoment.
        getUserByIdPref().save("pref_key_moments_new", draft);
    }

    @Override
    public void setNotificationGuideShowCount(int count) {
        mUserPref.save("pref_key_notification_guide_show_count", count);
    }

    @Override
    public void setNotificationGuideShowTime(long time) {
        mUserPref.save("pref_key_notification_guide_show_time", time);
    }

    @Override
    public void setNotificationOpenGuideDays(int day) {
        mAppPref.save("pref_key_notification_open_guide_days", day);
    }

    @Override
    public void setNotificationOpenGuideMaxCount(int count) {
        mAppPref.save("pref_key_notification_open_guide_max_count", count);
    }

    @Override
    public void setOnlineReminderGuideCount(int count) {
        mUserPref.save("pref_key_online_reminder_count", count);
    }

    @Override
    public void setOnlineReminderGuideMaxCount(int count) {
        mAppPref.save("pref_key_online_reminder_max_count", count);
    }

    @Override
    public void setPartyLayoutType(int type) {
        mAppPref.save("pref_key_party_layout_type", type);
    }

    @Override
    public void setPayChannelType(int payChannelType) {
        mUserPref.save("pref_key_pay_channel_type", payChannelType);
    }

    @Override
    public void setPermissionGuide(boolean needGuide) {
        mUserPref.save("mmkv_key_permission_guide", needGuide);
    }

    @Override
    public void setPushConfigData(PushConfigListResponse dataBean) {
        mUserPref.save("pref_key_push_rule_config_data", dataBean);
    }

    @Override
    public void setRandomKeepGuideShow(boolean show) {
        mAppPref.save("pref_key_random_keep_guide_show", show);
    }

    @Override
    public void setSelectPosition(int position) {
        // Every call also resets AdLimitManager's gender-both-male count to 0, even when the
        // position has not changed.
        mAppPref.save("mmkv_key_select_position", position);
        AdLimitManager.get().setGenderBothMaleCount(0);
    }

    @Override
    public void setSendTGAReg(boolean isSend) {
        mAppPref.save("pref_key_send_tga_reg", isSend);
    }

    @Override
    public void setShowBindEmailCount(int count) {
        getUserByIdPref().save("pref_key_show_bind_dialog_count", count);
    }

    @Override
    public void setShowBindEmailTime(long time) {
        getUserByIdPref().save("pref_key_show_bind_dialog_time", time);
    }

    @Override
    public void setShowCardCount(int count) {
        getUserByIdPref().save("pref_key_show_card_count", count);
    }

    @Override
    public void setShowCardTime(long time) {
        getUserByIdPref().save("pref_key_show_card_time", time);
    }

    @Override
    public void setShowIntimacy(boolean isShow) {
        mAppPref.save("INTIMACY_FIRST", isShow);
    }

    @Override
    public void setShowMatchRewardTime(long time) {
        mAppPref.save("pref_key_match_reward_time", time);
    }

    @Override
    public void setShowOptimizeCount(int count) {
        mAppPref.save("pref_key_show_optimize_count", count);
    }

    @Override
    public void setShowOptimizeTime(long time) {
        mAppPref.save("pref_key_show_optimize_time", time);
    }

    @Override
    public void setShowSlotTips(boolean show) {
        mUserPref.save("pref_key_push_slot_tips", show);
    }

    @Override
    public void setShownDiscountNum(int num) {
        mUserPref.save("pref_key_shown_discount_num", num);
    }

    @Override
    public void setShownDiscountTime(long time) {
        mUserPref.save("pref_key_shown_discount_time", time);
    }

    @Override
    public void setSnackBarEnable(boolean enable) {
        mAppPref.save("pref_key_snackbar_enable", enable);
    }

    @Override
    public void setStatusValue(String status) {
        mAppPref.save("mmkv_key_af_status", status);
    }

    @Override
    public void setTaskLastUnreadCount(int count) {

    }

    @Override
    public void setTaskNotificationSwitch(boolean isOpen) {
        // Per-uid, paired with getTaskNotificationSwitch, which defaults to true.
        getUserByIdPref().save("pref_key_task_notification_switch", isOpen);
    }

    @Override
    public void setTotalBindEmailCount(int count) {
        getUserByIdPref().save("pref_key_total_bind_dialog_count", count);
    }

    @Override
    public void setUpiPkgList(List<String> list) {
        mAppPref.save("pref_key_upi_pkg_list", list);
    }

    @Override
    public void setUploadAvatarCount(int maxCount) {
        mAppPref.save("pref_key_upload_avatar_count", maxCount);
    }

    @Override
    public void setUserConfig(UserConfigResponse response) {
        // The in-memory copy is replaced before the store write, so getUserConfig returns the new
        // config at once. Passing null clears both, and the next getUserConfig falls back to a
        // default object.
        userConfigResponse = response;
        mUserPref.save("mmkv_key_user_config_v2", response);
        if (response != null) {
            try {
                // A non-empty experiment string is split on commas and sent as an analytics event:
                // "a1,b2" gives the list a1, b2. A failure here is only logged, and the config
                // stays saved.
                if (!TextUtils.isEmpty(response.getExperiment())) {
                    JSONObject object = new JSONObject();
                    object.put("exp_config_list", Arrays.asList(response.getExperiment().split(",")));
                    AnalyticsManager.getInstance().sendEvent("abtest_config", object);
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }

    }

    @Override
    public void setVersionCode(int code) {
        mAppPref.save("pref_key_app_version_code", code);
    }

    @Override
    public void setVideoCallConfirmPrice(boolean isEnable) {
        mAppPref.save("pref_key_video_call_confirm_price", isEnable);
    }

    @Override
    public void setVideoCallConfirmPriceSelected(boolean isSelected) {
        getUserByIdPref().save("pref_key_video_call_confirm_price_selected", isSelected);
    }

    @Override
    public void setVideoCallPrice(int price) {
        mUserPref.save("pref_key_commodity_video_call_price", price);
    }

    @Override
    public void setVideoCallPurchaseGuideTime(int time) {
        mAppPref.save("pref_key_video_calling_purchase_guide_time", time);
    }

    @Override
    public void setVideosPreviewAddFriend(boolean addFriend) {
        getUserByIdPref().save("pref_key_videos_preview_add_friend", addFriend);
    }

    @Override
    public void setVipBadgeSwitch(boolean on) {
        mUserPref.save("pref_key_vip_switch_badge", on);
    }

    @Override
    public void setVipCameraSwitch(boolean on) {
        mUserPref.save("pref_key_vip_switch_camera", on);
    }

    @Override
    public void setVipDiscountConfigUpdateTime(long time) {
        mAppPref.save("pref_key_vip_discount_config_update_time", time);
    }

    @Override
    public void setVipDiscountLastPopTime(String scene, long time, int param1) {
        Map<String, String> map;
        switch (scene) {
            case "BOOT_APP":
                map = mAppPref.getMap("pref_key_last_pop_by_boot_app");
                if (map == null) {
                    map = new HashMap<>();
                }
                map.put(String.valueOf(param1), String.valueOf(time));
                mAppPref.save("pref_key_last_pop_by_boot_app", map);
                break;
            case "AFTER_MATCH_EXIST":
                mAppPref.save("pref_key_last_pop_by_after_match_exist", time);
                break;
            case "AFTER_PC_PHONE_END":
                mAppPref.save("pref_key_last_pop_by_after_pc_phone_end", time);
                break;
            case "AFTER_BIG_SHOP_CHARGE_FAILURE":
                mAppPref.save("pref_key_last_pop_by_after_big_shop_charge_failure", time);
                break;
            case "AFTER_BUY_VIP":
                mAppPref.save("pref_key_last_pop_by_after_buy_vip", time);
                break;
        }
    }

    @Override
    public void setVipNoAdsSwitch(boolean on) {
        mUserPref.save("pref_key_vip_switch_noads", on);
    }

    @Override
    public void setVipResult(VipStatusResponse result) {
        // isVipUser reads this key, so saving a status with flag 1 turns off every ad gate here.
        mUserPref.save("mmkv_key_is_vip", result);
    }

    @Override
    public void setVipTranslationSwitch(boolean on) {
        mUserPref.save("pref_key_vip_switch_translation", on);
    }

    @Override
    public void setXiaoMiPushToken(String token) {
        mUserPref.save("mmkv_key_xiaomi_push_token", token);
    }

    @Override
    public boolean showGiftGuidePreview() {
        // true until completeGiftGuidePreview writes false.
        return mUserPref.getBoolean("pref_key_gift_guide_preview", true);
    }

    @Override
    public boolean showHistoryGuide() {
        // true until completeHistoryGuide writes false.
        return mAppPref.getBoolean("pref_key_history_guide", true);
    }
}
