/*
 * Two names for one countdown format, both handled by TimeFormatter.getCountTimeFromLong.
 */
package unnamed;

/**
 * Countdown text; see TimeFormatter.
 */
public class TimeFormatUtil {

    public static String getCountTimeFromLong(long millis) {
        return TimeFormatter.getCountTimeFromLong(millis);
    }

    /**
     * Gives the same output as getCountTimeFromLong.
     */
    public static String getCountTimeByLong(long millis) {
        return TimeFormatter.getCountTimeFromLong(millis);
    }
}
