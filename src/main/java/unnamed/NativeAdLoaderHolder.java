/*
 * Process-wide holder that keeps one AppLovin MAX native ad loader and recreates it on each
 * request, destroying the previous loader first.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

public class NativeAdLoaderHolder {

    public static final NativeAdLoaderHolder INSTANCE = new NativeAdLoaderHolder();

    private NativeAdLoaderHolder() {

    }

    public static NativeAdLoaderHolder getInstance() {
        return INSTANCE;
    }

    public MaxNativeAdLoader adLoader;
    public String adUnitId;

    public MaxNativeAdLoader getAdLoader(String adUnitId, Context context) {
        // A missing context or ad unit id returns null and leaves the current loader untouched.
        if (context == null || TextUtils.isEmpty(adUnitId)) {
            return null;
        }
        // Each call destroys the loader handed out before, even for the same unit id.
        if (adLoader != null) {
            adLoader.destroy();
            adLoader = new MaxNativeAdLoader(adUnitId, context);
        }
        if (adLoader == null) {
            adLoader = new MaxNativeAdLoader(adUnitId, context);
        }
        this.adUnitId = adUnitId;
        return adLoader;
    }

}
