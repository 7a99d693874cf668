package unnamed;

import java.util.Locale;

/**
 * Formats durations and countdowns given in milliseconds, and gives the app's current time.
 */
public class TimeFormatter {

    /**
     * "mm:ss" under an hour, else "HH:mm:ss". 65,000 ms gives "01:05"; 3,723,000 ms "01:02:03".
     */
    public static String formatTime(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        if (seconds < 3600) {
            return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
        }
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * A countdown as "HH:mm:ss" always: 65,000 ms gives "00:01:05".
     */
    public static String getCountTimeFromLong(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * The current time on the server's clock, which times sent by the server are measured on.
     */
    public static long getAppCurrentTime() {
        return ServerClock.get().getRealTime();
    }
}
