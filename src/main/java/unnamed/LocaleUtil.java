package unnamed;

import java.util.Locale;

/**
 * The locale the app runs in.
 */
public class LocaleUtil {

    public static Locale getAppLocale() {
        return Locale.getDefault();
    }

    public static String getAppLanguage() {
        return getAppLocale().getLanguage();
    }
}
