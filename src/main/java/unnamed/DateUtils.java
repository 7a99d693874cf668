package unnamed;

import android.text.TextUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the chat and the profiles show them.
 */
public class DateUtils {

    /** Two messages closer in time than this share one time header. */
    private static final long NEAR_ENOUGH_MS = 5 * 60 * 1000L;

    public static String getTimeString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static boolean isNearEnough(long time, long otherTime) {
        return Math.abs(time - otherTime) < NEAR_ENOUGH_MS;
    }

    /**
     * A birthday in the "yyyy-MM-dd" form the server and the register screen use, or null when
     * the text is not such a day.
     */
    public static Calendar parseDay(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(text.trim(), position);
        if (date == null || position.getIndex() != text.trim().length()) {
            return null;
        }
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        return day;
    }
}
