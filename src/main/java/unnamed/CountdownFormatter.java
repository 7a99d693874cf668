package unnamed;

import java.util.Locale;

/**
 * Shows a countdown's time left.
 */
public class CountdownFormatter {

    /**
     * The time left as hours:minutes:seconds, each at least two digits, with the hours not wrapped
     * at a day: 3,723,000 ms gives "01:02:03", 90,000,000 ms gives "25:00:00". Negative counts as 0.
     */
    public static String getCountTimeFromLong(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
