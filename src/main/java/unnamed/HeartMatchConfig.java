package unnamed;

import com.quarovex.live.data.source.http.response.HeartMatchCountResponse;
import com.quarovex.live.data.source.http.response.HeartMatchData;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;

/**
 * The heartbeat match limit. Once the day's matches reach the configured daily views, matching is
 * held for the configured time (seconds, heartbeatMatchTimeConfiguration) from the moment the
 * limit was reached; the end of that hold is kept in the user's preferences. After the hold the
 * limit lifts by itself until clearAutoUnlock starts a new count.
 */
public class HeartMatchConfig {

    private static int matchCount;
    private static boolean finishByNoData;

    /** The day's match count from a match result. */
    public static void setConfig(HeartMatchData data) {
        if (data != null) {
            updateCount(data.getCount());
        }
    }

    /** The day's match count from the count query. */
    public static void setConfig(HeartMatchCountResponse response) {
        if (response != null) {
            updateCount(response.getCount());
        }
    }

    private static synchronized void updateCount(int count) {
        matchCount = count;
        UserConfigResponse config = LocalDataSourceImpl.getInstance().getUserConfig();
        // The hold starts when the count first reaches the limit and is not moved by later counts.
        if (isLimitOpen(config) && count >= config.getHeartbeatMatchDailyViews()
                && LocalDataSourceImpl.getInstance().getHeartMatchLimitTime() <= 0) {
            long end = ServerClock.get().getRealTime() + config.getHeartbeatMatchTimeConfiguration() * 1000L;
            LocalDataSourceImpl.getInstance().setHeartMatchLimitTime(end);
        }
    }

    /** True while the limit is on, the day's count reached it and its hold has not ended. */
    public static synchronized boolean checkHeartMatchLimit() {
        UserConfigResponse config = LocalDataSourceImpl.getInstance().getUserConfig();
        return isLimitOpen(config) && matchCount >= config.getHeartbeatMatchDailyViews() && getRemainTime() > 0;
    }

    /** Time left of the hold in milliseconds, 0 when there is none. */
    public static long getRemainTime() {
        long end = LocalDataSourceImpl.getInstance().getHeartMatchLimitTime();
        return Math.max(0L, end - ServerClock.get().getRealTime());
    }

    /** A hold that has ended is dropped with its count, so the next limit starts afresh. */
    public static synchronized void clearAutoUnlock() {
        long end = LocalDataSourceImpl.getInstance().getHeartMatchLimitTime();
        if (end > 0 && end <= ServerClock.get().getRealTime()) {
            LocalDataSourceImpl.getInstance().setHeartMatchLimitTime(0L);
            matchCount = 0;
        }
    }

    /** The heartbeat page closed because no match came; it restarts matching when shown again. */
    public static synchronized boolean isFinishByNoData() {
        return finishByNoData;
    }

    public static synchronized void setFinishByNoData(boolean value) {
        finishByNoData = value;
    }

    static boolean isLimitOpen(UserConfigResponse config) {
        return config != null && config.getHeartbeatMatchLimitSwitch() == 1;
    }
}
