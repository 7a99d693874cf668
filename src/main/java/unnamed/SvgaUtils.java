package unnamed;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** Plays SVGA animations from the assets in SVGAImageViews. */
public class SvgaUtils {

    /** Parsed assets, so rows that show the same animation parse it once. */
    private static final Map<String, SVGAVideoEntity> CACHE = new HashMap<>();

    /** The asset each view was last asked to show. */
    private static final Map<SVGAImageView, String> REQUESTED = new WeakHashMap<>();

    /** Shows the asset's animation in view and starts it; a missing asset leaves view as it is. */
    public static void setSVGAResources(String assetName, SVGAImageView view) {
        REQUESTED.put(view, assetName);
        SVGAVideoEntity cached = CACHE.get(assetName);
        if (cached != null) {
            play(view, cached);
            return;
        }
        new SVGAParser(view.getContext()).decodeFromAssets(assetName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                CACHE.put(assetName, videoItem);
                if (assetName.equals(REQUESTED.get(view))) {
                    play(view, videoItem);
                }
            }

            @Override
            public void onError() {
                LogUtil.e("SvgaUtils", "cannot play " + assetName);
            }
        });
    }

    private static void play(SVGAImageView view, SVGAVideoEntity videoItem) {
        view.setVideoItem(videoItem);
        view.startAnimation();
    }
}
