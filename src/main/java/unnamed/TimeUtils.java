package unnamed;

/**
 * Countdown text; see TimeFormatter.
 */
public class TimeUtils {

    public static String getCountTimeFromLong(long millis) {
        return TimeFormatter.getCountTimeFromLong(millis);
    }
}
