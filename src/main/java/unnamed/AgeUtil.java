package unnamed;

import java.util.Calendar;

/**
 * Age from a birthday.
 */
public class AgeUtil {

    /**
     * Full years from the "yyyy-MM-dd" birthday to today, counting a year only once its birthday
     * has come. An unreadable birthday gives "".
     */
    public static String getAge(String birthday) {
        Calendar birth = DateUtils.parseDay(birthday);
        if (birth == null) {
            return "";
        }
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int monthDiff = today.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        if (monthDiff < 0 || (monthDiff == 0 && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return String.valueOf(Math.max(age, 0));
    }

    /**
     * The same from a birthday in milliseconds, as IM users carry it; 0 or less is unknown and
     * gives "".
     */
    public static String getAge(long birthdayMillis) {
        if (birthdayMillis <= 0) {
            return "";
        }
        return getAge(DateUtils.getTimeString(new java.util.Date(birthdayMillis), "yyyy-MM-dd"));
    }
}
