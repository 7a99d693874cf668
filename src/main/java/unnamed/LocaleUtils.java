package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Locale-dependent values: sizes scaled for the display, the time zone and the language.
 */
public class LocaleUtils {

    public static float dip2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * The device time zone's current offset from GMT, as "GMT+08:00" or "GMT-03:30".
     */
    public static String getTimeZoneOffset() {
        int minutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        char sign = minutes < 0 ? '-' : '+';
        minutes = Math.abs(minutes);
        return String.format(Locale.ENGLISH, "GMT%c%02d:%02d", sign, minutes / 60, minutes % 60);
    }

    /**
     * As "en_US"; just the language when the locale has no country.
     */
    public static String getLanguageAndCountry() {
        Locale locale = LocaleUtil.getAppLocale();
        String country = locale.getCountry();
        return country.isEmpty() ? locale.getLanguage() : locale.getLanguage() + "_" + country;
    }
}
