package unnamed;

import com.quarovex.live.data.source.local.LocalDataSourceImpl;

/**
 * The heartbeat match limit as the chat screen asks it on closing.
 */
public class HeartMatchUtil {

    public static boolean isHeartbeatMatchLimitOpen() {
        return HeartMatchConfig.isLimitOpen(LocalDataSourceImpl.getInstance().getUserConfig());
    }

    /** The limit's hold has not ended yet. */
    public static boolean isInLimitTime() {
        return HeartMatchConfig.getRemainTime() > 0;
    }
}
