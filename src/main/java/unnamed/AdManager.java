/*
 * Wraps the AppLovin MAX SDK for three ad kinds, keyed by ad unit id. The constructor starts SDK
 * initialization, and every load first checks that it has finished. Rewarded and interstitial
 * objects are created lazily against the top Activity and kept per unit. Native ads are loaded by
 * one loader per unit into a FIFO pool, and showNative moves an ad from the pool into slotAds
 * under a "unit#slot" key. Every public call stores its callback in the shared callbacks map
 * before anything else. The listeners read that map only when an event fires. One loading set
 * keeps rewarded and native requests for a unit from overlapping.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.quarovex.live.R;
import com.quarovex.live.app.VideoChatApp;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * Loads and shows the AppLovin MAX ads of the app: rewarded videos and interstitials per ad unit,
 * and native ads that are loaded into a pool per unit and handed to a slot (one screen's place:
 * 0 chat, 1 messages, 2 me, 3 profile, 1000 splash) when shown. A slot keeps its ad until its
 * cache is removed. Each request's events go to the callback of the latest call for that unit.
 */
public class AdManager {

    /**
     * The broadcast carries setPackage, so only receivers inside this app's own package get it.
     */
    public static final String SDK_INIT_ACTION = "com.common.ads.SDK_INIT";
    /**
     * Splash ads occupy the slot key "unit#1000", separate from the screen slots 0 to 3.
     */
    private static final int SPLASH_SLOT = 1000;

    /**
     * Created on the first getInstance call, which is also when SDK initialization starts.
     */
    private static AdManager instance;

    private final Map<String, MaxRewardedAd> rewardedAds = new HashMap<>();
    private final Map<String, MaxInterstitialAd> interstitialAds = new HashMap<>();
    /**
     * One entry per unit id, shared by whichever kind of ad uses that id. A null value is allowed,
     * and callback() turns it into a no-op.
     */
    private final Map<String, AdCallback> callbacks = new HashMap<>();
    /** Units whose rewarded ad loads again once the shown one closes. */
    private final Set<String> cacheAfterShow = new HashSet<>();
    /**
     * Shared by rewarded and native loads. An id is added when a load starts and removed by the
     * load or failure event.
     */
    private final Set<String> loading = new HashSet<>();

    private final Map<String, MaxNativeAdLoader> nativeLoaders = new HashMap<>();
    private final Map<String, LinkedList<NativeAd>> nativePools = new HashMap<>();
    /**
     * Keyed by slotKey. An ad stays here, attached to its slot, until removeNative takes it out.
     */
    private final Map<String, NativeAd> slotAds = new HashMap<>();

    private static class NativeAd {
        /**
         * The MaxAd is kept so removeNative can hand it to the loader's destroy. The view is what
         * gets placed into containers.
         */
        final MaxAd ad;
        final MaxNativeAdView view;

        NativeAd(MaxAd ad, MaxNativeAdView view) {
            this.ad = ad;
            this.view = view;
        }
    }

    private AdManager() {
        AppLovinSdk sdk = AppLovinSdk.getInstance(VideoChatApp.get());
        // The mediation provider is set before initializeSdk, whose completion lambda sends
        // SDK_INIT_ACTION.
        sdk.setMediationProvider("max");
        // Screens that waited for the SDK (MessageFragment) listen for this broadcast.
        sdk.initializeSdk(configuration -> VideoChatApp.get().sendBroadcast(
                new Intent(SDK_INIT_ACTION).setPackage(VideoChatApp.get().getPackageName())));
    }

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public boolean isAdSdkReady() {
        return AppLovinSdk.getInstance(VideoChatApp.get()).isInitialized();
    }

    private static AdCallback orEmpty(AdCallback callback) {
        // A fresh anonymous subclass whose methods all do nothing. Callers may pass null, and no
        // event path needs a null check.
        return callback != null ? callback : new AdCallback() { };
    }

    private AdCallback callback(String adUnitId) {
        return orEmpty(callbacks.get(adUnitId));
    }

    /** The screen that shows the ad; full screen ads need an Activity. */
    private static Activity activity() {
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        // Null when no Activity is tracked or it is finishing. The factories below then return
        // null, and callers report onFailed(false) or skip the load.
        return activity == null || activity.isFinishing() ? null : activity;
    }

    // ---- rewarded videos ----

    private MaxRewardedAd rewardedAd(String adUnitId) {
        // A cached instance is returned without looking at the current Activity. It stays bound to
        // the Activity it was first created with.
        MaxRewardedAd ad = rewardedAds.get(adUnitId);
        if (ad != null) {
            return ad;
        }
        Activity activity = activity();
        if (activity == null) {
            return null;
        }
        ad = MaxRewardedAd.getInstance(adUnitId, activity);
        ad.setListener(new MaxRewardedAdListener() {
            @Override
            public void onUserRewarded(MaxAd maxAd, MaxReward reward) {
            }

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                // Clearing the id lets the next load call start a new request. AdStatusCodes is
                // global, so it reflects whichever unit reported last.
                loading.remove(adUnitId);
                AdStatusCodes.statusCode = AdStatusCodes.STATUS_LOADED;
                AdStatusCodes.resultCode = 0;
                callback(adUnitId).onLoaded();
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                callback(adUnitId).onShow();
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                callback(adUnitId).onClosed();
                // remove returns true only when showRewardAd marked the unit, so each marked show
                // triggers exactly one reload.
                if (cacheAfterShow.remove(adUnitId)) {
                    load(adUnitId, rewardedAds.get(adUnitId));
                }
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                // A click inside AdClickGuard's window is not forwarded, so onClick reaches the
                // callback once per window.
                if (AdClickGuard.onAdClicked()) {
                    callback(adUnitId).onClick();
                }
            }

            @Override
            public void onAdLoadFailed(String unitId, MaxError error) {
                // On a failed load, onError comes first, then onFailed(false). Callers may hook
                // either one.
                loading.remove(adUnitId);
                AdStatusCodes.statusCode = AdStatusCodes.STATUS_FAILED;
                AdStatusCodes.resultCode = error.getCode();
                LogUtil.d("AdManager", "rewarded load failed: " + error.getMessage());
                callback(adUnitId).onError();
                callback(adUnitId).onFailed(false);
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
                // A show that fails still triggers the reload requested by cacheNext.
                callback(adUnitId).onFailed(true);
                if (cacheAfterShow.remove(adUnitId)) {
                    load(adUnitId, rewardedAds.get(adUnitId));
                }
            }
        });
        rewardedAds.put(adUnitId, ad);
        return ad;
    }

    private void load(String adUnitId, MaxRewardedAd ad) {
        // loading.add doubles as the check and the claim. A second call while a request is in
        // flight finds the id present and returns.
        if (ad == null || ad.isReady() || !loading.add(adUnitId)) {
            return;
        }
        // The status changes only when a request really starts, not on the early returns above.
        AdStatusCodes.statusCode = AdStatusCodes.STATUS_LOADING;
        ad.loadAd();
    }

    public void cacheRewardAd(String adUnitId) {
        cacheRewardAd(adUnitId, null);
    }

    /** Loads a rewarded video unless one is ready or loading; a ready one reports onLoaded at once. */
    public void cacheRewardAd(String adUnitId, AdCallback callback) {
        // Stored before the checks, so this callback replaces the previous one for the unit even
        // when the request ends at once.
        callbacks.put(adUnitId, callback);
        // The SDK is not initialized yet, or there is no usable Activity, so nothing can load.
        MaxRewardedAd ad = isAdSdkReady() ? rewardedAd(adUnitId) : null;
        if (ad == null) {
            orEmpty(callback).onFailed(false);
            return;
        }
        if (ad.isReady()) {
            // A ready ad is reported immediately without a network request. No load event follows.
            orEmpty(callback).onLoaded();
            return;
        }
        load(adUnitId, ad);
    }

    public boolean hasReadyRewardAd(String adUnitId) {
        MaxRewardedAd ad = rewardedAds.get(adUnitId);
        return ad != null && ad.isReady();
    }

    public void showRewardAd(String adUnitId, AdCallback callback) {
        showRewardAd(adUnitId, callback, true);
    }

    /**
     * Shows the ready rewarded video; without one the callback gets onFailed(true). With
     * cacheNext the next video loads when this one closes, or at once when none was ready.
     */
    public void showRewardAd(String adUnitId, AdCallback callback, boolean cacheNext) {
        callbacks.put(adUnitId, callback);
        MaxRewardedAd ad = rewardedAds.get(adUnitId);
        // Example: with cacheNext true and nothing ready, the caller gets onFailed(true) and a
        // load starts now. If one is already loading, load just returns.
        if (ad == null || !ad.isReady()) {
            orEmpty(callback).onFailed(true);
            if (cacheNext) {
                load(adUnitId, isAdSdkReady() ? rewardedAd(adUnitId) : null);
            }
            return;
        }
        if (cacheNext) {
            // The mark is consumed by onAdHidden or onAdDisplayFailed, which load the next video.
            cacheAfterShow.add(adUnitId);
        }
        ad.showAd();
    }

    // ---- interstitials ----

    private MaxInterstitialAd interstitialAd(String adUnitId) {
        MaxInterstitialAd ad = interstitialAds.get(adUnitId);
        if (ad != null) {
            return ad;
        }
        Activity activity = activity();
        if (activity == null) {
            return null;
        }
        ad = new MaxInterstitialAd(adUnitId, activity);
        // Holds the new instance for the listener, because ad is assigned twice in this method and
        // so cannot be captured.
        MaxInterstitialAd created = ad;
        ad.setListener(new com.applovin.mediation.MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                callback(adUnitId).onLoaded();
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                callback(adUnitId).onShow();
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                callback(adUnitId).onClosed();
                // The next interstitial is ready for the next scene.
                created.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                if (AdClickGuard.onAdClicked()) {
                    callback(adUnitId).onClick();
                }
            }

            @Override
            public void onAdLoadFailed(String unitId, MaxError error) {
                LogUtil.d("AdManager", "interstitial load failed: " + error.getMessage());
                // Unlike the rewarded listener, a load failure here calls only onError, not
                // onFailed.
                callback(adUnitId).onError();
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
                callback(adUnitId).onFailed(true);
            }
        });
        interstitialAds.put(adUnitId, ad);
        return ad;
    }

    public void cacheInterstitialAd(String adUnitId) {
        // Only readiness is checked. Interstitials have no entry in the loading set.
        MaxInterstitialAd ad = isAdSdkReady() ? interstitialAd(adUnitId) : null;
        if (ad != null && !ad.isReady()) {
            ad.loadAd();
        }
    }

    /** Shows the ready interstitial; without one the callback gets onFailed(true) and one loads. */
    public void showInterstitialAd(String adUnitId, AdCallback callback) {
        callbacks.put(adUnitId, callback);
        MaxInterstitialAd ad = interstitialAds.get(adUnitId);
        if (ad == null || !ad.isReady()) {
            orEmpty(callback).onFailed(true);
            cacheInterstitialAd(adUnitId);
            return;
        }
        ad.showAd();
    }

    // ---- native ads ----

    private static String slotKey(String adUnitId, int slot) {
        // For example, unit "u" in the chat slot gives "u#0".
        return adUnitId + "#" + slot;
    }

    private LinkedList<NativeAd> pool(String adUnitId) {
        // A pool is created on first lookup. hasNativeAd on an unknown unit therefore creates an
        // empty pool and returns false.
        LinkedList<NativeAd> pool = nativePools.get(adUnitId);
        if (pool == null) {
            pool = new LinkedList<>();
            nativePools.put(adUnitId, pool);
        }
        return pool;
    }

    private void loadNative(String adUnitId, AdCallback callback) {
        callbacks.put(adUnitId, callback);
        if (!isAdSdkReady()) {
            orEmpty(callback).onFailed(false);
            return;
        }
        MaxNativeAdLoader loader = nativeLoaders.get(adUnitId);
        if (loader == null) {
            loader = new MaxNativeAdLoader(adUnitId, VideoChatApp.get());
            loader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                    loading.remove(adUnitId);
                    // Loaded ads join the tail and showNative polls the head, so the oldest pooled
                    // ad is shown first.
                    pool(adUnitId).add(new NativeAd(ad, nativeAdView));
                    callback(adUnitId).onLoaded();
                }

                @Override
                public void onNativeAdLoadFailed(String unitId, MaxError error) {
                    loading.remove(adUnitId);
                    LogUtil.d("AdManager", "native load failed: " + error.getMessage());
                    callback(adUnitId).onError();
                    callback(adUnitId).onFailed(false);
                }

                @Override
                public void onNativeAdClicked(MaxAd ad) {
                    if (AdClickGuard.onAdClicked()) {
                        callback(adUnitId).onClick();
                    }
                }
            });
            nativeLoaders.put(adUnitId, loader);
        }
        // The loader is created even when a request is already running. A repeat call then only
        // swaps the callback and returns here.
        if (!loading.add(adUnitId)) {
            return;
        }
        // Each request inflates a new ad_unified view with these bindings, so every pooled ad has
        // its own view.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.ad_unified)
                .setTitleTextViewId(R.id.ad_headline)
                .setBodyTextViewId(R.id.ad_body)
                .setIconImageViewId(R.id.ad_app_icon)
                .setMediaContentViewGroupId(R.id.ad_media)
                .setCallToActionButtonId(R.id.ad_call_to_action)
                .build();
        loader.loadAd(new MaxNativeAdView(binder, VideoChatApp.get()));
    }

    /**
     * Puts the slot's ad, or else one from the pool, into the container; without any the
     * callback gets onFailed(true).
     */
    private void showNative(String adUnitId, int slot, ViewGroup container, AdCallback callback) {
        callbacks.put(adUnitId, callback);
        String key = slotKey(adUnitId, slot);
        // A slot that already holds an ad shows that same ad again and leaves the pool untouched.
        NativeAd ad = slotAds.get(key);
        if (ad == null) {
            ad = pool(adUnitId).poll();
            if (ad == null) {
                orEmpty(callback).onFailed(true);
                return;
            }
            slotAds.put(key, ad);
        }
        // A View may have only one parent, so it is detached from its previous container before
        // addView.
        ViewParent parent = ad.view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(ad.view);
        }
        container.removeAllViews();
        container.addView(ad.view);
        // Fired directly, right away. The SDK listener has no display event for native ads.
        orEmpty(callback).onShow();
    }

    private void removeNative(String adUnitId, int slot) {
        // Only the slot's ad is freed. Ads still waiting in the pool stay there.
        NativeAd ad = slotAds.remove(slotKey(adUnitId, slot));
        if (ad == null) {
            return;
        }
        ViewParent parent = ad.view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(ad.view);
        }
        MaxNativeAdLoader loader = nativeLoaders.get(adUnitId);
        if (loader != null) {
            loader.destroy(ad.ad);
        }
    }

    public void cacheNativeAd(String adUnitId) {
        // Loads into the unit's shared pool with no callback. The slot an ad ends up in is decided
        // when it is shown.
        cacheNativeAd(adUnitId, null, 0);
    }

    public void cacheNativeAd(String adUnitId, AdCallback callback, int slot) {
        loadNative(adUnitId, callback);
    }

    public boolean hasNativeAd(String adUnitId) {
        return !pool(adUnitId).isEmpty();
    }

    public void showNativeAd(String adUnitId, ViewGroup container, AdCallback callback) {
        // This path always uses slot 0.
        showNative(adUnitId, 0, container, callback);
    }

    public void removeNativeAdCache(String adUnitId, int slot) {
        removeNative(adUnitId, slot);
    }

    public void cacheNativeBannerAd(String adUnitId, int slot) {
        cacheNativeBannerAd(adUnitId, slot, null);
    }

    public void cacheNativeBannerAd(String adUnitId, int slot, AdCallback callback) {
        loadNative(adUnitId, callback);
    }

    public boolean hasNativeBannerAd(String adUnitId) {
        return !pool(adUnitId).isEmpty();
    }

    public void showNativeBannerAd(String adUnitId, int slot, ViewGroup container, AdCallback callback) {
        showNative(adUnitId, slot, container, callback);
    }

    public void removeNativeBannerAdCache(String adUnitId, int slot) {
        removeNative(adUnitId, slot);
    }

    /** The splash shows a pooled ad at once, or the first one that loads. */
    public void showNativeSplashAd(String adUnitId, ViewGroup container, AdCallback callback) {
        // When the pool already has an ad, it is shown at once under SPLASH_SLOT.
        if (!pool(adUnitId).isEmpty()) {
            showNative(adUnitId, SPLASH_SLOT, container, callback);
            return;
        }
        // This wrapper becomes the unit's callback until showNative stores the caller's own, so
        // later events go straight to the caller. onError is not forwarded, and onShow comes from
        // showNative.
        loadNative(adUnitId, new AdCallback() {
            @Override
            public void onLoaded() {
                showNative(adUnitId, SPLASH_SLOT, container, callback);
            }

            @Override
            public void onClick() {
                orEmpty(callback).onClick();
            }

            @Override
            public void onFailed(boolean showFailed) {
                orEmpty(callback).onFailed(showFailed);
            }
        });
    }

    public void removeNativeSplashAdCache(String adUnitId, int slot) {
        // The splash ad sits under slot 1000, so callers pass that slot to free it.
        removeNative(adUnitId, slot);
    }
}
