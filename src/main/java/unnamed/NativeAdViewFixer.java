package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * Native ads of Google's network must measure their media at the size the row gives them; a view
 * reused from another row keeps its old size unless it is asked to lay out again.
 */
public class NativeAdViewFixer {

    public static void fixGoogleNative(MaxNativeAdView adView) {
        if (adView == null) {
            return;
        }
        ViewGroup.LayoutParams params = adView.getLayoutParams();
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            adView.setLayoutParams(params);
        }
        adView.setVisibility(View.VISIBLE);
        adView.requestLayout();
    }
}
