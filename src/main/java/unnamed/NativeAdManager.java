/*
 * Keeps one AppLovin MAX native-ad loader per ad unit and a small queue of preloaded ads paired
 * with their views. loadAds starts at most one request at a time. Each successful load queues the
 * ad and at once tries to load another, until four are cached, then notifies registered listeners,
 * which take ads through getAndPopCachedAd. A click also triggers a refill attempt. Revenue
 * callbacks become an analytics event. release destroys the cached ads and the loader and drops
 * the instance from the shared map.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.quarovex.live.R;
import com.quarovex.live.app.VideoChatApp;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class NativeAdManager {
    public Activity activity;
    /**
     * Oldest ad first. Since only one request runs at a time and loadAds refuses at four, the
     * queue never exceeds four entries through loadAds.
     */
    public LinkedList<Pair<MaxAd, MaxNativeAdView>> cachedAds = new LinkedList();
    /**
     * True while a request is in flight. Both the success and the failure callbacks clear it so
     * that later loadAds calls can proceed.
     */
    public boolean loading;
    public MaxNativeAdLoader loader;
    public Set<AdLoadedListener> listeners = new HashSet();

    public int adItemId = R.layout.ad_unified;

    /**
     * Process-wide registry keyed by ad unit id. Entries leave it only through release.
     */
    public static final Map<String, NativeAdManager> instances = new HashMap();
    public String adUnitId;

    public interface AdLoadedListener {
        void onAdLoaded();
    }

    /**
     * An existing manager is returned as is, so the activity from the first call stays in use for
     * loading and country lookup.
     */
    public static NativeAdManager getInstance(String adUnitId, Activity activity) {
        NativeAdManager instance = instances.get(adUnitId);
        if (instance == null) {
            instance = new NativeAdManager(adUnitId, activity);
            instances.put(adUnitId, instance);
        }
        return instance;
    }

    private NativeAdManager(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.loader = new MaxNativeAdLoader(adUnitId, activity);
        // Revenue is reported under three separate keys with the same value. Any exception is
        // logged and reported instead of propagating.
        this.loader.setRevenueListener(ad -> {
            try {
                Map<String, Object> map = new HashMap<>();
                map.put("adunit_id", ad.getAdUnitId());
                map.put("adunit_format", ad.getFormat());
                map.put("publisher_revenue", ad.getRevenue());
                map.put("af_revenue", ad.getRevenue());
                map.put("Ad_Impression_Revenue", ad.getRevenue());
                map.put("network_name", ad.getNetworkName());
                map.put("country", AppLovinSdk.getInstance(activity).getConfiguration().getCountryCode());
                map.put("network_placement_id", ad.getPlacement());

                Map<String, String> params = new HashMap<>();
                // Null values are skipped so they never reach the event as the text "null".
                for (String key : map.keySet()) {
                    Object value = map.get(key);
                    if (value != null) {
                        params.put(key, String.valueOf(value));
                    }
                }
                AnalyticsManager.getInstance().sendEvent("mopub_ilrd", new JSONObject(params));
            } catch (Exception e) {
                LogUtil.e(e);
                MobclickAgent.reportError(VideoChatApp.get(), e.toString());
            }
        });
        this.loader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdClicked(MaxAd ad) {
                super.onNativeAdClicked(ad);
                LogUtil.i("adapter onClick");
                // Refill attempt after a click. The guards in loadAds make it a no-op while a load
                // is pending or four ads are cached.
                loadAds();
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                super.onNativeAdLoadFailed(adUnitId, error);
                LogUtil.d("adapter onNativeFail error: " + error);
                // No retry happens here, so after a failure the queue stays as it is until
                // something calls loadAds again.
                loading = false;
            }

            @Override
            public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, MaxAd ad) {
                super.onNativeAdLoaded(nativeAdView, ad);
                LogUtil.d("adapter onNativeLoad");
                cachedAds.add(new Pair<>(ad, nativeAdView));
                // The flag must be cleared before loadAds, or the chained request would be
                // skipped. Listeners run after that next request has started.
                loading = false;
                loadAds();
                for (AdLoadedListener listener : listeners) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public void setAdItemId(int adItemId) {
        this.adItemId = adItemId;
    }

    public void addRecyclerAdListener(AdLoadedListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeRecyclerAdListener(AdLoadedListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public Pair<MaxAd, MaxNativeAdView> getAndPopCachedAd() {
        // Returns the oldest cached pair, or null when the queue is empty. destroy(ad) frees a
        // taken ad through the loader.
        return cachedAds.poll();
    }

    public void loadAds() {
        // Refuses while a request is pending, before the ad SDK is ready, or once four ads are
        // cached.
        if (loading) {
            return;
        }
        if (!AdManager.getInstance().isAdSdkReady()) {
            return;
        }
        if (cachedAds.size() >= 4) {
            return;
        }
        LogUtil.i("adapter loadAds");
        loading = true;
        // A new binder and view are built per request from adItemId, so setAdItemId only affects
        // later loads. The layout must contain every bound view id.
        MaxNativeAdViewBinder adViewBinder = new MaxNativeAdViewBinder.Builder(adItemId)
                .setTitleTextViewId(R.id.ad_headline)
                .setBodyTextViewId(R.id.ad_body)
                .setIconImageViewId(R.id.ad_app_icon)
                .setMediaContentViewGroupId(R.id.ad_media)
                .setCallToActionButtonId(R.id.ad_call_to_action)
                .build();
        MaxNativeAdView adView = new MaxNativeAdView(adViewBinder, activity);
        loader.loadAd(adView);
    }

    public void destroy(MaxAd ad) {
        if (loader != null) {
            loader.destroy(ad);
        }
    }

    public void release() {
        for (Pair<MaxAd, MaxNativeAdView> pair : cachedAds) {
            if (pair != null && loader != null) {
                loader.destroy(pair.first);
            }
        }
        cachedAds.clear();
        if (loader != null) {
            loader.destroy();
            // Removed only when a loader exists, so a later getInstance for this unit builds a
            // fresh manager and loader.
            instances.remove(adUnitId);
        }
    }
}
