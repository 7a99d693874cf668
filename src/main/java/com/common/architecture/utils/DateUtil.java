package com.common.architecture.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers on the device's time zone.
 */
public class DateUtil {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** Patterns of the dates the app reads and writes. */
    public enum FormatType {
        yyyyMMdd("yyyy-MM-dd");

        public final String pattern;

        FormatType(String pattern) {
            this.pattern = pattern;
        }
    }

    private DateUtil() {
    }

    /** Parses text in the given format; null if the text is null or does not match. */
    public static Date parseTime(String text, FormatType type) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(type.pattern, Locale.ENGLISH).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Whole calendar days from start to end, e.g. 23:00 on one day to 01:00 on the next is 1.
     * A missing date cannot be compared and throws ParseException.
     */
    public static int daysBetween(Date start, Date end) throws ParseException {
        if (start == null || end == null) {
            throw new ParseException("No date to compare", 0);
        }
        // Rounding absorbs the hour a daylight saving change adds or removes.
        return (int) Math.round((startOfDay(end.getTime()) - startOfDay(start.getTime()))
                / (double) DAY_MILLIS);
    }

    /** True if both times fall on the same calendar day. */
    public static boolean isSameDay(long time1, long time2) {
        return startOfDay(time1) == startOfDay(time2);
    }

    /** The end of the day that time falls on: midnight at the start of the next day. */
    public static long getDailyEndTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startOfDay(time));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
