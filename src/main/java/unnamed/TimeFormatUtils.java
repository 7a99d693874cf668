package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;

/**
 * Times of messages and comments as lists show them.
 */
public class TimeFormatUtils {

    /**
     * A time today shows as the time of day (12 or 24 hours as the device is set), a time earlier
     * this year as month, day and time, an older one as the full date.
     */
    public static String getTime4IM(Context context, long time) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(ServerClock.get().getRealTime());
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String clock = DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm a";
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd " + clock;
        } else {
            pattern = clock;
        }
        return DateFormat.format(pattern, time).toString();
    }
}
