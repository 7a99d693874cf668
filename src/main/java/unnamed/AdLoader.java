package unnamed;

import com.quarovex.live.data.source.http.response.FyberAdConfigResponse;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;

import java.util.List;

/**
 * Which reward entry each scene (2 messages, 3 me, 4 shop) offers, from the server's reward ad
 * config: TYPE_OFFERWALL opens the offerwall, TYPE_REWARDED_VIDEO plays a rewarded video.
 */
public class AdLoader {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_OFFERWALL = 1000;
    public static final int TYPE_REWARDED_VIDEO = 1001;

    private static final AdLoader INSTANCE = new AdLoader();

    public static AdLoader get() {
        return INSTANCE;
    }

    /** The entry type configured for the scene, TYPE_NONE when the config lacks it. */
    public int getFyberType(int scene) {
        FyberAdConfigResponse config = LocalDataSourceImpl.getInstance().getFyberAdConfigScene();
        List<FyberAdConfigResponse.FyberAdConfigData> list = config == null ? null : config.getResult();
        if (list == null) {
            return TYPE_NONE;
        }
        for (FyberAdConfigResponse.FyberAdConfigData data : list) {
            if (data.getScene() == scene) {
                return data.getType();
            }
        }
        return TYPE_NONE;
    }

    /**
     * A rewarded video is worth loading for the scene: not VIP, the scene plays videos and today's
     * rewarded count is below the configured maximum.
     */
    public boolean isPrepareLoadAds(int scene) {
        LocalDataSourceImpl local = LocalDataSourceImpl.getInstance();
        return !local.isVipUser()
                && getFyberType(scene) == TYPE_REWARDED_VIDEO
                && local.getFyberAdConfigRVCount() < local.getFyberAdConfigMaxRVCount();
    }
}
