package unnamed;

/**
 * Null-safe string checks.
 */
public class StringUtils {

    /**
     * True for a non-empty string of ASCII digits only, which Integer.parseInt can read when
     * short enough.
     */
    public static boolean isNumeric(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    public static boolean notNullNorEmpty(CharSequence cs) {
        return cs != null && cs.length() > 0;
    }

    public static String trim(String str) {
        return str == null ? null : str.trim();
    }
}
