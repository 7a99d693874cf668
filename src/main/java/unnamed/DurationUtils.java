/*
 * Picks a random duration in milliseconds between a start and an end bound, which default to 10
 * and 15 seconds or come from a "start,end" seconds string, clamped to the given duration.
 */
package unnamed;

import android.text.TextUtils;

public class DurationUtils {
    /**
     * 获取结束时长 毫秒
     */
    public static long getEndDuration(long duration, String rangeTime) {
        // The default range is used when rangeTime is empty or parsing fails before the end bound
        // is read.
        long startDuration = 10 * 1000;
        long endDuration = 15 * 1000;
        try {
            if (!TextUtils.isEmpty(rangeTime)) {
                String[] range = rangeTime.split(",");
                startDuration = Integer.parseInt(range[0]) * 1000;
                endDuration = Integer.parseInt(range[1]) * 1000;
                // A non-positive duration disables both clamps; e.g. "10,20" with duration 12000
                // caps end at 12000.
                if (endDuration > duration && duration > 0) {
                    endDuration = duration;
                }
                // E.g. "20,30" with duration 12000 returns 12000 directly.
                if (startDuration >= duration && duration > 0) {
                    return duration;
                }
            }
        } catch (Exception ex) {
            LogUtil.e(ex);
        }
        // Math.random() is in [0,1), so the result falls in [start, end).
        return (long) (Math.random() * (endDuration - startDuration) + startDuration);
    }
}
