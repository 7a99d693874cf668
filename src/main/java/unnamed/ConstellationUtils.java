package unnamed;

import android.content.Context;

import com.quarovex.live.R;

import java.util.Calendar;

/**
 * The zodiac sign of a birthday.
 */
public class ConstellationUtils {

    /** The day of each month, January first, on which the month's second sign starts. */
    private static final int[] START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /** Sign i is the one a month i birthday has before that month's start day. */
    private static final int[] NAMES = {
            R.string.constellation_capricorn, R.string.constellation_aquarius, R.string.constellation_pisces,
            R.string.constellation_aries, R.string.constellation_taurus, R.string.constellation_gemini,
            R.string.constellation_cancer, R.string.constellation_leo, R.string.constellation_virgo,
            R.string.constellation_libra, R.string.constellation_scorpio, R.string.constellation_sagittarius};

    /** Each sign shows the icon of its element: earth, air, water, fire in turn. */
    private static final int[] ICONS = {
            R.drawable.ic_constellation_earth, R.drawable.ic_constellation_air,
            R.drawable.ic_constellation_water, R.drawable.ic_constellation_fire};

    /**
     * The sign of a "yyyy-MM-dd" birthday, or defaultValue when the birthday can't be read.
     */
    public static Constellation date2Constellation(Context context, String birthday, Constellation defaultValue) {
        Calendar day = DateUtils.parseDay(birthday);
        if (day == null) {
            return defaultValue;
        }
        int month = day.get(Calendar.MONTH);
        int sign = day.get(Calendar.DAY_OF_MONTH) < START_DAYS[month] ? month : (month + 1) % 12;
        return new Constellation(context.getString(NAMES[sign]), ICONS[sign % 4]);
    }

    /**
     * The sign of a birthday in milliseconds, as IM users carry it; 0 or less gives defaultValue.
     */
    public static Constellation date2Constellation(Context context, long birthdayMillis, Constellation defaultValue) {
        if (birthdayMillis <= 0) {
            return defaultValue;
        }
        return date2Constellation(context, DateUtils.getTimeString(new java.util.Date(birthdayMillis), "yyyy-MM-dd"), defaultValue);
    }
}
